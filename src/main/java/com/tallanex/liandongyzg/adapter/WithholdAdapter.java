/*
 * Lists installment records in the shared trade-row layout, putting each record's order number,
 * amount and date into the type, trade_money and time views. CommonAdapter reuses rows and calls
 * convert for each one.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.WithholdDTO;

import java.util.List;

/**
 * 上级代扣：one row per installment with its order number, amount and date.
 */
public class WithholdAdapter extends CommonAdapter<WithholdDTO.InstallmentListBean> {

    public WithholdAdapter(Context context, List<WithholdDTO.InstallmentListBean> list) {
        super(context, list, R.layout.layout_customer_trade_info_bottom_item);
    }

    @Override
    public void convert(ViewHolder holder, WithholdDTO.InstallmentListBean item, int position) {
        // In this list the type view holds the order number, not a trade type.
        holder.setText(R.id.type, item.getOrderno());
        holder.setText(R.id.trade_money, item.getAmount());
        holder.setText(R.id.time, item.getDate());
    }
}
