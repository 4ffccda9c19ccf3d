/*
 * Feeds an ExpandableListView with profit rule groups. Each group is a ProfitDetailBean whose
 * getValue() entries become child rows showing a name, a tariff rate, a description and a second
 * descriptive text. Group rows carry no text; their look is chosen by position, with groups 0 and
 * 1 each getting their own background and icon images. Rows of both kinds reuse recycled views
 * through holders stored as tags. Observers passed to registerDataSetObserver are not kept, so
 * this adapter never pushes data changes to the list.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ProfitRuleDTO;

import java.util.List;

public class ProfitRuleAdapter implements ExpandableListAdapter {

    private Context context;
    /**
     * Order matters, because getGroupView picks images by index: the group meant to look like the
     * first rule type must come at index 0 and the second at index 1.
     */
    private List<ProfitRuleDTO.ProfitDetailBean> list;

    public ProfitRuleAdapter(Context context, List<ProfitRuleDTO.ProfitDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return list.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // The value list is read without a null check, so each group needs a non-null one.
        return list.get(i).getValue().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return list.get(i).getValue().get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is only the child index, so it repeats across groups.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View convertView, ViewGroup viewGroup) {
        FatherViewHolder holder = null;
        if (convertView == null) {
            holder = new FatherViewHolder();
            // Inflated against the parent without attaching, so the group row's layout params come
            // from the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_profit_rule_father_item, viewGroup, false);
            holder.type_image = (ImageView) convertView.findViewById(R.id.type_image);
            holder.background = (RelativeLayout) convertView.findViewById(R.id.background);
            convertView.setTag(holder);
        } else {
            holder = (FatherViewHolder) convertView.getTag();
        }

        // Group indexes above 1 match neither branch and leave the row's images as they were,
        // which on a recycled view are those of the group it last showed.
        if (i == 0)//交易规则
        {
            // Each branch sets the resource to 0 first to remove the current background, then
            // applies the new one.
            holder.background.setBackgroundResource(0);
            holder.background.setBackgroundResource(R.mipmap.jygz_bak);
            holder.type_image.setBackgroundResource(0);
            holder.type_image.setBackgroundResource(R.mipmap.jygz);
        } else if (i == 1)//分享规则
        {
            holder.background.setBackgroundResource(0);
            holder.background.setBackgroundResource(R.mipmap.fxgz_bak);
            holder.type_image.setBackgroundResource(0);
            holder.type_image.setBackgroundResource(R.mipmap.fxgz);
        }

        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        ProfitRuleViewHolder holder = null;
        if (convertView == null) {
            holder = new ProfitRuleViewHolder();
            // Child rows are inflated with a null parent, unlike group rows.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_profit_rule_item, null);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.describe = (TextView) convertView.findViewById(R.id.describe);
            holder.profit = (TextView) convertView.findViewById(R.id.profit);
            holder.description = (TextView) convertView.findViewById(R.id.description);

            convertView.setTag(holder);
        } else {
            holder = (ProfitRuleViewHolder) convertView.getTag();
        }
        // All four texts are set on every bind, so a recycled child row shows nothing from its
        // previous entry.
        holder.type.setText(list.get(i).getValue().get(i1).getProfitName());
        holder.profit.setText(list.get(i).getValue().get(i1).getTariffRate());
        holder.description.setText(list.get(i).getValue().get(i1).getDescription());
        holder.describe.setText(list.get(i).getValue().get(i1).getDescribe());
        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        // True when there are no groups.
        return list.isEmpty();
    }

    @Override
    public void onGroupExpanded(int i) {

    }

    @Override
    public void onGroupCollapsed(int i) {

    }

    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children are not selectable, so taps on them are not treated as selections.
        return false;
    }

    class FatherViewHolder {
        ImageView type_image;
        RelativeLayout background;
    }

    class ProfitRuleViewHolder {
        TextView type;
        TextView profit;
        TextView describe;
        TextView description;
    }
}
