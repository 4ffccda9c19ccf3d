/*
 * Lists trade search results in a ListView, one row per agent, showing the agent name with the
 * agent number in brackets and a historical trade amount. The tagged holder limits the view
 * lookups to the first inflation of each row view.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TradeSearchDTO;

import java.util.List;

public class TradeSearchAdapter extends BaseAdapter {
    private Context context;
    private List<TradeSearchDTO.TransDetailListBean> list;

    public TradeSearchAdapter(Context context, List<TradeSearchDTO.TransDetailListBean> list) {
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
        IncomeDetailsViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new IncomeDetailsViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_trade_search_item, null);
            viewHolder.name = convertView.findViewById(R.id.name);
            viewHolder.money = convertView.findViewById(R.id.money);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (IncomeDetailsViewHolder) convertView.getTag();
        }
        // For example, name "A" with number "1001" shows A(1001). A null part appears as the word
        // null.
        viewHolder.name.setText(list.get(position).getAgentName() + "(" + list.get(position).getAgentNo() + ")");
        // A null or empty amount shows 0.00元, with two decimals. Any other amount string is shown
        // unformatted with 元 appended.
        if (list.get(position).getHis_trans_amount() != null && !"".equals(list.get(position).getHis_trans_amount())) {
            viewHolder.money.setText(list.get(position).getHis_trans_amount() + "元");
        } else {
            viewHolder.money.setText("0.00元");
        }
        return convertView;
    }

    class IncomeDetailsViewHolder {
        TextView name;
        TextView money;
    }
}
