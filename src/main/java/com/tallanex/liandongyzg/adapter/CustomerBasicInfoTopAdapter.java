/*
 * Shows customer basic-info entries in a RecyclerView, one row per entry with its key above its
 * value. The caller passes in the list of entries. onCreateViewHolder inflates a row, and its
 * holder finds the two text views once. onBindViewHolder then writes the key and value for each
 * position as rows scroll into view.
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
import com.tallanex.liandongyzg.jsondto.CustomerBasicInfoDTO;

import java.util.List;

public class CustomerBasicInfoTopAdapter extends RecyclerView.Adapter<CustomerBasicInfoTopAdapter.CustomerBasicInfoTopViewHolder> {
    private Context context;
    /**
     * Only the reference is stored, so later changes to the caller's list appear only after the
     * adapter is notified.
     */
    private List<CustomerBasicInfoDTO.DtoBean> list;

    public CustomerBasicInfoTopAdapter(Context context, List<CustomerBasicInfoDTO.DtoBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public CustomerBasicInfoTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout params; attach is false because RecyclerView adds
        // the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_basic_info_top_item, parent, false);
        return new CustomerBasicInfoTopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerBasicInfoTopViewHolder holder, int position) {
        holder.title.setText(list.get(position).getKey());
        holder.value.setText(list.get(position).getValue());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the looked-up views so that rebinding a recycled row never searches the layout again.
     */
    class CustomerBasicInfoTopViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        TextView value;

        public CustomerBasicInfoTopViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            value = itemView.findViewById(R.id.value);
        }
    }
}
