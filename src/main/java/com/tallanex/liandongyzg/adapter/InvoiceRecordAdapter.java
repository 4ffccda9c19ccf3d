/*
 * Shows invoice record entries in a list-style view, with each row giving the creation time, the
 * bill amount and the status. getView reuses an offered row or inflates a new one, and keeps its
 * three text views in a holder attached as the row's tag. It then writes the entry's fields into
 * them, with the position used as the item id.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.InvoiceRecordDTO;

import java.util.List;

public class InvoiceRecordAdapter extends BaseAdapter {
    private Context context;
    private List<InvoiceRecordDTO.ListBean> listBeans;

    public InvoiceRecordAdapter(Context context, List<InvoiceRecordDTO.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        InvoiceRecordViewHolder holder = null;
        // Only a new row has its views looked up. A reused row gets its holder back from the tag.
        if (convertView == null) {
            holder = new InvoiceRecordViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_invoice_record_item, null);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.money = (TextView) view.findViewById(R.id.money);
            holder.state = (TextView) view.findViewById(R.id.state);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (InvoiceRecordViewHolder) view.getTag();
        }

        holder.time.setText(listBeans.get(position).getCreateTime());
        // The amount is joined with an empty string so it becomes text, and a number 88.0 shows as
        // 88.0.
        holder.money.setText(listBeans.get(position).getBillAmount()+"");
        // All three texts are set on every call, because a reused row still holds its earlier
        // entry's text.
        holder.state.setText(listBeans.get(position).getStatus());

        return view;
    }

    class InvoiceRecordViewHolder {
        TextView time;
        TextView money;
        TextView state;
    }
}
