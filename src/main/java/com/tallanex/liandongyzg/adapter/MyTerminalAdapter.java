/*
 * Lists activated terminals from the caller's list, with each row showing the agent name, POS
 * serial, activation status and service value. Row views are reused through a holder kept in the
 * view's tag, so layouts are inflated only when no convertView exists.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MyTerminalDTO;

import java.util.List;

public class MyTerminalAdapter extends BaseAdapter {

    private Context mContext;
    private List<MyTerminalDTO.PosActivedDetailsListDTO> dates;
    public MyTerminalAdapter(Context mContext, List<MyTerminalDTO.PosActivedDetailsListDTO> dates){
        this.mContext = mContext;
        this.dates = dates;
    }

    @Override
    public int getCount() {
        // Both branches give the list's size, so an empty list yields 0 either way.
        if(dates.size() !=0){
        return dates.size();
        }else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return dates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        IncomeDetailsViewHolder holder;
        View view;
        // Inflated without a parent; the name, sn, time and money views are looked up once and
        // kept in the holder.
        if(convertView == null){
            holder = new IncomeDetailsViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_my_terminal_item,null);
            holder.name = view.findViewById(R.id.name);
            holder.sn = view.findViewById(R.id.sn);
            holder.time = view.findViewById(R.id.time);
            holder.money = view.findViewById(R.id.money);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (IncomeDetailsViewHolder) view.getTag();
        }
        // Each call rewrites all four texts, so a reused row shows only the current entry.
        holder.name.setText(dates.get(position).getAgentName());
        holder.sn.setText(dates.get(position).getPosSN());
        holder.time.setText(dates.get(position).getActiveStatus());
        holder.money.setText(dates.get(position).getService());






        return view;

    }
    class IncomeDetailsViewHolder{
        TextView name;
        TextView sn;
        TextView money;
        TextView time;
    }
}
