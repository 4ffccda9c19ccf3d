/*
 * Drives a RecyclerView of radio rows for TerminalServiceMoneyMaxMinDTO.PosListDTO entries. Each
 * entry is paired by index with a Boolean in a second list that decides whether its radio button
 * shows as checked. Binding only reflects those flags. Taps on a row's layout go to the
 * OnItemClickListener, so the caller updates the flags, swaps them in with setIsChecked if needed,
 * and refreshes the adapter.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TerminalServiceMoneyMaxMinDTO;

import java.util.List;

public class BelongToAdapter extends RecyclerView.Adapter<BelongToAdapter.BelongToViewHolder> {
    private Context context;
    private List<TerminalServiceMoneyMaxMinDTO.PosListDTO> list;
    /**
     * Parallel to list: index i says whether row i is checked, so it needs at least as many
     * entries as list.
     */
    private List<Boolean> isChecked;
    private OnItemClickListener onItemClickListener;

    /**
     * Replaces the flags without notifying the RecyclerView, so visible rows change only after a
     * notify call.
     */
    public void setIsChecked(List<Boolean> isChecked) {
        this.isChecked = isChecked;
    }

    public BelongToAdapter(Context context, List<TerminalServiceMoneyMaxMinDTO.PosListDTO> list, List<Boolean> isChecked) {
        this.context = context;
        this.list = list;
        this.isChecked = isChecked;
    }

    @Override
    public BelongToViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item, parent, false);
        return new BelongToViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BelongToViewHolder belongToViewHolder, final int position) {
        belongToViewHolder.radio_button.setChecked(isChecked.get(position));
        belongToViewHolder.type.setText(list.get(position).getKey());
        // The click passes the row's itemView and the position captured at bind time. The listener
        // must be set first, since it is called without a null check.
        belongToViewHolder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(belongToViewHolder.itemView, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class BelongToViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radio_button;
        private TextView type;
        private LinearLayout choice_layout;

        public BelongToViewHolder(View view) {
            super(view);
            radio_button = view.findViewById(R.id.radio_button);
            type = view.findViewById(R.id.type);
            choice_layout = view.findViewById(R.id.choice_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
