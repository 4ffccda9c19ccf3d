/*
 * Lists drawing records from CrashDetailsDTO, one row per record, showing the amount in 元, the
 * time, the profit date and the type. Rows are recycled through a view holder stored as the view's
 * tag, so each view's findViewById lookups run only once, when it is inflated.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CrashDetailsDTO;

import java.util.List;

public class CrashDetailAdapter extends BaseAdapter {
    private Context context;
    private List<CrashDetailsDTO.DrawingBean> list;

    public CrashDetailAdapter(Context context, List<CrashDetailsDTO.DrawingBean> list) {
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
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        CrashViewHolder crashViewHolder;
        // New rows are inflated against the parent with attachToRoot false, so the item layout's
        // XML layout params apply. Recycled rows reuse the holder from their tag.
        if (convertView == null) {
            crashViewHolder = new CrashViewHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.crash_detail_item_layout, viewGroup, false);

            crashViewHolder.money = (TextView) convertView.findViewById(R.id.money);
            crashViewHolder.time = (TextView) convertView.findViewById(R.id.time);
            crashViewHolder.time2 = (TextView) convertView.findViewById(R.id.time2);
            crashViewHolder.name = (TextView) convertView.findViewById(R.id.name);
            crashViewHolder.sn = (TextView) convertView.findViewById(R.id.sn);
            convertView.setTag(crashViewHolder);
        } else {
            crashViewHolder = (CrashViewHolder) convertView.getTag();
        }
        // The amount is joined with the 元 suffix; for example, an amount of 12.5 shows as "12.5元".
        crashViewHolder.money.setText(list.get(i).getAmount() + "元");
        crashViewHolder.time.setText(list.get(i).getTime());
        crashViewHolder.time2.setText(list.get(i).getProfitDate());
        crashViewHolder.name.setText(list.get(i).getType());
        return convertView;
    }

    /**
     * Caches a row's text views so getView can skip findViewById on recycled rows.
     */
    class CrashViewHolder {
        TextView money;
        TextView time;
        TextView time2;
        TextView name;
        TextView sn;
    }
}
