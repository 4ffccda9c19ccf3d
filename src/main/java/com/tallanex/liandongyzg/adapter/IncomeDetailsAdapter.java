/*
 * Fills a list-style view with income detail entries, each showing its type, its amount in yuan,
 * its sn and its profit date. getView reuses an offered row or inflates a new one, and caches its
 * four text views in a holder kept as the row's tag. It then writes the entry's fields into them.
 * Item ids are the positions.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.IncomeDetailsDTO;

import java.util.List;

public class IncomeDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<IncomeDetailsDTO.DrawingDTO> list;

    public IncomeDetailsAdapter(Context context, List<IncomeDetailsDTO.DrawingDTO> list) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        IncomeDetailsViewHolder holder = null;
        // When no row is offered, a new one is inflated and its text views are found and cached
        // once.
        if (convertView == null) {
            holder = new IncomeDetailsViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_income_details_item, null);
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.money = (TextView) view.findViewById(R.id.money);
            holder.sn = (TextView) view.findViewById(R.id.sn);
            holder.time = (TextView) view.findViewById(R.id.time);

            // Storing the holder as the tag lets later reuse of this row skip the view lookups.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (IncomeDetailsViewHolder) view.getTag();
        }

        holder.name.setText(list.get(position).getType());
        // The amount is followed by the yuan sign, so an amount of 12.5 shows as 12.5元, and a null
        // shows as null元.
        holder.money.setText(list.get(position).getAmount()+"元");
        holder.sn.setText(list.get(position).getSn());
        // Every field is rewritten on each call, so a reused row carries nothing over from its
        // earlier position.
        holder.time.setText(list.get(position).getProfitDate());

        return view;
    }

    class IncomeDetailsViewHolder {
        TextView name;
        TextView money;
        TextView sn;
        TextView time;
    }
}
