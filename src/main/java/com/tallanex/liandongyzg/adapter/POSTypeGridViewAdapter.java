/*
 * Binds a list of POS type entries into a RecyclerView, where each row shows the entry's type text
 * and a radio button whose checked state comes from a parallel list of booleans at the same index.
 * The adapter never writes to that boolean list. Any change to which row is checked has to come
 * from the caller, through the shared isChecked list, followed by a rebind. A tap anywhere on a
 * row's choice_layout is forwarded with the row position to the listener given through
 * setOnItemClickListener.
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
import com.tallanex.liandongyzg.jsondto.SelectiveTransferPosTypeDTO;

import java.util.List;

public class POSTypeGridViewAdapter extends RecyclerView.Adapter<POSTypeGridViewAdapter.PosTypeViewHolder> {

    /**
     * list and isChecked are read at the same index (row n uses list.get(n) and isChecked.get(n)),
     * so isChecked must hold at least as many entries as list or binding throws.
     */
    private List<SelectiveTransferPosTypeDTO.PosTypeListBean> list;
    private List<Boolean> isChecked;

    private Context context;
    private POSTypeGridViewAdapter.OnItemClickListener onItemClickListener;

    public POSTypeGridViewAdapter(List<SelectiveTransferPosTypeDTO.PosTypeListBean> list, List<Boolean> isChecked, Context context) {
        // Both list references are stored as given, so later changes the caller makes to them show
        // up on the next bind.
        this.list = list;
        this.isChecked = isChecked;
        this.context = context;
    }

    @Override
    public POSTypeGridViewAdapter.PosTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout params are not resolved
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item, null);
        POSTypeGridViewAdapter.PosTypeViewHolder holder = new POSTypeGridViewAdapter.PosTypeViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(POSTypeGridViewAdapter.PosTypeViewHolder holder, final int position) {
        holder.type.setText(list.get(position).getType());
        // The checked state is set on every bind because holders are reused; without it a recycled
        // row would keep the previous row's radio state.
        holder.radio_button.setChecked(isChecked.get(position));

        // A new listener is attached on each bind so that it captures the position being bound,
        // and it sits on the whole choice_layout rather than only the radio button.
        holder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the listener set through setOnItemClickListener, so it has to be set
                // before the first tap arrives.
                onItemClickListener.onItemClick(v,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count comes from list alone; isChecked is not checked against it.
        return list.size();
    }

    class PosTypeViewHolder extends RecyclerView.ViewHolder {

        RadioButton radio_button;
        TextView type;
        LinearLayout choice_layout;

        public PosTypeViewHolder(View view) {
            super(view);
            radio_button = (RadioButton) view.findViewById(R.id.radio_button);
            type = (TextView) view.findViewById(R.id.type);
            choice_layout = (LinearLayout) view.findViewById(R.id.choice_layout);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
