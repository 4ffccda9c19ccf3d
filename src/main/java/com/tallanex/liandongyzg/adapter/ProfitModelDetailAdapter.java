/*
 * Supplies an ExpandableListView with profit detail groups, where each group is one
 * ProfitDetailBean and its children are the entries of that bean's getValue() list. Group rows
 * show the bean's key plus its title's profit name, standard rate and tariff rate. Child rows show
 * one value entry's name, amounts with the unit from getCompany appended, and an edit field. Both
 * row kinds reuse recycled views through a holder kept as the view tag. The observer registration
 * methods keep no observers, so this adapter never notifies the list of data changes.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;

import java.util.List;

public class ProfitModelDetailAdapter implements ExpandableListAdapter {

    private Context context;
    /**
     * Each entry's getValue() is read without a null check in getChildrenCount, getChild and
     * getChildView, so every group needs a non-null value list.
     */
    private List<ModelDetailDTO.ProfitDetailBean> list;

    public ProfitModelDetailAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean> list) {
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
        // The child count is the length of that group's value list, so a group with an empty list
        // expands to nothing.
        return list.get(i).getValue().size();
    }

    @Override
    public Object getGroup(int i) {
        return list.get(i);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return list.get(groupPosition).getValue().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        // Ids are positions, which is consistent with hasStableIds returning false.
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // The child id is the child index alone, so children in different groups share the same
        // ids.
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
            // Passing the parent with attachToRoot false lets the group row's layout params be
            // resolved against the list without adding the row to it.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_profit_model_father_item, viewGroup, false);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.service_profit = (TextView) convertView.findViewById(R.id.service_profit);
            holder.my_profit = (TextView) convertView.findViewById(R.id.my_profit);
            convertView.setTag(holder);
        } else {
            holder = (FatherViewHolder) convertView.getTag();
        }
        holder.title.setText(list.get(i).getKey());
        // Concatenating with "" turns any value into text; for example a rate of 0.5 shows as
        // "0.5", and a null shows as "null".
        holder.type.setText("" + list.get(i).getTitle().getProfitName());
        holder.service_profit.setText("" + list.get(i).getTitle().getStandardRate());
        holder.my_profit.setText("" + list.get(i).getTitle().getTariffRate());

        return convertView;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View convertView, ViewGroup viewGroup) {
        CreateProfitModelViewHolder holder = null;
        if (convertView == null) {
            holder = new CreateProfitModelViewHolder();
            // Unlike group rows, child rows are inflated with a null parent.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_create_profit_model_item, null);
            holder.type = (TextView) convertView.findViewById(R.id.type);
            holder.minValue = (TextView) convertView.findViewById(R.id.min_value);
            holder.maxValue = (TextView) convertView.findViewById(R.id.max_value);
            holder.editText = (EditText) convertView.findViewById(R.id.rate);
            holder.danwei = (TextView) convertView.findViewById(R.id.danwei);
            holder.my_profit = (TextView) convertView.findViewById(R.id.my_profit);
            convertView.setTag(holder);
        } else {
            holder = (CreateProfitModelViewHolder) convertView.getTag();
        }
        holder.type.setText(list.get(i).getValue().get(i1).getProfitName());
        holder.minValue.setText(list.get(i).getValue().get(i1).getMaxValue() + list.get(i).getValue().get(i1).getCompany());
        holder.maxValue.setText(list.get(i).getValue().get(i1).getStandardRate() + list.get(i).getValue().get(i1).getCompany());
        // The edit field gets the raw value without the unit, which is shown separately in danwei.
        // No text watcher is attached here, so edits in this field are not stored anywhere by this
        // adapter.
        holder.editText.setText(list.get(i).getValue().get(i1).getMaxValue());
        holder.danwei.setText(list.get(i).getValue().get(i1).getCompany());
        // Value and unit are joined as plain strings; for example a standard rate "0.6" with
        // company "%" shows as "0.6%".
        holder.my_profit.setText(list.get(i).getValue().get(i1).getStandardRate() + list.get(i).getValue().get(i1).getCompany());

        return convertView;
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Reporting false here makes the list ask about individual items instead of assuming every
        // item is enabled.
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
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
        // Children report as not selectable, so taps on child rows are not treated as selections.
        return false;
    }

    class FatherViewHolder {
        TextView title;
        TextView type;
        TextView service_profit;
        TextView my_profit;
    }

    class CreateProfitModelViewHolder {
        TextView type;
        TextView minValue;
        TextView maxValue;
        EditText editText;
        TextView danwei;
        TextView my_profit;
    }
}
