/*
 * Lists AllocationRecordDTO.DistributionRecordListDTO records as bare values with no labels, using
 * layout_allocation_record_item_up. Rows are recycled through a holder stored as the tag. Each
 * bind writes the receiver, terminal type, operation time and terminal count straight into the
 * four text views.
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

public class AllocationRecordupAdapter extends BaseAdapter {
    private Context context;
    private List<AllocationRecordDTO.DistributionRecordListDTO> list;

    public AllocationRecordupAdapter(Context context, List<AllocationRecordDTO.DistributionRecordListDTO> list) {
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
        AllocationRecordViewHolder holder;
        // Lookups happen only when a row is first inflated; reused rows get their holder back from
        // the tag.
        if (convertView == null) {
            holder = new AllocationRecordViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_allocation_record_item_up, null);
            holder.name = convertView.findViewById(R.id.name);
            holder.time = convertView.findViewById(R.id.time);
            holder.number = convertView.findViewById(R.id.number);
            holder.terminal_number = convertView.findViewById(R.id.terminal_number);
            convertView.setTag(holder);
        } else {
            holder = (AllocationRecordViewHolder) convertView.getTag();
        }
        // Every field is overwritten on each bind, so no text carries over from the entry a
        // recycled row showed before.
        holder.name.setText(list.get(position).getReceiver());
        holder.number.setText(list.get(position).getPosType());
        holder.time.setText(list.get(position).getTimeOperation());
        holder.terminal_number.setText(list.get(position).getNumsTerminalOperation());
        return convertView;
    }

    class AllocationRecordViewHolder {
        private TextView name;
        private TextView time;
        private TextView number;
        private TextView terminal_number;
    }
}
