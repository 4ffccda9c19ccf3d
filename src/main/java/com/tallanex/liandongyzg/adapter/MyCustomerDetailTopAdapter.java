/*
 * Shows key/value pairs as title/value rows. CommonAdapter inflates the row layout and calls
 * convert for each visible row.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomerDetailTopDTO;

import java.util.List;

/**
 * 商户详情顶部：one title/value row per DataBean (key, value).
 */
public class MyCustomerDetailTopAdapter extends CommonAdapter<CustomerDetailTopDTO.DataBean> {

    public MyCustomerDetailTopAdapter(Context context, List<CustomerDetailTopDTO.DataBean> list) {
        // The list is kept by reference, so changes to it appear after notifyDataSetChanged.
        super(context, list, R.layout.layout_customer_basic_info_top_item);
    }

    @Override
    public void convert(ViewHolder holder, CustomerDetailTopDTO.DataBean item, int position) {
        holder.setText(R.id.title, item.getKey());
        holder.setText(R.id.value, item.getValue());
    }
}
