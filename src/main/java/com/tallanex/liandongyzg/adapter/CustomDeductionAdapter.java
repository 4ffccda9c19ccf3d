/*
 * ListView adapter for CustomDeductionDTO items, each row showing a number, a start date and an
 * editable amount. Holders are cached in view tags. The amount watcher is attached once per
 * inflated view and writes the typed text back into the item whose position is stored in the
 * EditText's tag.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomDeductionDTO;

import java.util.List;

public class CustomDeductionAdapter extends BaseAdapter{
    private Context context;
    private List<CustomDeductionDTO> list;

    public CustomDeductionAdapter(Context context, List<CustomDeductionDTO> list) {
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
        CustomDeductionViewHolder viewHolder = null;
        if (convertView == null){
            viewHolder = new CustomDeductionViewHolder();
            // Inflated with no parent, so the item root's XML layout_ attributes are not applied
            // as layout params.
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_custom_deduction_item,null);
            viewHolder.number = convertView.findViewById(R.id.number);
            viewHolder.time = convertView.findViewById(R.id.time);
            viewHolder.money = convertView.findViewById(R.id.change_money);
            // The typed amount is kept in the row's item, because a recycled view moves to
            // another row. The field's tag holds the position it shows now.
            final EditText money = viewHolder.money;
            money.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    list.get((Integer) money.getTag()).setMoney(s.toString());
                }
            });
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (CustomDeductionViewHolder) convertView.getTag();
        }
        viewHolder.number.setText(list.get(position).getNumber());
        // The tag must be set before setText: setText fires the watcher, which reads the tag.
        // Setting the tag first makes the prefill write back to this row's own item, not the item
        // the view showed before.
        viewHolder.money.setTag(position);
        viewHolder.money.setText(list.get(position).getMoney());
        // The date is shown after the fixed start-time label text.
        viewHolder.time.setText("开始时间:"+list.get(position).getDate());
        return convertView;
    }
    class CustomDeductionViewHolder{
        TextView number;
        TextView time;
        EditText money;
    }
}
