/*
 * Backs a RecyclerView with one row per ServiceCustomerDetailDTO, using the list only for the row
 * count. Binding reads nothing from the DTOs; it sets the three text views of each row to empty
 * text. An item click listener can be registered through the setter.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ServiceCustomerDetailDTO;

import java.util.List;

public class ServiceCustomerDetailAdapter extends RecyclerView.Adapter<ServiceCustomerDetailAdapter.ServiceCustomerDetailViewHolder> {

    private Context context;
    /**
     * Held by reference; only its size is used, as the row count.
     */
    private List<ServiceCustomerDetailDTO> list;
    public ServiceCustomerDetailAdapter(Context context,List<ServiceCustomerDetailDTO> list){
        this.context = context;
        this.list = list;
    }

    @Override
    public ServiceCustomerDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_service_customer_detail_item,parent,false);
        return new ServiceCustomerDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ServiceCustomerDetailViewHolder holder, final int position) {
        // These texts are reassigned on every bind, so a recycled holder never keeps text left
        // over from an earlier row.
        holder.state.setText("");
        holder.profit_name.setText("");
        holder.click_text.setText("");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's three text views once per inflated layout.
     */
    class ServiceCustomerDetailViewHolder extends RecyclerView.ViewHolder{
        TextView profit_name;
        TextView state;
        TextView click_text;
        public ServiceCustomerDetailViewHolder(View itemView) {
            super(itemView);
            profit_name = itemView.findViewById(R.id.profit_name);
            click_text = itemView.findViewById(R.id.click_text);
            state = itemView.findViewById(R.id.state);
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
     * Replaces any listener registered earlier.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
