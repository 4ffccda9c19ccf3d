/*
 * Shows subordinate agents from SubordinateServiceProviderDTO.SubAgentListBean in a ListView, with
 * each agent's name and mobile. It reuses layout_service_provider_item, the same row layout that
 * ServiceProviderAdapter uses. A fresh row is inflated only when getView receives no recycled
 * view, and its holder is stored as the tag for reuse. Both texts are rewritten on every call.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SubordinateServiceProviderDTO;

import java.util.List;

public class SubordinateServiceProviderAdapter extends BaseAdapter {
    private Context context;
    private List<SubordinateServiceProviderDTO.SubAgentListBean> list;

    public SubordinateServiceProviderAdapter(Context context, List<SubordinateServiceProviderDTO.SubAgentListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ServiceProviderViewHolder holder;
        if (convertView == null) {
            holder = new ServiceProviderViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_service_provider_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.phoneNumber = convertView.findViewById(R.id.phone_number);
            convertView.setTag(holder);
        } else {
            holder = (ServiceProviderViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getAgentName());
        holder.phoneNumber.setText(list.get(position).getAgentMobile());
        return convertView;
    }

    /**
     * This is a separate inner class despite sharing its name with the holder in
     * ServiceProviderAdapter, so a tag set by one adapter cannot be cast by the other.
     */
    class ServiceProviderViewHolder {
        TextView name, phoneNumber;
    }
}
