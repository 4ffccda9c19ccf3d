/*
 * Shows a RecyclerView row for each terminal record in a settings search result, with the SN and a
 * money line. The money line is the terminal-mode value followed by 元. When an agent service value
 * is present, it is added in blue parentheses through Html.fromHtml. A missing mode falls back to
 * 0.0元.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.SelectSettingSNDTO;

import java.util.List;

public class TerminalSearchAdapter extends RecyclerView.Adapter<TerminalSearchAdapter.TerminalSearchViewHolder> {
    private Context context;
    private List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans;

    public TerminalSearchAdapter(Context context, List<SelectSettingSNDTO.PmsPosInfoListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @NonNull
    @Override
    public TerminalSearchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_terminal_search_item, parent, false);
        TerminalSearchViewHolder searchListViewHolder = new TerminalSearchViewHolder(view);
        return searchListViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull TerminalSearchViewHolder holder, int position) {
        // A null or empty mode shows 0.0元 whatever the agent service value is. For example, mode
        // "99" with service "abc" shows 99元(abc) with the bracketed part in blue, and with an
        // empty service it shows plain 99元.
        if (listBeans.get(position).getTerminalMode() != null && !"".equals(listBeans.get(position).getTerminalMode())) {
            if (listBeans.get(position).getAgentservice() != null && !TextUtils.equals("", listBeans.get(position).getAgentservice())) {
                // Html.fromHtml turns the font tag into a colour span, so only the bracketed
                // service text is coloured.
                holder.service_money.setText(Html.fromHtml(listBeans.get(position).getTerminalMode() + "元<font color=\"#3295F0\">(" + listBeans.get(position).getAgentservice() + ")</font>"));
            } else {
                holder.service_money.setText(listBeans.get(position).getTerminalMode() + "元");
            }
        } else {
            holder.service_money.setText("0.0元");
        }
        // Concatenating with "" converts the SN to a string; a null SN appears as the word null.
        holder.sn_number.setText(listBeans.get(position).getSN() + "");
    }


    @Override
    public int getItemCount() {
        // listBeans must be non-null, because its size is read directly.
        return listBeans.size();
    }

    class TerminalSearchViewHolder extends RecyclerView.ViewHolder {
        TextView sn_number;
        TextView service_money;
        RelativeLayout terminal_search_layout;

        public TerminalSearchViewHolder(View itemView) {
            super(itemView);
            sn_number = itemView.findViewById(R.id.sn_number);
            service_money = itemView.findViewById(R.id.service_money);
            terminal_search_layout = itemView.findViewById(R.id.terminal_search_layout);
        }
    }
}
