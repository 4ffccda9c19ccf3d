/*
 * Renders menu items from MenuDTO.PosListBean entries, each paired by index with an isChoice flag.
 * getView recycles rows through a tagged holder, sets the item's key as its text, and styles it as
 * selected or not according to its flag. The caller owns isChoice, so changing the selection means
 * editing that shared list and refreshing the adapter.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MenuDTO;

import java.util.List;

public class BusinessSchoolTopAdapter extends BaseAdapter {
    private Context context;
    private List<MenuDTO.PosListBean> listBeans;
    /**
     * Holds one flag per entry in listBeans, indexed the same way, so it must be at least as long.
     */
    private List<Boolean> isChoice;

    public BusinessSchoolTopAdapter(Context context, List<MenuDTO.PosListBean> listBeans, List<Boolean> isChoice) {
        this.context = context;
        this.listBeans = listBeans;
        this.isChoice = isChoice;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final MessageTopViewHolder holder;
        if (convertView == null) {
            holder = new MessageTopViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_business_school_top_item, null);
            holder.top_name = convertView.findViewById(R.id.top_name);
            holder.top_view = convertView.findViewById(R.id.top_view);
            convertView.setTag(holder);
        } else {
            holder = (MessageTopViewHolder) convertView.getTag();
        }
        holder.top_name.setText(listBeans.get(position).getKey());
        // A chosen item gets the first colour and a visible indicator view. Any other item gets
        // the second colour and its indicator removed from layout. Both branches set both
        // properties because rows are reused.
        if (isChoice.get(position)) {
            holder.top_name.setTextColor(Color.parseColor("#FF1A5BFF"));
            holder.top_view.setVisibility(View.VISIBLE);
        } else {
            holder.top_name.setTextColor(Color.parseColor("#FF222222"));
            holder.top_view.setVisibility(View.GONE);
        }
        return convertView;
    }

    class MessageTopViewHolder {
        private TextView top_name;
        private View top_view;
    }
}
