/*
 * Binds one group's list of profit detail values into a RecyclerView. Each row shows a name,
 * amounts with the unit appended, the tariff rate in an editable field and a my-profit figure.
 * Edits are written straight into the static ModelDetailActivity.values table: row i of this
 * adapter updates values.get(type) at index i. For that to work, the outer list must already hold
 * an inner list at index type that is at least as long as this adapter's list. Each holder keeps
 * the TextWatcher it currently has attached, so a rebind can detach it before refilling the field
 * and attach a fresh one for the new position.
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

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.ModelDetailActivity;
import com.tallanex.liandongyzg.jsondto.ModelDetailDTO;

import java.util.List;

public class ProfitModelDetailChildAdapter extends RecyclerView.Adapter<ProfitModelDetailChildAdapter.ProfitModelDetailChildViewHolder> {

    private Context context;
    private List<ModelDetailDTO.ProfitDetailBean.ValueBean> list;
    /**
     * Selects which inner list of ModelDetailActivity.values this adapter's edits go to.
     */
    private int type;

    public ProfitModelDetailChildAdapter(Context context, List<ModelDetailDTO.ProfitDetailBean.ValueBean> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    @Override
    public ProfitModelDetailChildViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_create_profit_model_item, null);
        ProfitModelDetailChildViewHolder holder = new ProfitModelDetailChildViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ProfitModelDetailChildViewHolder holder, final int i) {
        holder.type.setText(list.get(i).getProfitName());
        holder.minValue.setText(list.get(i).getMaxValue() + list.get(i).getCompany());
        holder.maxValue.setText(list.get(i).getStandardRate() + list.get(i).getCompany());
        // The old watcher must be removed before setText: it captured the previous position, so
        // the refill would otherwise write this row's rate into another row's slot. For example, a
        // holder bound to row 2 and then rebound to row 5 would put row 5's rate into slot 2.
        if (holder.watcher != null) {
            holder.editText.removeTextChangedListener(holder.watcher);
        }
        // No watcher is attached at this point, so filling the field does not write back into the
        // values table.
        holder.editText.setText(list.get(i).getTariffRate());
        holder.danwei.setText(list.get(i).getCompany());
        holder.my_profit.setText(list.get(i).getMyProfit() + list.get(i).getCompany());

        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every keystroke stores the whole current text; List.set only replaces, so index
                // i must already exist in the inner list or this throws.
                ModelDetailActivity.values.get(type).set(i, editable.toString());
            }
        };
        holder.editText.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ProfitModelDetailChildViewHolder extends RecyclerView.ViewHolder {

        TextView type;
        TextView minValue;
        TextView maxValue;
        EditText editText;
        TextView danwei;
        TextView my_profit;
        /**
         * The watcher currently attached to editText, or null before the first bind.
         */
        TextWatcher watcher;

        public ProfitModelDetailChildViewHolder(View view) {
            super(view);
            type = (TextView) view.findViewById(R.id.type);
            minValue = (TextView) view.findViewById(R.id.min_value);
            maxValue = (TextView) view.findViewById(R.id.max_value);
            editText = (EditText) view.findViewById(R.id.rate);
            danwei = (TextView) view.findViewById(R.id.danwei);
            my_profit = (TextView) view.findViewById(R.id.my_profit);
        }
    }
}
