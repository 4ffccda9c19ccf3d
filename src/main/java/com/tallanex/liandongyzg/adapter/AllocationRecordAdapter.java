/*
 * Lists allocation records from AllocationRecordDTO.DistributionRecordListDTO, with the label
 * layout chosen by one type string shared by all rows. getView reuses tagged holders, fills name
 * and number according to type, and always fills the time and a terminal count. type can be
 * changed through setType, but rows already on screen keep their text until they are rebound.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.AllocationRecordDTO;

import java.util.List;

public class AllocationRecordAdapter extends BaseAdapter {
    private Context context;
    private List<AllocationRecordDTO.DistributionRecordListDTO> list;
    /**
     * Read on every getView and equals is called on it directly, so it must not be null.
     */
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public AllocationRecordAdapter(Context context, List<AllocationRecordDTO.DistributionRecordListDTO> list, String type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
        AllocationRecordViewHolder holder;
        if (convertView == null) {
            holder = new AllocationRecordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_allocation_record_item, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.time = convertView.findViewById(R.id.time);
            holder.number = convertView.findViewById(R.id.number);
            holder.terminal_number = convertView.findViewById(R.id.terminal_number);
            convertView.setTag(holder);
        } else {
            holder = (AllocationRecordViewHolder) convertView.getTag();
        }
        // "1" puts the receiver label in name and the terminal-type label in number, and "2" swaps
        // them. Any other value puts the transferrer label in name and terminal type in number.
        // The text after each label always comes from getReceiver or getPosType.
        if (type.equals("1")) {
            holder.name.setText("接收人:" + list.get(position).getReceiver());
            holder.number.setText("终端类型:" + list.get(position).getPosType());
        } else if (type.equals("2")) {
            holder.name.setText("终端类型:" + list.get(position).getPosType());
            holder.number.setText("接收人:" + list.get(position).getReceiver());
        } else {
            holder.name.setText("划拨人:" + list.get(position).getReceiver());
            holder.number.setText("终端类型:" + list.get(position).getPosType());
        }
        holder.time.setText(list.get(position).getTimeOperation());
        // The count is wrapped in brackets with the unit suffix, so 5 gives "[5台]".
        holder.terminal_number.setText("[" + list.get(position).getNumsTerminalOperation() + "台]");
        return convertView;
    }

    class AllocationRecordViewHolder {
        private TextView name;
        private TextView time;
        private TextView number;
        private TextView terminal_number;
    }
}
