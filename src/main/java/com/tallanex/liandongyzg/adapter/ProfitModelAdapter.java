/*
 * Fills a ListView with profit model entries, one row each showing the model name, an optional
 * effective date, an optional modified date and the activity type. getView inflates a row only
 * when no recycled view is offered and keeps its TextView lookups in a holder stored as the view's
 * tag. On reuse it reads the holder back instead of searching the view tree again. Each date gets
 * a fixed label prefix only when present; otherwise the field is cleared.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ProfitModelDTO;

import java.util.List;

public class ProfitModelAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitModelDTO.CloudAgentProfitDetailBean> list;

    public ProfitModelAdapter(Context context, List<ProfitModelDTO.CloudAgentProfitDetailBean> list) {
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
        // The row id is simply the position.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ProfitModelViewHolder holder = null;

        // Only a fresh inflate creates a holder; a recycled convertView already carries one in its
        // tag from an earlier call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_profit_model_item, null);
            holder = new ProfitModelViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.begin_time = (TextView) convertView.findViewById(R.id.begin_time);
            holder.update_time = (TextView) convertView.findViewById(R.id.update_time);
            holder.active_name = (TextView) convertView.findViewById(R.id.active_name);

            convertView.setTag(holder);
        } else {
            holder = (ProfitModelViewHolder) convertView.getTag();
        }

        holder.name.setText(list.get(position).getModelName());

        // Null and empty both count as missing. For example, a begin time of "" leaves the field
        // blank rather than showing the label alone.
        if (list.get(position).getBeginTime() != null && !"".equals(list.get(position).getBeginTime())) {
            holder.begin_time.setText("生效日期:" + list.get(position).getBeginTime());
        } else {
            // Clearing is needed because the row may be recycled and still hold the previous
            // entry's date.
            holder.begin_time.setText("");
        }

        if (list.get(position).getCreateTime() != null && !"".equals(list.get(position).getCreateTime())) {
            holder.update_time.setText("修改日期:" + list.get(position).getCreateTime());
        } else {
            holder.update_time.setText("");
        }
        // The activity type is set with no null or empty check, unlike the two dates.
        holder.active_name.setText(list.get(position).getActivityType());

        return convertView;
    }

    class ProfitModelViewHolder {
        TextView name;
        TextView begin_time;
        TextView update_time;
        TextView active_name;
    }
}
