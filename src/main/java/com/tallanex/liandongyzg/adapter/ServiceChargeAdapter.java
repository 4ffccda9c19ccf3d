/*
 * Shows charge options from a section list in a RecyclerView, one radio row per option labelled
 * with the option's value. Checked states come by position from a boolean list that the caller can
 * swap at any time. Row taps go to a listener with the bound position, and the adapter changes no
 * flags itself, so the listener must update the flags and refresh the rows.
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

public class ServiceChargeAdapter extends RecyclerView.Adapter<ServiceChargeAdapter.BelongToViewHolder> {

    private Context context;
    private List<TerminalServiceMoneyMaxMinDTO.SectionListDTO> list;
    /**
     * Checked flags read by position on every bind; must cover every entry in list.
     */
    private List<Boolean> isChecked;

    public ServiceChargeAdapter(Context context, List<TerminalServiceMoneyMaxMinDTO.SectionListDTO> list,List<Boolean> isChecked){
        this.context = context;
        this.list = list;
        this.isChecked = isChecked;
    }

    /**
     * Swaps only the reference and does not notify the adapter, so the new flags appear after the
     * rows are rebound, for example by notifyDataSetChanged.
     */
    public void setIsChecked(List<Boolean> isChecked){
        this.isChecked = isChecked;
    }
    @Override
    public BelongToViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_radio_group_item,parent,false);
        return new BelongToViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BelongToViewHolder belongToViewHolder, final int position) {
        belongToViewHolder.radio_button.setChecked(isChecked.get(position));
        belongToViewHolder.type.setText(list.get(position).getValue());
        // The tap target is the whole choice_layout, and a tap only reports the position, leaving
        // the radio state to be changed through the flag list.
        belongToViewHolder.choice_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(belongToViewHolder.itemView,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row views once per inflated layout so binding stays a plain assignment.
     */
    class BelongToViewHolder extends RecyclerView.ViewHolder{
        RadioButton radio_button;
        TextView type;
        LinearLayout choice_layout;
        public BelongToViewHolder(View itemView) {
            super(itemView);
            radio_button = itemView.findViewById(R.id.radio_button);
            type = itemView.findViewById(R.id.type);
            choice_layout = itemView.findViewById(R.id.choice_layout);
        }
    }


    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        /**
         * item被点击时的回调函数
         *
         * @param itemView       item对应的view
         * @param position item的位置
         */
        void onItemClick(View itemView, int position);
    }
    /**
     * Replaces the current listener; the click handlers read it at tap time.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
