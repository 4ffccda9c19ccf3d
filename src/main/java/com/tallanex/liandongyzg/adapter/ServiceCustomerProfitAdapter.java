/*
 * Binds a RecyclerView to ServiceCustomerProfitDTO.DrawingDTO entries, one row per entry, showing
 * each entry's getType as the name and its getAmount as the money text. onCreateViewHolder
 * inflates the row, and the holder looks up its two TextViews once. onBindViewHolder then only
 * writes text into those views.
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
import com.tallanex.liandongyzg.jsondto.ServiceCustomerProfitDTO;

import java.util.List;

public class ServiceCustomerProfitAdapter extends RecyclerView.Adapter<ServiceCustomerProfitAdapter.ServiceCustomerProfitViewHolder> {
    private Context context;
    /**
     * Held by reference, and getItemCount reads its size on every call.
     */
    private List<ServiceCustomerProfitDTO.DrawingDTO> list;

    public ServiceCustomerProfitAdapter(Context context, List<ServiceCustomerProfitDTO.DrawingDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ServiceCustomerProfitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row's layout params resolve against the
        // RecyclerView while leaving the attaching to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_service_customer_profit_item, parent, false);
        return new ServiceCustomerProfitViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceCustomerProfitViewHolder holder, int position) {
        holder.money.setText(list.get(position).getAmount());
        holder.name.setText(list.get(position).getType());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ServiceCustomerProfitViewHolder extends RecyclerView.ViewHolder {
        TextView name, money;

        public ServiceCustomerProfitViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            money = itemView.findViewById(R.id.money);
        }
    }
}
