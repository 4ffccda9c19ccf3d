/*
 * Shows a RecyclerView row for each terminal record with its SN and a rate line chosen by
 * rateType, which is fixed at construction. Rate type 0 shows the credit-card rate, 1 the scan
 * rate and 2 the special rate. Types 0 and 2 append the matching add-on fee after a plus sign when
 * that fee is present and not "0". A rate line is chosen only when the record's data fee is
 * non-empty; otherwise the row shows 0.0元.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.TextUtils;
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

public class TerminalSearchDjAdapter extends RecyclerView.Adapter<TerminalSearchDjAdapter.TerminalSearchllViewHolder> {
    private Context context;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;
    /**
     * The constructor overwrites this default. TextUtils.equals is null-safe, so a null rateType
     * matches no branch below instead of throwing.
     */
    private String rateType = "0"; //0:贷记卡费率 1:扫码费率 2:特惠费率
    public TerminalSearchDjAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans, String rateType) {
        this.context = context;
        this.listBeans = listBeans;
        this.rateType = rateType;
    }

    @NonNull
    @Override
    public TerminalSearchllViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_search_dj_item, parent, false);
        TerminalSearchllViewHolder searchListViewHolder = new TerminalSearchllViewHolder(view);
        return searchListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalSearchllViewHolder holder, int position) {
        // The data fee only decides which text is shown and is never displayed itself. With an
        // empty data fee, every rate type shows 0.0元.
        if (listBeans.get(position).getDataFee() != null && !"".equals(listBeans.get(position).getDataFee())) {
            if (TextUtils.equals("0", rateType)) {
                //贷记卡：费率+加价
                if (listBeans.get(position).getAddFee() != null && !listBeans.get(position).getAddFee().equals("0")) {
                    holder.service_money.setText("贷记卡费率" + listBeans.get(position).getCreditRate() + "+" + listBeans.get(position).getAddFee());
                } else {
                    holder.service_money.setText("贷记卡费率" + listBeans.get(position).getCreditRate());
                }
            } else if (TextUtils.equals("1", rateType)) {
                // The scan rate never carries an add-on fee.
                holder.service_money.setText("扫码费率" + listBeans.get(position).getScanRate());
            } else if (TextUtils.equals("2", rateType)) {
                //特惠：费率+加价
                if (listBeans.get(position).getDiscountaddFee() != null && !listBeans.get(position).getDiscountaddFee().equals("0")) {
                    holder.service_money.setText("特惠费率" + listBeans.get(position).getDiscountRate() + "+" + listBeans.get(position).getDiscountaddFee());
                } else {
                    holder.service_money.setText("特惠费率" + listBeans.get(position).getDiscountRate());
                }
            }
        } else {
            holder.service_money.setText("0.0元");
        }
        // A null SN appears as the word null, because of the string concatenation.
        holder.sn_number.setText(listBeans.get(position).getSN() + "");
    }


    @Override
    public int getItemCount() {
        // listBeans must be non-null; an empty list gives zero rows.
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
