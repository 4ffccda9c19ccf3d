/*
 * Shows SomeDayALLIncomeDTO.CtdBean entries as income rows, inflating income_detail_item_layout
 * only when no recycled view is offered. The four text views are cached in a holder stored as the
 * tag. Each row shows the income name, the serial and date fields, and a money value that falls
 * back to zero.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SomeDayALLIncomeDTO;

import java.util.List;

public class AllIncomeAdapter extends BaseAdapter {
    private Context context;
    private List<SomeDayALLIncomeDTO.CtdBean> list;

    public AllIncomeAdapter(Context context, List<SomeDayALLIncomeDTO.CtdBean> list) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final AllIncomeViewHolder holder;
        // A null convertView means a new row: inflate it and store the holder as its tag;
        // otherwise take the holder from the tag.
        if (convertView == null) {
            holder = new AllIncomeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.income_detail_item_layout, parent, false);
            holder.money = convertView.findViewById(R.id.money);
            holder.state = convertView.findViewById(R.id.state);
            holder.time = convertView.findViewById(R.id.time);
            holder.name = convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        } else {
            holder = (AllIncomeViewHolder) convertView.getTag();
        }
        holder.name.setText(list.get(position).getIncomeName());
        holder.time.setText(list.get(position).getSn());
        holder.state.setText(list.get(position).getDate());
        // Null or empty money shows the fixed "0.00元" text instead, so a reused row never keeps
        // the previous entry's amount.
        if (list.get(position).getMoney() != null && !"".equals(list.get(position).getMoney())) {
            holder.money.setText(list.get(position).getMoney());
        } else {
            holder.money.setText("0.00元");
        }
        return convertView;
    }

    class AllIncomeViewHolder {
        private TextView money;
        private TextView state;
        private TextView time;
        private TextView name;
    }
}
