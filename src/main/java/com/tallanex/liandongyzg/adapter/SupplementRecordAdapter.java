/*
 * Renders supplement records from SupplementRecordDTO.DatalistBean in a ListView: the deduction
 * amount with a currency suffix, the creation time, a status label and the verify time. getView
 * inflates a row only when no recycled view is passed, and keeps its four TextViews in a
 * ViewHolder set as the tag. All four texts are rewritten on each call.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SupplementRecordDTO;

import java.util.List;

public class SupplementRecordAdapter extends BaseAdapter {
    private Context context;
    private List<SupplementRecordDTO.DatalistBean> list;

    public SupplementRecordAdapter(Context context, List<SupplementRecordDTO.DatalistBean> list) {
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
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_supplement_record_item, null);
            holder.money1 = convertView.findViewById(R.id.money1);
            holder.state = convertView.findViewById(R.id.state);
            holder.date1 = convertView.findViewById(R.id.date1);
            holder.date2 = convertView.findViewById(R.id.date2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The amount string is used as given with 元 appended, so 50 gives 50元.
        holder.money1.setText(list.get(position).getDEDUCTION_MONEY() + "元");
        holder.date1.setText(list.get(position).getCREATE_TIME());
        // Status "0", "1" and "2" map to pending, approved and rejected. Null, empty or any other
        // value leaves the state text empty.
        holder.state.setText("");
        // The state was cleared just before this, so a recycled row whose previous item had a
        // status shows nothing when this item's status matches none of the codes.
        if (list.get(position).getSUPPLY_STATUS() != null && !"".equals(list.get(position).getSUPPLY_STATUS())) {
            if ("0".equals(list.get(position).getSUPPLY_STATUS())) {
                holder.state.setText("待审核");
            } else if ("1".equals(list.get(position).getSUPPLY_STATUS())) {
                holder.state.setText("审核成功");
            } else if ("2".equals(list.get(position).getSUPPLY_STATUS())) {
                holder.state.setText("审核驳回");
            }
        }
        // Shown exactly as the DTO holds it, with no formatting.
        holder.date2.setText(list.get(position).getVERIFY_TIME());
        return convertView;
    }

    class ViewHolder {
        TextView money1, state, date1, date2;
    }
}
