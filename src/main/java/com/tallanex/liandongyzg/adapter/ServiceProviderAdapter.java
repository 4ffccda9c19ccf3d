/*
 * Feeds a ListView with service provider rows from ServiceProviderDTO.AgentBaseInfoModel, each
 * showing the agent name and mobile. getView inflates layout_service_provider_item only when no
 * recycled row is passed in, and keeps its two TextViews in a holder set as the view's tag. Both
 * texts are overwritten on every call, so a reused row never keeps the previous item's values.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ServiceProviderDTO;

import java.util.List;

public class ServiceProviderAdapter extends BaseAdapter {
    private Context context;
    private List<ServiceProviderDTO.AgentBaseInfoModel> list;

    public ServiceProviderAdapter(Context context, List<ServiceProviderDTO.AgentBaseInfoModel> list) {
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
        // Returns the position as the id, so ids are not stable when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServiceProviderViewHolder holder;
        if (convertView == null) {
            holder = new ServiceProviderViewHolder();
            // This runs once per new row. Later calls that pass a recycled view take the else
            // branch and reuse its tag.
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

    class ServiceProviderViewHolder {
        TextView name, phoneNumber;
    }
}
