/*
 * Shows rate entries as list rows with the entry's type, key and value, plus a set-rate control.
 * Tapping that control reports the row's position to an OnItemClickListener. The listener is read
 * when the tap happens, so it must be set through setOnItemClickListener before any tap. Rows are
 * reused through a holder kept in each view's tag.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MyCustomerDetailDTO;

import java.util.List;

public class MyCustomerDetailBottomAdapter extends BaseAdapter {

    private Context context;
    private List<MyCustomerDetailDTO.DtoRateBean> list;
    public MyCustomerDetailBottomAdapter(Context context ,List<MyCustomerDetailDTO.DtoRateBean> list){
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyCustomerDetailBottomViewHolder holder;
        View view;
        // A new row is inflated only when there is none to reuse, and its four text views are
        // cached in the holder.
        if(convertView == null){
            holder = new MyCustomerDetailBottomViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_my_customer_detail_bottom_item,null);
            holder.title = view.findViewById(R.id.title);
            holder.rate_title = view.findViewById(R.id.rate_title);
            holder.value = view.findViewById(R.id.value);
            holder.set_rate = view.findViewById(R.id.set_rate);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (MyCustomerDetailBottomViewHolder) view.getTag();
        }
        holder.title.setText(list.get(position).getType());
        holder.rate_title.setText(list.get(position).getKey());
        holder.value.setText(list.get(position).getValue());
        // The click listener is replaced on each call, so a reused row reports the position it now
        // shows rather than the one it showed before.
        holder.set_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickListener.OnItemClick(position);

            }
        });
        return view;
    }
    /**
     * Callers receive only the position and can fetch the entry itself with getItem(position).
     */
    public interface  OnItemClickListener{
        void OnItemClick(int position);
    }
    private OnItemClickListener mOnItemClickListener;

    public void  setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }
    class MyCustomerDetailBottomViewHolder{
        TextView title;
        TextView rate_title;
        TextView value;
        TextView set_rate;

    }
}
