/*
 * Shows one group of profit entries as editable rows and writes each edit back into
 * ModelDetailActivity.values. The constructor's index picks the group from the outer list. Every
 * row reads list.get(index).getValue().get(position), and the row count is that group's size. A
 * TextWatcher stores the typed rate at values.get(index).set(position, text), so the activity's
 * table must already hold a row for this group with a slot for each position.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.ModelDetailActivity;
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;

import java.util.List;

public class ModelDetailAdapter  extends RecyclerView.Adapter<ModelDetailAdapter.ModelDetailViewHolder>{

    private Context context;
    private List<ModelDetailDTO.ProfitDetailBean> list;
    /**
     * Picks which group is shown. It also picks the edit background: group 0 gets the top
     * background and any other index gets the bottom one.
     */
    private int index;
    public ModelDetailAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean> list,int index){
        this.context = context;
        this.list = list;
        this.index = index;
    }
    @NonNull
    @Override
    public ModelDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_create_profit_model_item,parent,false);
        ModelDetailViewHolder  holder = new ModelDetailViewHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(@NonNull ModelDetailViewHolder holder,final int position) {
        if(index == 0){
            holder.rate.setBackgroundResource(R.drawable.bg_edit_create_model_top);
        }else {
            holder.rate.setBackgroundResource(R.drawable.bg_edit_create_model_bottom);
        }
        holder.type.setText(list.get(index).getValue().get(position).getProfitName());
        holder.danwei.setText(list.get(index).getValue().get(position).getCompany());
        holder.type_deatils.setText(list.get(index).getValue().get(position).getDescription());
        // Each figure is shown with the entry's unit appended to it.
        holder.min_value.setText(list.get(index).getValue().get(position).getMaxValue()+list.get(index).getValue().get(position).getCompany());
        holder.max_value.setText(list.get(index).getValue().get(position).getStandardRate()+list.get(index).getValue().get(position).getCompany());
        // The old watcher must come off before setText. Otherwise, loading this row's rate into a
        // recycled EditText would fire it and overwrite the slot of the position the row was bound
        // to before.
        if(holder.watcher != null){
            holder.rate.removeTextChangedListener(holder.watcher);
        }
        holder.rate.setText(list.get(index).getValue().get(position).getTariffRate());

        // Store edited rates in the activity's shared value table
        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("hhy",s.toString());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("hhy",s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change, including clearing the field, overwrites the stored string for
                // this group and position, both captured when the row was bound.
                ModelDetailActivity.values.get(index).set(position,s.toString());

            }
        };
        // Added only after setText, so loading the stored rate is not recorded as an edit.
        holder.rate.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return list.get(index).getValue().size();
    }
    class ModelDetailViewHolder extends RecyclerView.ViewHolder{

        TextView type;
        TextView type_deatils;
        TextView min_value;
        TextView max_value;
        EditText rate;
        TextView danwei;
        TextWatcher watcher;
        public ModelDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.type);
            type_deatils = itemView.findViewById(R.id.type_deatils);
            min_value = itemView.findViewById(R.id.min_value);
            max_value = itemView.findViewById(R.id.max_value);
            rate = itemView.findViewById(R.id.rate);
            danwei = itemView.findViewById(R.id.danwei);
        }
    }

}
