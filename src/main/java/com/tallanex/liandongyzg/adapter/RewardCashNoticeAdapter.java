/*
 * Lists notice strings in a ListView, one TextView per row, reusing rows through a holder kept as
 * the view tag. Each string is shown with its newline characters removed, and a null entry shows
 * as empty text.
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

public class RewardCashNoticeAdapter extends BaseAdapter {

    private Context context;
    private List<String> list;

    public RewardCashNoticeAdapter(Context context, List<String> list) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {

        NoticeViewHolder holder = null;
        if (convertView == null) {
            holder = new NoticeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_notice_item, null);
            holder.content = (TextView) convertView.findViewById(R.id.content);
            convertView.setTag(holder);
        } else {
            holder = (NoticeViewHolder) convertView.getTag();
        }

        // Starts empty so that a null entry ends up as blank text instead of reaching setText as
        // null.
        String s_content = "";

        if (list.get(position) != null) {
            // replaceAll takes a regex, but the pattern here is a literal newline character and
            // matches itself. For example, "a\nb" becomes "ab"; carriage returns are left in
            // place.
            if (list.get(position).contains("\n")) {
                s_content = list.get(position).replaceAll("\n", "");
            } else
                {
                s_content = list.get(position);
            }
        } else {
            s_content = "";
        }
        // The text is set on every call, so a recycled row never keeps an earlier notice.
        holder.content.setText(s_content);

        return convertView;
    }

    class NoticeViewHolder {
        TextView content;
    }

}
