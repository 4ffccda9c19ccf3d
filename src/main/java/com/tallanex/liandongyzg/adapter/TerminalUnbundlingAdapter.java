/*
 * Shows a selectable RecyclerView row for each terminal in an unbinding list, with its SN and a
 * radio button. The checked state comes from booleanList, a list parallel to listBeans that the
 * caller supplies; the adapter only reads it and never writes to it. Taps go to the
 * OnItemClickListener declared here, along with the bound position, so the stored selection
 * changes only through the caller.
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
import com.tallanex.liandongyzg.jsondto.TerminalUnbundingDTO;

import java.util.List;

public class TerminalUnbundlingAdapter extends RecyclerView.Adapter<TerminalUnbundlingAdapter.ViewHolder> {
    private OnItemClickListener onItemClickListener;
    private List<TerminalUnbundingDTO.TerminalListDTO> listBeans;
    /**
     * Must be at least as long as listBeans, because it is read at every bound position.
     */
    private List<Boolean> booleanList;
    private Context context;

    public TerminalUnbundlingAdapter(Context context, List<TerminalUnbundingDTO.TerminalListDTO> listBeans, List<Boolean> booleanList) {
        this.context = context;
        this.listBeans = listBeans;
        this.booleanList = booleanList;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_unbingling_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.check_radio.setChecked(booleanList.get(position));
        // A new listener replaces the previous one on each bind, so a recycled holder reports its
        // latest bound position.
        holder.check_radio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onItemClickListener must be set before any tap, because it is called without a
                // null check.
                onItemClickListener.onItemClick(v, position);
            }
        });
        holder.sn_number.setText(listBeans.get(position).getPosSn());
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        RadioButton check_radio;
        TextView sn_number;

        public ViewHolder(View itemView) {
            super(itemView);
            check_radio = itemView.findViewById(R.id.check_radio);
            sn_number = itemView.findViewById(R.id.sn_number);
        }
    }

    /**
     * Receives the tapped radio button and the position it was bound to when the row was last
     * bound.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
