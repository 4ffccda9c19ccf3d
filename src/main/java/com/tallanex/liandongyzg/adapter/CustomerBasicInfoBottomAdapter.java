/*
 * Recycler list of rate rows from CustomerBasicInfoDTO, each showing a key and a value. A change
 * button appears only on rows whose getListRate is non-null and non-empty. Tapping it passes the
 * clicked view and the row position to the OnChangeRate callback set through setOnChangeRate.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CustomerBasicInfoDTO;

import java.util.List;

public class CustomerBasicInfoBottomAdapter extends RecyclerView.Adapter<CustomerBasicInfoBottomAdapter.CustomerBasicInfoBottom>{
    private Context context;
    private List<CustomerBasicInfoDTO.DtoRateBean> list;
    /**
     * Set through setOnChangeRate. It must be set before any change button is tapped, because
     * onClick calls it with no null check.
     */
    private OnChangeRate onChangeRate;

    public CustomerBasicInfoBottomAdapter(Context context, List<CustomerBasicInfoDTO.DtoRateBean> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public CustomerBasicInfoBottom onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_customer_basic_info_bottom_item,viewGroup,false);
        return new CustomerBasicInfoBottom(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CustomerBasicInfoBottom customerBasicInfoBottom, final int i) {
        customerBasicInfoBottom.type.setText(list.get(i).getKey());
        customerBasicInfoBottom.rate.setText(list.get(i).getValue());
        // A null or empty rate list hides the button with GONE so it takes no space. This branch
        // also resets a recycled holder whose button was visible before.
        if (list.get(i).getListRate() != null && list.get(i).getListRate().size() > 0){
            customerBasicInfoBottom.change.setVisibility(View.VISIBLE);
            // A new listener is made on each bind and captures this row's index i, so a recycled
            // button reports the row it now shows.
            customerBasicInfoBottom.change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChangeRate.onChangeRateItem(v,i);
                }
            });
        }else {
            customerBasicInfoBottom.change.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class CustomerBasicInfoBottom extends RecyclerView.ViewHolder{
        TextView change;
        TextView type;
        TextView rate;
        public CustomerBasicInfoBottom(@NonNull View itemView) {
            super(itemView);
            change = itemView.findViewById(R.id.change);
            type = itemView.findViewById(R.id.type);
            rate = itemView.findViewById(R.id.rate);
        }
    }

    public void setOnChangeRate(OnChangeRate onChangeRate){
        this.onChangeRate = onChangeRate;
    }

    /**
     * Receives change taps with the tapped view and the position the row had when it was bound.
     */
    public interface OnChangeRate{
        void onChangeRateItem(View view,int position);
    }
}
