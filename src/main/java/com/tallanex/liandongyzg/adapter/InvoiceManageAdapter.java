/*
 * Lists sub-invoice entries in a list-style view, each showing the invoice amount, the status and
 * the creation date. getView reuses an offered row or inflates a new one, with a holder stored as
 * its tag so the text views are found only once. It then writes the entry's fields, putting the
 * amount after a fixed label.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.InvoiceManageDTO;

import java.util.List;

public class InvoiceManageAdapter extends BaseAdapter {
    private Context context;
    private List<InvoiceManageDTO.SonOfInvoicesDTO> list;

    public InvoiceManageAdapter(Context context, List<InvoiceManageDTO.SonOfInvoicesDTO> list) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        InvoiceManageViewHolder holder = null;
        // A row is inflated only when none is offered for reuse, and only then are its three text
        // views looked up.
        if (convertView == null) {
            holder = new InvoiceManageViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_invoice_manage_item, null);
            holder.money = (TextView) view.findViewById(R.id.money);
            holder.state = (TextView) view.findViewById(R.id.state);
            holder.time = (TextView) view.findViewById(R.id.time);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (InvoiceManageViewHolder) view.getTag();
        }

        // The label means invoice amount, and the balance is joined straight after it, so a
        // balance of 200 shows as 发票金额200.
        holder.money.setText("发票金额" + list.get(position).getInvoicesBalance());
        // The status and date go in as the entry returns them, with no formatting.
        holder.state.setText(list.get(position).getStatus());
        holder.time.setText(list.get(position).getCreationDate());

        return view;
    }

    class InvoiceManageViewHolder {
        TextView money;
        TextView state;
        TextView time;
    }
}
