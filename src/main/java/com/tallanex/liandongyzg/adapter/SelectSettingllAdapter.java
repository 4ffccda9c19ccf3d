/*
 * Lists terminal records in a RecyclerView with a serial number, a data fee and a radio button per
 * row. Checked states come by position from a boolean list the caller owns. Taps are handed to a
 * listener with the row position, and the adapter itself changes no flag, so the listener must
 * update the flags and refresh the rows.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;

import java.util.List;

public class SelectSettingllAdapter extends RecyclerView.Adapter<SelectSettingllAdapter.SelectSettingllViewHolder> {
    private Context context;
    /**
     * Held by reference; its size sets the row count.
     */
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;
    private List<Boolean> booleanList;
    public SelectSettingllAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans,List<Boolean> booleanList){
        this.context = context;
        this.listBeans = listBeans;
        this.booleanList = booleanList;
    }

    @NonNull
    @Override
    public SelectSettingllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_setting_ll_item,parent,false);
        return new SelectSettingllViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectSettingllViewHolder holder, final int position) {
        // A null or empty data fee shows a fixed zero amount. Any other value is shown exactly as
        // given with the unit appended, so "12" becomes "12元" and is not reformatted as a number.
        if (listBeans.get(position).getDataFee()==null ||"".equals(listBeans.get(position).getDataFee())){
            holder.flow_money.setText("0.0元");
        }else {
            holder.flow_money.setText(listBeans.get(position).getDataFee()+"元");
        }
        holder.sn_number.setText(listBeans.get(position).getSN());
        // booleanList must cover every position in listBeans, or this get throws.
        holder.check_radio.setChecked(booleanList.get(position));
        // Rebound on each bind, so a reused holder reports its latest bound position.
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
     * Looks up the row views once per inflated layout.
     */
    class SelectSettingllViewHolder extends RecyclerView.ViewHolder{
        RadioButton check_radio;
        TextView sn_number;
        TextView flow_money;
        RelativeLayout select_setting_layout;
        public SelectSettingllViewHolder(View itemView) {
            super(itemView);
            check_radio = itemView.findViewById(R.id.check_radio);
            sn_number = itemView.findViewById(R.id.sn_number);
            flow_money = itemView.findViewById(R.id.flow_money);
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
     * Replaces the current listener; it is read when a tap happens.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
