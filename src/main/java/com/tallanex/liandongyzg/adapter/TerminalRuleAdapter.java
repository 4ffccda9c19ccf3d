/*
 * Binds a RecyclerView row for each entry in list, each with a radio button whose checked state is
 * read from booleanList at the same position. A tap on the radio button goes to the listener set
 * through setOnItemClickListener, along with the bound position, and any change of selection is
 * left to that listener. Both text fields are cleared on every bind, so a row shows only its radio
 * state.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TerminalRuleDTO;

import java.util.List;

class TerminalRuleAdapter extends RecyclerView.Adapter<TerminalRuleAdapter.TerminalRuleViewHolder> {
    private MenuAdapter.OnItemClickListener onItemClickListener;
    private Context context;
    private List<TerminalRuleDTO> list;
    /**
     * Must hold at least as many entries as list, because onBindViewHolder reads it at every
     * position counted from list.
     */
    private List<Boolean> booleanList;

    @NonNull
    @Override
    public TerminalRuleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_rule_item, parent, false);
        TerminalRuleViewHolder searchListViewHolder = new TerminalRuleViewHolder(view);
        return searchListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalRuleViewHolder holder, int position) {
        // A new click listener replaces the old one on every bind, so a recycled holder reports
        // the position it was last bound to.
        holder.radio_button.setChecked(booleanList.get(position));
        holder.radio_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClickListener must be set before the first tap, because it is called
                // without a null check.
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.service_money.setText("");
        holder.sn_number.setText("");
    }


    @Override
    public int getItemCount() {
        // A null list counts as zero rows, not an error.
        return list == null ? 0 : list.size();
    }

    public void setOnItemClickListener(MenuAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class TerminalRuleViewHolder extends RecyclerView.ViewHolder {
        TextView sn_number;
        TextView service_money;
        RadioButton radio_button;

        public TerminalRuleViewHolder(View itemView) {
            super(itemView);
            radio_button = itemView.findViewById(R.id.radio_button);
            sn_number = itemView.findViewById(R.id.sn_number);
            service_money = itemView.findViewById(R.id.service_money);
        }
    }
}
