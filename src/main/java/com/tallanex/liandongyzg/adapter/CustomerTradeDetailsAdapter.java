/*
 * Lists customer trade entries in the shared trade-row layout, putting each entry's key, value and
 * date into the type, trade_money and time text views. CommonAdapter reuses rows and calls convert
 * for each visible one.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomerTradeDetailsDTO;

import java.util.List;

/**
 * 商户交易明细：one row per trade with its type (key), amount (value) and date.
 */
public class CustomerTradeDetailsAdapter extends CommonAdapter<CustomerTradeDetailsDTO.DatasDTO> {

    public CustomerTradeDetailsAdapter(Context context, List<CustomerTradeDetailsDTO.DatasDTO> list) {
        // WithholdAdapter uses the same row layout, so the view ids used in convert must exist in
        // it.
        super(context, list, R.layout.layout_customer_trade_info_bottom_item);
    }

    @Override
    public void convert(ViewHolder holder, CustomerTradeDetailsDTO.DatasDTO item, int position) {
        holder.setText(R.id.type, item.getKey());
        holder.setText(R.id.trade_money, item.getValue());
        holder.setText(R.id.time, item.getDate());
    }
}
