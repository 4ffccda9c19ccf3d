/*
 * Shows customer trade summary entries in a RecyclerView, where the first entry is drawn in a
 * header style and all later entries in a second style. Every row inflates the same layout holding
 * both styles. The holder keeps both sets of views, and binding picks one by position, showing one
 * layout and hiding the other. Because there is a single view type, any holder can be rebound to
 * either position.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomerTradeInfoDTo;

import java.util.List;

public class CustomerTradeInfoTopAdapter extends RecyclerView.Adapter<CustomerTradeInfoTopAdapter.CustomerTradeInfoTopViewHolder> {
    private Context context;
    private List<CustomerTradeInfoDTo.DataBean> list;

    public CustomerTradeInfoTopAdapter(Context context, List<CustomerTradeInfoDTo.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomerTradeInfoTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_trade_info_top_item, parent, false);
        return new CustomerTradeInfoTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTradeInfoTopViewHolder holder, int position) {
        // With three entries, row 0 fills title and value inside the header layout, and rows 1 and
        // 2 fill title2 and value2 inside the second layout.
        if (position == 0) {
            // Both visibilities are set in each branch because a holder first bound as row 0 can
            // be recycled for row 2. Without the reset, it would keep showing the header layout.
            holder.title_layout.setVisibility(View.VISIBLE);
            holder.value_layout.setVisibility(View.GONE);
            // Joining with an empty string turns any key or value type into text; a null shows as
            // the word null.
            holder.title.setText(list.get(position).getKey() + "");
            holder.value.setText(list.get(position).getValue() + "");
        } else {
            holder.title_layout.setVisibility(View.GONE);
            holder.value_layout.setVisibility(View.VISIBLE);
            holder.title2.setText(list.get(position).getKey() + "");
            holder.value2.setText(list.get(position).getValue() + "");
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Keeps the views of both styles, because the same holder may have to show either one.
     */
    class CustomerTradeInfoTopViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout title_layout;
        RelativeLayout value_layout;
        TextView title;
        TextView title2;
        TextView value;
        TextView value2;

        public CustomerTradeInfoTopViewHolder(@NonNull View itemView) {
            super(itemView);
            title_layout = (RelativeLayout) itemView.findViewById(R.id.title_layout);
            value_layout = (RelativeLayout) itemView.findViewById(R.id.value_layout);
            title = itemView.findViewById(R.id.title);
            title2 = itemView.findViewById(R.id.title2);
            value = itemView.findViewById(R.id.value);
            value2 = itemView.findViewById(R.id.value2);
        }
    }
}
