/*
 * Shows the outer list of profit groups. Each row displays the group's key, its title's name, its
 * standard rate and its tariff rate, and holds a nested vertical RecyclerView. Binding a row
 * creates a CreateProfitModelChildAdapter for that group's entries and passes the row position as
 * the group's index into the activity's values table.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.CreateProfitModelDTO;

import java.util.List;

public class CreateProfitModelRecycleAdapter extends RecyclerView.Adapter<CreateProfitModelRecycleAdapter.CreateProfitModelRecycleViewHolder>{
    private Context context;
    private List<CreateProfitModelDTO.ProfitDetailBean> list;

    public CreateProfitModelRecycleAdapter(Context context,List<CreateProfitModelDTO.ProfitDetailBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public CreateProfitModelRecycleViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_profit_model_father_item,viewGroup,false);
        return new CreateProfitModelRecycleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreateProfitModelRecycleViewHolder createProfitModelRecycleViewHolder,int position) {
        // Concatenating with "" turns each value into a string, so non-string values show as text;
        // for example, a null key shows as "null".
        createProfitModelRecycleViewHolder.title.setText(""+list.get(position).getKey());
        createProfitModelRecycleViewHolder.type.setText(""+list.get(position).getTitle().getProfitName());
        createProfitModelRecycleViewHolder.service_profit.setText(""+list.get(position).getTitle().getStandardRate());
        createProfitModelRecycleViewHolder.my_profit.setText(""+list.get(position).getTitle().getTariffRate());

        // A new child adapter is created on each bind, so the nested list always shows the group
        // at the current position and sends its edits to values[position].
        CreateProfitModelChildAdapter createProfitModelChildAdapter = new CreateProfitModelChildAdapter(context,list.get(position).getValue(),position);
        createProfitModelRecycleViewHolder.recyclerView.setAdapter(createProfitModelChildAdapter);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type, so a holder is only reused for
        // the same position and never shows another group's nested list.
        return position;
    }

    class CreateProfitModelRecycleViewHolder extends RecyclerView.ViewHolder{
        TextView title;
        TextView type;
        TextView service_profit;
        TextView my_profit;
        RecyclerView recyclerView;
        public CreateProfitModelRecycleViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.title);
            type = itemView.findViewById(R.id.type);
            service_profit = itemView.findViewById(R.id.service_profit);
            my_profit = itemView.findViewById(R.id.my_profit);
            recyclerView = itemView.findViewById(R.id.recyclerView);
            // The nested layout manager is set once per holder here, so binding only has to swap
            // the adapter.
            recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        }
    }
}
