/*
 * Shows the child list for one profit group inside a row of CreateProfitModelRecycleAdapter. Each
 * entry shows its name, two reference values, unit and own profit, with an input prefilled from
 * getMaxValue. Edits go to CreateEPOSProfitModelActivity.values.get(type) at the row's position,
 * where type is the group's position in the parent list. Each holder keeps its current watcher, so
 * a rebind detaches it before changing the text.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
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

public class CreateProfitModelChildAdapter extends RecyclerView.Adapter<CreateProfitModelChildAdapter.CreateProfitModelChildViewHolder> {
    private Context context;
    private List<CreateProfitModelDTO.ProfitDetailBean.ValueBean> list;
    /**
     * Index of this group in the values table; the parent adapter passes its row position here.
     */
    private int type = 0;

    public CreateProfitModelChildAdapter(Context context, List<CreateProfitModelDTO.ProfitDetailBean.ValueBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @NonNull
    @Override
    public CreateProfitModelChildViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with no parent, so the item root's XML layout_ attributes are not applied as
        // layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_create_profit_model_item, null);
        return new CreateProfitModelChildViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CreateProfitModelChildViewHolder createProfitModelChildViewHolder, final int i) {
        createProfitModelChildViewHolder.type.setText(list.get(i).getProfitName());
        // minValue shows getMaxValue and maxValue shows getValue, each followed by the unit text.
        createProfitModelChildViewHolder.minValue.setText(list.get(i).getMaxValue() + list.get(i).getCompany());
        createProfitModelChildViewHolder.maxValue.setText(list.get(i).getValue() + list.get(i).getCompany());
        // Detaching before setText keeps the prefill from reaching the watcher of the row this
        // holder last showed, which would overwrite that row's slot in values.
        createProfitModelChildViewHolder.editText.removeTextChangedListener(createProfitModelChildViewHolder.watcher);
        createProfitModelChildViewHolder.editText.setText(list.get(i).getMaxValue());
        createProfitModelChildViewHolder.danwei.setText(list.get(i).getCompany());
        createProfitModelChildViewHolder.my_profit.setText(list.get(i).getMyProfit() + list.get(i).getCompany());
        // A new watcher is built on each bind and captures this row's index i, so edits land at
        // values[type][i] for the row currently shown.
        createProfitModelChildViewHolder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                CreateEPOSProfitModelActivity.values.get(type).set(i, s.toString());
            }
        };
        createProfitModelChildViewHolder.editText.addTextChangedListener(createProfitModelChildViewHolder.watcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Besides the views, the holder keeps the watcher attached to editText so the next bind can
     * detach it.
     */
    class CreateProfitModelChildViewHolder extends RecyclerView.ViewHolder {
        TextView type;
        TextView minValue;
        TextView maxValue;
        EditText editText;
        TextView danwei;
        TextView my_profit;
        TextWatcher watcher;
        public CreateProfitModelChildViewHolder(@NonNull View itemView) {
            super(itemView);

           type = itemView.findViewById(R.id.type);
            minValue = itemView.findViewById(R.id.min_value);
            maxValue = itemView.findViewById(R.id.max_value);
            editText = itemView.findViewById(R.id.rate);
            danwei = itemView.findViewById(R.id.danwei);
            // my_profit is bound to the view with id type_deatils, which shows getMyProfit plus
            // the unit.
            my_profit = itemView.findViewById(R.id.type_deatils);
        }
    }

}
