/*
 * Lists merchant transaction detail rows, each with an amount, a type label, a date and a name.
 * The amount goes through FormatTools.formatDecimal before 元 is appended, and a null or empty
 * amount shows 0.00元 instead. The key, date and name strings are shown as received.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TradeSearchRecordDTO;
import com.tallanex.liandongyzg.utils.FormatTools;

import java.util.List;

public class TradeSearchRecordAdapter extends BaseAdapter {
    private Context context;
    private List<TradeSearchRecordDTO.MercTransDetailBean> list;

    public TradeSearchRecordAdapter(Context context, List<TradeSearchRecordDTO.MercTransDetailBean> list) {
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        TradeSearchViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new TradeSearchViewHolder();
            // Inflating against viewGroup with attachToRoot false keeps the item layout's own size
            // attributes and leaves attaching the view to the ListView.
            convertView = LayoutInflater.from(context).inflate(R.layout.trade_search_item_layout, viewGroup, false);
            viewHolder.money = convertView.findViewById(R.id.money);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.type = convertView.findViewById(R.id.type);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (TradeSearchViewHolder) convertView.getTag();
        }
        // The null-and-empty check runs first, so formatDecimal is called only with a non-empty
        // string.
        if (list.get(i).getValue() != null && !"".equals(list.get(i).getValue())) {
            //得到几位小数
            viewHolder.money.setText(FormatTools.formatDecimal(list.get(i).getValue()) + "元");
        } else {
            viewHolder.money.setText("0.00元");
        }
        // Every field is rewritten on each bind, so a recycled view never keeps an older row's
        // text.
        viewHolder.type.setText(list.get(i).getKey());
        viewHolder.time.setText(list.get(i).getDate());
        viewHolder.name.setText(list.get(i).getName());
        return convertView;
    }

    class TradeSearchViewHolder {
        TextView money;
        TextView type;
        TextView time;
        TextView name;
    }
}
