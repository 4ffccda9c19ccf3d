/*
 * Package-private RecyclerView adapter whose getItemCount returns 0, so a RecyclerView using it
 * shows no rows and never calls onCreateViewHolder or onBindViewHolder.
 */
package com.tallanex.liandongyzg.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class TerminalPricingAdapter extends RecyclerView.Adapter<TerminalPricingAdapter.TerminalPricingViewHolder> {

    @NonNull
    @Override
    public TerminalPricingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalPricingViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    /**
     * Holds nothing beyond the item view passed to the base ViewHolder.
     */
    class TerminalPricingViewHolder extends RecyclerView.ViewHolder {

        public TerminalPricingViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
