/*
 * Shows agreement names from a list of AuthenticatingResultDTO.AgreementDTO, one
 * layout_authentica_rule_item row each. getView inflates a row only when none is recycled and
 * caches its single text view in a tagged holder. It then sets the entry's agreement name.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.AuthenticatingResultDTO;

import java.util.List;

public class AuthenticaRuleAdapter extends BaseAdapter {
    private Context context;
    private List<AuthenticatingResultDTO.AgreementDTO> list;

    public AuthenticaRuleAdapter(Context context, List<AuthenticatingResultDTO.AgreementDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw entry so callers can reach the whole agreement, not only its name.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RuleViewHolder holder;
        if (convertView == null) {
            holder = new RuleViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_authentica_rule_item, null);
            holder.ruleName = convertView.findViewById(R.id.ruleName);
            convertView.setTag(holder);
        } else {
            holder = (RuleViewHolder) convertView.getTag();
        }
        holder.ruleName.setText(list.get(position).getAgreementName());
        return convertView;
    }

    /**
     * Caches the row's single text view lookup.
     */
    class RuleViewHolder {
        private TextView ruleName;
    }
}
