/*
 * Lists a customer's trade detail entries in a RecyclerView, one row per entry showing its type,
 * amount and date. The list passed in sets both the row count and the text. Each holder looks up
 * its three text views once when it is created, and binding only writes text into them, so
 * recycled rows just get new text.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomerTradeInfoDTo;

import java.util.List;

public class CustomerTradeInfoBottomAdapter extends RecyclerView.Adapter<CustomerTradeInfoBottomAdapter.CustomerTradeInfoBottomViewHolder> {
    private Context context;
    private List<CustomerTradeInfoDTo.TransDetailBean> list;

    public CustomerTradeInfoBottomAdapter(Context context, List<CustomerTradeInfoDTo.TransDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomerTradeInfoBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_trade_info_bottom_item, parent, false);
        return new CustomerTradeInfoBottomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerTradeInfoBottomViewHolder holder, int position) {
        // Each getter result is joined with an empty string so any type becomes text: a number
        // 150.0 shows as 150.0, and a null shows as the word null.
        holder.type.setText(list.get(position).getKey() + "");
        holder.trade_money.setText(list.get(position).getValue() + "");
        holder.time.setText(list.get(position).getDate() + "");
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows and nothing is
        // bound.
        return list.size();
    }

    class CustomerTradeInfoBottomViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView trade_money;
        TextView time;

        /**
         * Runs once per inflated row; the found views are reused for every position the row is
         * later bound to.
         */
        public CustomerTradeInfoBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            trade_money = itemView.findViewById(R.id.trade_money);
            time = itemView.findViewById(R.id.time);
        }
    }
}
