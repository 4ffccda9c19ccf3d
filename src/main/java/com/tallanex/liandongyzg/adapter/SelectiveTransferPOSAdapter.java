/*
 * Supplies rows to a classic AdapterView, each showing a label string with a radio button. The
 * button's checked state and the label's text color both follow a parallel boolean list. Row views
 * are reused through a holder kept in the view's tag.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;

import java.util.List;

public class SelectiveTransferPOSAdapter extends BaseAdapter {
    private List<String> list;
    /**
     * Read by the same index as list, so it must be at least as long.
     */
    private List<Boolean> isChecked;
    private Context context;
    public SelectiveTransferPOSAdapter(List<String> list,List<Boolean> isChecked,Context context){
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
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
        // Ids are plain positions, so an item keeps its id only while the list order stays the
        // same.
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        PosTypeViewHolder posTypeViewHolder = null;
        if (convertView==null){
            // With a null parent, the inflater does not apply layout params from the item layout's
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item, null);
            posTypeViewHolder = new PosTypeViewHolder();
            posTypeViewHolder.radio_button = convertView.findViewById(R.id.radio_button);
            posTypeViewHolder.type = convertView.findViewById(R.id.type);
            convertView.setTag(posTypeViewHolder);
        }else {
            // The holder set when the view was created is reused, and every field is reassigned
            // below, so nothing carries over from the previous row.
            posTypeViewHolder = (PosTypeViewHolder) convertView.getTag();
        }
        posTypeViewHolder.type.setText((String) list.get(i));
        posTypeViewHolder.radio_button.setChecked(isChecked.get(i));
        // Checked rows get one text color and unchecked rows another, matching the radio state set
        // just above.
        if (isChecked.get(i)){
            posTypeViewHolder.type.setTextColor(Color.parseColor("#222222"));
        }else {
            posTypeViewHolder.type.setTextColor(Color.parseColor("#999999"));
        }
        return convertView;
    }

    class PosTypeViewHolder{
        RadioButton radio_button;
        TextView type;
    }
}
