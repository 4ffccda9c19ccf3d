/*
 * Shows the profit entries of one group, list.get(index), as editable rows with name, unit,
 * description, two reference values and an input prefilled from getMaxValue. Each edit is written
 * into the shared static table CreateEPOSProfitModelActivity.values at [index][position]. That
 * table must already hold a list for index with at least as many slots as the group has entries.
 * The current watcher is kept in the EditText's tag, so a rebind can remove the old watcher before
 * setting new text.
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
import com.tallanex.liandongyzg.activity.CreateEPOSProfitModelActivity;
import com.tallanex.liandongyzg.jsondto.CreateProfitModelDTO;

import java.util.List;

public class CreateProfitModelAdapter extends RecyclerView.Adapter<CreateProfitModelAdapter.CreateProfitModeViewHolder>{
    private Context context;
    private List<CreateProfitModelDTO.ProfitDetailBean> list;
    /**
     * Selects which group of list this adapter shows and which row of the values table its edits
     * go to. A value of 0 also picks the top edit-box background; any other value picks the bottom
     * one.
     */
    private int index = 0;
    public CreateProfitModelAdapter(Context context, List<CreateProfitModelDTO.ProfitDetailBean> list, int index) {
        this.context = context;
        this.list = list;
        this.index = index;
    }

    @NonNull
    @Override
    public CreateProfitModeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated without a parent, so the item root's XML layout_ attributes are not turned into
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_create_profit_model_item,null,false);
        return new CreateProfitModeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final CreateProfitModeViewHolder createProfitModeViewHolder, final int position) {
        if (index == 0){
            createProfitModeViewHolder.rate.setBackgroundResource(R.drawable.bg_edit_create_model_top);
        }else {
            createProfitModeViewHolder.rate.setBackgroundResource(R.drawable.bg_edit_create_model_bottom);
        }
        createProfitModeViewHolder.type.setText(list.get(index).getValue().get(position).getProfitName());
        createProfitModeViewHolder.danwei.setText(list.get(index).getValue().get(position).getCompany());
        createProfitModeViewHolder.type_deatils.setText(list.get(index).getValue().get(position).getDescription());
        // min_value shows getMaxValue and max_value shows getValue, each with the unit appended;
        // for example, "5" and "%" give "5%".
        createProfitModeViewHolder.min_value.setText(list.get(index).getValue().get(position).getMaxValue()+list.get(index).getValue().get(position).getCompany());
        createProfitModeViewHolder.max_value.setText(list.get(index).getValue().get(position).getValue()+list.get(index).getValue().get(position).getCompany());
        // The old watcher has to come off before setText. Otherwise the prefill would fire the
        // watcher of the row this holder showed before and write into that row's position in
        // values.
        if (createProfitModeViewHolder.rate.getTag(R.id.rate) instanceof TextWatcher) {
            createProfitModeViewHolder.rate.removeTextChangedListener((TextWatcher) createProfitModeViewHolder.rate.getTag(R.id.rate));
        }
        // The prefill runs while no watcher is attached, so binding alone never changes values;
        // only user edits do.
        createProfitModeViewHolder.rate.setText(list.get(index).getValue().get(position).getMaxValue());
        TextWatcher watcher = new TextWatcher() {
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
                // position is captured at bind time. Because the watcher is replaced on every
                // bind, it always matches the row currently shown.
                CreateEPOSProfitModelActivity.values.get(index).set(position,s.toString());
            }
        };
        createProfitModeViewHolder.rate.addTextChangedListener(watcher);
        createProfitModeViewHolder.rate.setTag(R.id.rate, watcher);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of the selected group's value list, so index must be a valid
        // position in list.
        return list.get(index).getValue().size();
    }

    class CreateProfitModeViewHolder extends RecyclerView.ViewHolder{
        TextView type;
        TextView type_deatils;
        TextView min_value;
        TextView max_value;
        EditText rate;
        TextView danwei;
        public CreateProfitModeViewHolder(@NonNull View itemView) {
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
