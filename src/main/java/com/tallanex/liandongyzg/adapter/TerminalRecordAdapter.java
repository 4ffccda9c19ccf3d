/*
 * Shows a ListView row for each name-and-SN record, with a nested ListView inside the row that
 * lists that record's SN strings through a TerminalRecordDetailsAdapter. The type string, set in
 * the constructor or through setType, picks the row header: "2" shows the receiver name and a
 * visible SN field, and any other value hides that field and shows a fixed SN caption. Each
 * getView call builds a new nested adapter for the row it binds and stores it, with its list, in
 * fields shared by all rows, so those fields hold the row bound last.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.TerminalRecordUpDetailDTO;

import java.util.List;

public class TerminalRecordAdapter extends BaseAdapter {
    private Context context;
    private List<TerminalRecordUpDetailDTO.NameSnListDTO> list;
    private TerminalRecordDetailsAdapter terminalRecordDetailsAdapter; //终端下所有的SN号码
    private List<String> slist;
    private String type;

    public TerminalRecordAdapter(Context context, List<TerminalRecordUpDetailDTO.NameSnListDTO> list,
                                 String type) {
        this.context = context;
        this.list = list;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A row view is inflated only when the ListView offers no recycled view. The holder is
        // stored as the view's tag, so later reuse skips the findViewById lookups.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_terminal_item, null);
            viewHolder.title = convertView.findViewById(R.id.item_title);
            viewHolder.number = convertView.findViewById(R.id.number);
            viewHolder.list_item = convertView.findViewById(R.id.list_item1);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // type must be non-null, because equals is called on it; a null type throws on the first
        // bound row.
        if (type.equals("2")) {
            viewHolder.number.setVisibility(View.VISIBLE);
            // A null name or SN is written as empty text so that a recycled row never keeps the
            // previous record's values.
            if (list.get(position).getAgentName() != null) {
                viewHolder.title.setText("接收人：" + list.get(position).getAgentName());
            } else {
                viewHolder.title.setText("");
            }
            if (list.get(position).getSnNum() != null) {
                viewHolder.number.setText(list.get(position).getSnNum());
            } else {
                viewHolder.number.setText("");
            }
        } else {
            // GONE frees the field's space in the layout, unlike INVISIBLE, so the fixed caption
            // sits alone in the header.
            viewHolder.number.setVisibility(View.GONE);
            viewHolder.title.setText("终端SN号");
        }
        // A nested adapter is attached only when the record has at least one SN. A null or empty
        // list clears the nested ListView's adapter.
        if (list.get(position).getSnList() != null && list.get(position).getSnList().size() > 0) {
            slist = list.get(position).getSnList();
            if (slist != null && slist.size() > 0) {
                terminalRecordDetailsAdapter = new TerminalRecordDetailsAdapter(context, slist);
                viewHolder.list_item.setAdapter(terminalRecordDetailsAdapter);
            }
        } else {
            viewHolder.list_item.setAdapter(null);
        }
        return convertView;
    }

    class ViewHolder {
        TextView title;
        TextView number;
        ListView list_item;
    }

}
