/*
 * RecyclerView adapter that shows each ValueBean of a profit rule as one row. onCreateViewHolder
 * inflates the row, and the holder looks up its four text views once. onBindViewHolder copies the
 * bean at that position into them. getItemCount is the list's size, so the list must not be null.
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
import com.tallanex.liandongyzg.jsondto.ProfitRuleDTO;

import java.util.List;

/**
 * 交易规则 / 返现规则表：one row per rule of a ProfitDetailBean's value list, with its name,
 * rate, description and notes (the same row layout as ProfitRuleAdapter's children).
 */
public class TradingRulesAdapter extends RecyclerView.Adapter<TradingRulesAdapter.TradingRulesViewHolder> {

    private Context context;
    /**
     * Kept by reference, so the caller's changes appear once the adapter is notified.
     */
    private List<ProfitRuleDTO.ProfitDetailBean.ValueBean> list;

    public TradingRulesAdapter(Context context, List<ProfitRuleDTO.ProfitDetailBean.ValueBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public TradingRulesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself, but the parent is still
        // passed so the row gets its layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profit_rule_item, parent, false);
        return new TradingRulesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TradingRulesViewHolder holder, int position) {
        holder.type.setText(list.get(position).getProfitName());
        holder.profit.setText(list.get(position).getTariffRate());
        // description and describe are separate fields: the description view shows getDescription
        // and the describe view shows getDescribe.
        holder.description.setText(list.get(position).getDescription());
        holder.describe.setText(list.get(position).getDescribe());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class TradingRulesViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView profit;
        TextView describe;
        TextView description;

        /**
         * The text views are found once per holder, so binding a recycled row does no lookups.
         */
        TradingRulesViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            profit = itemView.findViewById(R.id.profit);
            describe = itemView.findViewById(R.id.describe);
            description = itemView.findViewById(R.id.description);
        }
    }
}
