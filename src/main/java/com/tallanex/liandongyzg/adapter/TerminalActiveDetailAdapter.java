/*
 * Lists terminal activation details from TerminalActiveDetailDTO.PosActivedDetailsListBean in a
 * ListView, each row showing the merchant name, agent name, POS serial number and activation
 * status. getView inflates layout_terminal_active_detail_item only for a new row, and caches the
 * four TextViews in a holder stored as its tag. Every text is overwritten on each call, so
 * recycled rows carry nothing over from earlier items.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TerminalActiveDetailDTO;

import java.util.List;

public class TerminalActiveDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TerminalActiveDetailDTO.PosActivedDetailsListBean> list;

    public TerminalActiveDetailAdapter(Context context, List<TerminalActiveDetailDTO.PosActivedDetailsListBean> list) {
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
        // Ids equal positions, so they change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeDetailsViewHolder holder;
        if (convertView == null) {
            holder = new IncomeDetailsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_terminal_active_detail_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.serviceProvider = convertView.findViewById(R.id.service_provider);
            holder.snNumber = convertView.findViewById(R.id.sn_number);
            holder.type = convertView.findViewById(R.id.type);
            convertView.setTag(holder);
        } else {
            holder = (IncomeDetailsViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).getMercName());
        holder.serviceProvider.setText(list.get(position).getAgentName());
        holder.snNumber.setText(list.get(position).getPosSN());
        // The status is displayed as the DTO returns it, with no mapping of codes to labels.
        holder.type.setText(list.get(position).getActiveStatus());
        return convertView;
    }

    class IncomeDetailsViewHolder {
        TextView name, serviceProvider, snNumber, type;
    }
}
