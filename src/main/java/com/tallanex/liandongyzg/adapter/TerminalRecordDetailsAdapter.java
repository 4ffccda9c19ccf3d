/*
 * Lists one SN string per row and serves as the nested list inside each TerminalRecordAdapter row.
 * Each row reuses a recycled view through its tagged holder and writes the string at its position
 * into a single TextView.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;

import java.util.List;

public class TerminalRecordDetailsAdapter extends BaseAdapter {
    private Context context;
    private List<String> snlist;

    public TerminalRecordDetailsAdapter(Context context, List<String> snlist) {
        this.context = context;
        this.snlist = snlist;
    }

    /**
     * snlist must be non-null, since its size is read directly; an empty list gives zero rows.
     */
    @Override
    public int getCount() {
        return snlist.size();
    }

    @Override
    public Object getItem(int position) {
        return snlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_terminal_item_details, null);
            viewHolder.number = convertView.findViewById(R.id.number);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The text is overwritten on every bind, so a recycled row never shows a stale SN.
        viewHolder.number.setText(snlist.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView number;
    }

}
