/*
 * Feeds a ListView with rows built from ActivateAlertDTO.GeneralModelListDTO entries, one
 * layout_activatealert row per entry. getView reuses recycled rows through a holder stored as the
 * tag and fills the holder's text views from the entry. It hides the deadline line and the amount
 * group when their source strings are null or empty. Each copy icon reports its row position to
 * the OnCopyClick listener registered through setOnCopyClick.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ActivateAlertDTO;

import java.util.List;

public class ActivateAlertAdapter extends BaseAdapter {
    private Context context;
    /**
     * The list is held by reference, so count and rows follow whatever it contains when the
     * ListView next asks; changes need notifyDataSetChanged.
     */
    private List<ActivateAlertDTO.GeneralModelListDTO> list;
    private OnCopyClick onCopyClick;

    public ActivateAlertAdapter(Context context, List<ActivateAlertDTO.GeneralModelListDTO> list) {
        this.context = context;
        this.list = list;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ActivateAlertViewHolder holder;
        // For a new row, inflate it and cache all twelve lookups in a holder kept as the tag; a
        // recycled row skips findViewById and reads the holder back.
        if (convertView == null) {
            holder = new ActivateAlertViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_activatealert, parent, false);
            holder.postype = convertView.findViewById(R.id.postype);
            holder.data = convertView.findViewById(R.id.data);
            holder.sn_text = convertView.findViewById(R.id.sn_text);
            holder.current_number = convertView.findViewById(R.id.current_number);
            holder.current_title = convertView.findViewById(R.id.current_title);
            holder.customer_number = convertView.findViewById(R.id.customer_number);
            holder.target_number = convertView.findViewById(R.id.target_number);
            holder.deadline = convertView.findViewById(R.id.deadline);
            holder.title_data = convertView.findViewById(R.id.title_data);
            holder.day_number = convertView.findViewById(R.id.day_number);
            holder.copy_sn = convertView.findViewById(R.id.copy_sn);
            holder.yuan= convertView.findViewById(R.id.yuan);
            convertView.setTag(holder);
        } else {
            holder = (ActivateAlertViewHolder) convertView.getTag();
        }
        // Type and description are joined by two spaces, so "A" and "B" give "A  B".
        holder.postype.setText(list.get(position).getPosType() + "  " + list.get(position).getDescriptionStr());
        holder.data.setText(list.get(position).getCutOffTime());
        holder.sn_text.setText("SN:" + list.get(position).getSerialno());
        holder.current_number.setText(list.get(position).getTransamt());
        holder.current_title.setText(list.get(position).getTitle());
        holder.customer_number.setText(list.get(position).getMerchantcode());
        // The deadline shows only when returnTimeDesc is non-null and non-empty, as that
        // description followed directly by returnTime. Both branches set visibility because a
        // reused row may still carry the previous entry's state.
        if (list.get(position).getReturnTimeDesc() != null && !"".equals(list.get(position).getReturnTimeDesc())) {
            holder.deadline.setText(list.get(position).getReturnTimeDesc() + list.get(position).getReturnTime());
            holder.deadline.setVisibility(View.VISIBLE);
        } else {
            holder.deadline.setVisibility(View.GONE);
        }
        // A non-empty title shows the title, amount and yuan unit views together; otherwise all
        // three are hidden as one group.
        if (list.get(position).getTitle() != null && !"".equals(list.get(position).getTitle())) {
            holder.current_number.setText(list.get(position).getTransamt());
            holder.current_title.setText(list.get(position).getTitle());
            holder.current_title.setVisibility(View.VISIBLE);
            holder.yuan.setVisibility(View.VISIBLE);
            holder.current_number.setVisibility(View.VISIBLE);
        } else {
            holder.current_title.setVisibility(View.GONE);
            holder.yuan.setVisibility(View.GONE);
            holder.current_number.setVisibility(View.GONE);
        }
        // With a max value, for example transamtDesc "Goal " and maxValue "50", the text is "Goal
        // 50"; otherwise only the description is shown.
        if (list.get(position).getMaxValue() != null && !"".equals(list.get(position).getMaxValue())) {
            holder.target_number.setText(list.get(position).getTransamtDesc() + list.get(position).getMaxValue());
        } else {
            holder.target_number.setText(list.get(position).getTransamtDesc());
        }
        holder.title_data.setText(list.get(position).getReturnDayDesc());
        holder.day_number.setText(list.get(position).getReturnDay());
        // The listener is replaced on every bind so a recycled row reports its current position.
        // onCopyClick must be set before any tap because it is called without a null check.
        holder.copy_sn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCopyClick.onCopyClick(position, v);
            }
        });
        return convertView;
    }

    public void setOnCopyClick(OnCopyClick onCopyClick) {
        this.onCopyClick = onCopyClick;
    }

    /**
     * Receives copy-icon taps with the row position and the tapped view.
     */
    public interface OnCopyClick {//激活冲刺集合点击
        void onCopyClick(int position, View view);
    }

    /**
     * Holds one row's looked-up views so rebinding avoids repeated searches.
     */
    class ActivateAlertViewHolder {
        private TextView postype, data, sn_text, current_number, current_title, customer_number, target_number, deadline, title_data, day_number,yuan;
        private ImageView copy_sn;
    }
}
