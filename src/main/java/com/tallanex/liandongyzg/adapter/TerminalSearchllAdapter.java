/*
 * Shows a RecyclerView row for each terminal record with its SN and its data fee in 元. A null or
 * empty fee shows 0.0元. Any other fee string is shown exactly as received, with no number
 * formatting.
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
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;

import java.util.List;

public class TerminalSearchllAdapter extends RecyclerView.Adapter<TerminalSearchllAdapter.TerminalSearchllViewHolder> {
    private Context context;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;

    public TerminalSearchllAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public TerminalSearchllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_search_ll_item, parent, false);
        TerminalSearchllViewHolder searchListViewHolder = new TerminalSearchllViewHolder(view);
        return searchListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalSearchllViewHolder holder, int position) {
        if (listBeans.get(position).getDataFee() != null && !"".equals(listBeans.get(position).getDataFee())) {
            // For example, a fee of "12.5" appears as 12.5元, and a fee of "abc" would appear as
            // abc元 unchanged.
            holder.service_money.setText(listBeans.get(position).getDataFee() + "元");
        } else {
            holder.service_money.setText("0.0元");
        }
        // Concatenating with "" makes a null SN appear as the word null rather than throwing.
        holder.sn_number.setText(listBeans.get(position).getSN() + "");
    }


    @Override
    public int getItemCount() {
        // The list is held by reference, so a caller that changes it must notify the adapter
        // before rows update. A null list throws here.
        return listBeans.size();
    }

    class TerminalSearchllViewHolder extends RecyclerView.ViewHolder {
        TextView sn_number;
        TextView service_money;
        RelativeLayout terminal_search_layout;

        public TerminalSearchllViewHolder(View itemView) {
            super(itemView);
            sn_number = itemView.findViewById(R.id.sn_number);
            service_money = itemView.findViewById(R.id.service_money);
            terminal_search_layout = itemView.findViewById(R.id.terminal_search_layout);
        }
    }
}
