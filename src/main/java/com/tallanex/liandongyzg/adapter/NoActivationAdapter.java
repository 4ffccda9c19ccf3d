/*
 * Lists inactive machines with their serial number, user and a status label chosen from the
 * entry's use status code. Row views are reused by keeping a holder of the three text views in
 * each row's tag. Unlike the other adapters here, the constructor takes the list before the
 * context.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.NoActivationDTO;

import java.util.List;

public class NoActivationAdapter extends BaseAdapter {

    private List<NoActivationDTO.machineInactivationDTO> list;
    private Context context;
    public NoActivationAdapter(List<NoActivationDTO.machineInactivationDTO> list, Context context){
        this.list = list;
        this.context = context;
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
        NoActivationViewHolder holder;
        View view;
        // A new row is inflated only when convertView is null, and its three views are cached in
        // the holder for later calls.
        if(convertView == null){
            holder = new NoActivationViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_noactivation_item,null);
            holder.number = view.findViewById(R.id.number);
            holder.userName = view.findViewById(R.id.userName);
            holder.state = view.findViewById(R.id.state);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (NoActivationViewHolder) view.getTag();
        }
        holder.number.setText(list.get(position).getSerialno());
        holder.userName.setText(list.get(position).getUsepersion());
        // Status codes 0, 1 and 2 each select their own fixed label; for example, an entry with
        // use status 1 shows the second label.
        switch (list.get(position).getUseStatus()){
            case 0:
                holder.state.setText("可使用");
                break;
            case 1:
                holder.state.setText("已使用");
                break;
            case 2:
                holder.state.setText("不可使用");
                break;
        }
        return  view;
    }
    class NoActivationViewHolder{
        TextView number;
        TextView userName;
        TextView state;
    }
}
