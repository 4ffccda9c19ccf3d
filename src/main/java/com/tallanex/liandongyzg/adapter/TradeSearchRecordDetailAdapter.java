/*
 * Shows the key-value pairs of a trade record's details in a ListView, one row per DtoBean, with
 * the key as a label and the value beside it. Rows recycle through a tagged holder, and both texts
 * are rewritten on every bind.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TradeSearchDetailDTO;

import java.util.List;

public class TradeSearchRecordDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TradeSearchDetailDTO.DtoBean> list;

    public TradeSearchRecordDetailAdapter(Context context, List<TradeSearchDetailDTO.DtoBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * list must be non-null, because its size is read directly; an empty list gives zero rows.
     */
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TradeSearchRecordDetailViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new TradeSearchRecordDetailViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_trade_search_record_detail_item, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.value = convertView.findViewById(R.id.value);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeSearchRecordDetailViewHolder) convertView.getTag();
        }
        viewHolder.name.setText(list.get(i).getKey());
        // Values are shown without formatting. A null value leaves the TextView empty, because
        // setText treats null as empty text.
        viewHolder.value.setText(list.get(i).getValue());
        return convertView;
    }

    class TradeSearchRecordDetailViewHolder {
        TextView name;
        TextView value;
    }
}
