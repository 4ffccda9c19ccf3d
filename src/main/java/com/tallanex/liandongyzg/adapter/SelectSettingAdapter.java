/*
 * Shows one row per terminal record in a RecyclerView, each with a serial number, a fee amount and
 * a radio button, and passes row taps to a registered listener. The checked state comes from a
 * separate boolean list read by position, so the caller owns the selection. That list must be at
 * least as long as the record list. A tap changes no flag here: the listener gets the row position
 * and can update the flags and refresh the rows itself.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;

import java.util.List;

public class SelectSettingAdapter extends RecyclerView.Adapter<SelectSettingAdapter.SelectSettingViewHolder> {
    private Context context;
    /**
     * Held by reference from the caller and read on every bind and by getItemCount, so changes to
     * it only appear after the adapter is notified.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;
    /**
     * Checked flags indexed by the same position as listBeans; this adapter only reads them.
     */
    private List<Boolean> booleanList;
    public SelectSettingAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans,List<Boolean> booleanList){
        this.context = context;
        this.listBeans = listBeans;
        this.booleanList = booleanList;
    }

    @Override
    public SelectSettingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_setting_item,parent,false);
        return new SelectSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectSettingViewHolder holder, final int position) {
        // With no terminal mode the fee shows a fixed zero amount, and the agent service value is
        // then not shown at all.
        if (listBeans.get(position).getTerminalMode()==null ||"".equals(listBeans.get(position).getTerminalMode())){
            holder.service_money.setText("0.0元");
        }else {
            if (listBeans.get(position).getAgentservice()==null||TextUtils.equals("",listBeans.get(position).getAgentservice()) ){
                holder.service_money.setText(listBeans.get(position).getTerminalMode()+"元");
            }else {
                // Example: terminal mode "99" and agent service "A1" give "99元(A1)", and
                // Html.fromHtml renders the bracketed part in the font tag's color.
                holder.service_money.setText(Html.fromHtml(listBeans.get(position).getTerminalMode()+"元"+"<font color=\"#3295F0\">("+listBeans.get(position).getAgentservice()+")</font>"));
            }

        }
        holder.sn_number.setText(listBeans.get(position).getSN());
        holder.check_radio.setChecked(booleanList.get(position));
        // A new listener is set on every bind, so a recycled holder reports the position captured
        // at its latest bind.
        holder.select_setting_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onItemClick(view,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }


    /**
     * Looks up the row's views once per inflated layout so that binding does not repeat
     * findViewById.
     */
    class SelectSettingViewHolder extends RecyclerView.ViewHolder{
        RadioButton check_radio;
        TextView sn_number, service_money;
        RelativeLayout select_setting_layout;
        public SelectSettingViewHolder(View itemView) {
            super(itemView);
            check_radio = itemView.findViewById(R.id.check_radio);
            sn_number = itemView.findViewById(R.id.sn_number);
            service_money = itemView.findViewById(R.id.service_money);
            select_setting_layout = itemView.findViewById(R.id.select_setting_layout);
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
     * Replaces any earlier listener; the click handlers read this field at tap time, so setting it
     * after rows are bound still takes effect.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
