/*
 * Fills a list of customer rows from the caller's merchant data. Each row shows field0, field4,
 * field2 and field3 in the name, serial-number, income and time views. Rows are recycled: a holder
 * with the looked-up text views is kept in each row's tag, so findViewById runs only when a new
 * row is inflated.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MyCustomerDTO;

import java.util.List;

public class MyCustomerAdapter extends BaseAdapter {

    private Context context;
    private List<MyCustomerDTO.MercDataListBean> list;

    public MyCustomerAdapter(Context context,List<MyCustomerDTO.MercDataListBean> list){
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
        IncomeDetailsViewHolder holder;
        View view;
        // convertView is null when the list has no spare row to reuse, so a new layout is inflated
        // and its views are cached in a new holder.
        if(convertView == null){
            holder = new IncomeDetailsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_my_customer_item,null);
            holder.name = view.findViewById(R.id.name);
            holder.sn_number = view.findViewById(R.id.sn_number);
            holder.sunIncome = view.findViewById(R.id.sum_income);
            holder.time = view.findViewById(R.id.time);
            holder.active_state = view.findViewById(R.id.active_state);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (IncomeDetailsViewHolder) view.getTag();
        }

        // These four texts are set on every call, replacing what a reused row showed for its
        // previous entry.
        holder.name.setText(list.get(position).getField0());
        holder.sn_number.setText(list.get(position).getField4());
        holder.sunIncome.setText(list.get(position).getField2());
        holder.time.setText(list.get(position).getField3());

        return view;

    }
    class IncomeDetailsViewHolder{
        TextView name;
        TextView active_state;
        TextView sn_number;
        TextView sunIncome;
        TextView time;
    }
}
