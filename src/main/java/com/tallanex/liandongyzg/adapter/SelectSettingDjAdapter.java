/*
 * Lists terminal records in a RecyclerView, each with a serial number, a radio button and one rate
 * line. The rate line depends on a rate type that is fixed when the adapter is built. Checked
 * states are read by position from a boolean list owned by the caller. Row taps are forwarded to a
 * listener with the bound position, and the adapter never changes the flags itself.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class SelectSettingDjAdapter extends RecyclerView.Adapter<SelectSettingDjAdapter.SelectSettingDjViewHolder> {
    private Context context;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;
    private List<Boolean> booleanList;
    /**
     * Chooses the rate each row shows: "0" shows the credit-card rate plus an optional add-on fee,
     * "1" the scan rate, and "2" the discount rate plus an optional discount add-on fee. The
     * comparison uses TextUtils.equals, so null matches none of them.
     */
    private String rateType;
    public SelectSettingDjAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans,List<Boolean> booleanList,String rateType){
        this.context = context;
        this.listBeans = listBeans;
        this.booleanList = booleanList;
        this.rateType = rateType;
    }

    @NonNull
    @Override
    public SelectSettingDjViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_setting_dj_item,parent,false);
        return new SelectSettingDjViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectSettingDjViewHolder holder, final int position) {
        // A missing or empty terminal mode shows the fixed zero amount for every rate type, even
        // though the rate branches below never read the terminal mode.
        if (listBeans.get(position).getTerminalMode()==null ||"".equals(listBeans.get(position).getTerminalMode())){
            holder.rate.setText("0.0元");
        }else {
            // If rateType is none of "0", "1" or "2", no branch sets the text, so a recycled
            // holder keeps whatever rate text it showed before.
            if (TextUtils.equals("0",rateType)){
                // Only null or the exact string "0" counts as no add-on fee, so "0.0" still
                // appends "+0.0". Example: credit rate "0.6" with add-on "3" shows the label
                // followed by "0.6+3".
                if (listBeans.get(position).getAddFee()==null||listBeans.get(position).getAddFee().equals("0") ){
                    holder.rate.setText("贷记卡费率"+listBeans.get(position).getCreditRate());
                }else {
                    holder.rate.setText("贷记卡费率"+listBeans.get(position).getCreditRate()+"+"+listBeans.get(position).getAddFee());
                }
            }else if (TextUtils.equals("1",rateType)){
                holder.rate.setText("扫码费率"+listBeans.get(position).getScanRate());
            }else if (TextUtils.equals("2",rateType)){
                // Follows the same rule as the credit branch, applied to the discount add-on fee.
                if (listBeans.get(position).getDiscountaddFee()==null||listBeans.get(position).getDiscountaddFee().equals("0") ){
                    holder.rate.setText("特惠费率"+listBeans.get(position).getDiscountRate());
                }else {
                    holder.rate.setText("特惠费率"+listBeans.get(position).getDiscountRate()+"+"+listBeans.get(position).getDiscountaddFee());
                }
            }
        }
        holder.sn_number.setText(listBeans.get(position).getSN());
        // booleanList must have an entry for every position in listBeans, or this get throws.
        holder.check_radio.setChecked(booleanList.get(position));
        // Set again on every bind, so the reported position is the one captured when the holder
        // was last bound.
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
     * Caches the row's views so that each bind only assigns text and state.
     */
    class SelectSettingDjViewHolder extends RecyclerView.ViewHolder{
        RadioButton check_radio;
        TextView sn_number;
        TextView rate;
        RelativeLayout select_setting_layout;
        public SelectSettingDjViewHolder(View itemView) {
            super(itemView);
            check_radio = itemView.findViewById(R.id.check_radio);
            sn_number = itemView.findViewById(R.id.sn_number);
            rate = itemView.findViewById(R.id.tv_rate);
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
     * Replaces any earlier listener; taps read the field when they happen, not when they are
     * bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
