/*
 * Lists activity parameters for an adapter-backed list widget, with one text row per entry showing
 * the activity type followed by the activity name. Row views are reused through the view's tag, so
 * getView inflates a layout only when no convertView is offered.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ActiveTypeDTO;

import java.util.List;

public class ModelPopupWindowAdapter extends BaseAdapter {

    private Context context;
    private List<ActiveTypeDTO.CloudGeneralParameterBean> list;
    public ModelPopupWindowAdapter(Context context ,List<ActiveTypeDTO.CloudGeneralParameterBean> list){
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
        ModelViewHolder  holder;
        View view;
        // A fresh row is inflated without a parent, and its text view is cached in a holder stored
        // as the tag for later reuse.
        if(convertView == null){
            holder = new ModelViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_model_popwindow_item,null);
            holder.textView = view.findViewById(R.id.type);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ModelViewHolder) view.getTag();
        }
        // Type and name are joined with no separator; for example, type 2 and name Promo show as
        // 2Promo.
        holder.textView.setText(list.get(position).getActivityType()+list.get(position).getActivityName());

        return view;
    }
    class  ModelViewHolder{
        TextView textView;
    }
}
