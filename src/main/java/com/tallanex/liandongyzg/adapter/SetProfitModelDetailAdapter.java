/*
 * Lists the sub-entries of one ProfitDetailBean in a RecyclerView. The index fixed at construction
 * picks which bean is shown, and each row reads list.get(index).getValue().get(position). A row
 * shows the entry's profit name, standard rate, description, its tariff rate with unit, and a
 * range hint built from the max value and standard rate.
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
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;

import java.util.List;

public class SetProfitModelDetailAdapter extends RecyclerView.Adapter<SetProfitModelDetailAdapter.SetProfitModelDetailViewHolder> {
    private Context context;
    private List<ModelDetailDTO.ProfitDetailBean> list;
    /**
     * Set once in the constructor, so showing another bean takes a new adapter. It must be a valid
     * position in list, because getItemCount calls list.get(index).
     */
    private int index;

    public SetProfitModelDetailAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @NonNull
    @Override
    public SetProfitModelDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_set_profit_model_item, null, false);
        return new SetProfitModelDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SetProfitModelDetailViewHolder holder, int position) {
        holder.type.setText(list.get(index).getValue().get(position).getProfitName());
        holder.my_profit.setText(list.get(index).getValue().get(position).getStandardRate());
        holder.type1.setText(list.get(index).getValue().get(position).getDescription());
        // The hint puts the max value first and the standard rate second, each followed by
        // getCompany. For example, max 0.6, standard 0.5 and unit % give 请设置在0.6%-0.5%之间.
        holder.describe1.setText("请设置在" + list.get(index).getValue().get(position).getMaxValue() + list.get(index).getValue().get(position).getCompany() + "-" + list.get(index).getValue().get(position).getStandardRate() + list.get(index).getValue().get(position).getCompany() + "之间");
        // The tariff rate is shown with the same unit suffix, such as 0.3 and % giving 0.3%.
        holder.describe.setText(list.get(index).getValue().get(position).getTariffRate()+list.get(index).getValue().get(position).getCompany());
    }

    @Override
    public int getItemCount() {
        // Counts the chosen bean's value entries, not the number of beans in list.
        return list.get(index).getValue().size();
    }

    class SetProfitModelDetailViewHolder extends RecyclerView.ViewHolder {
        TextView type, describe, type1, describe1, my_profit, my_profit2;

        public SetProfitModelDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            describe = itemView.findViewById(R.id.describe);
            type1 = itemView.findViewById(R.id.type1);
            describe1 = itemView.findViewById(R.id.describe1);
            my_profit = itemView.findViewById(R.id.my_profit);
        }
    }
}
