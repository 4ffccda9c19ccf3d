/*
 * Shows each business-school entry's content as the single text of a list row. A holder with that
 * text view is stored in the row's tag, so reused rows skip inflation and lookup. getItem returns
 * the entry and getItemId returns its position.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.NewBusinessSchoolDTO;

import java.util.List;

public class NewBusinessSchoolAdapter extends BaseAdapter {

    private Context context;
    private List<NewBusinessSchoolDTO.ListBean> listBeans;

    public NewBusinessSchoolAdapter(Context context,List<NewBusinessSchoolDTO.ListBean> listBeans){
        this.context = context;
        this.listBeans = listBeans;
    }
    @Override
    public int getCount() {
        // The count follows the caller's list, so changes to it show once the list widget
        // refreshes.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        BusinessSchoolViewHolder holder;
        View view;
        // Only a fresh row inflates the layout, which is done without a parent view.
        if(convertView == null){
            holder = new BusinessSchoolViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_new_business_school_item,null);
            holder.title = view.findViewById(R.id.title);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (BusinessSchoolViewHolder) view.getTag();
        }
        // Set on every call, so a reused row takes the current entry's content.
        holder.title.setText(listBeans.get(position).getContent());
        return view;
    }
    class BusinessSchoolViewHolder{
        TextView title;
    }
}
