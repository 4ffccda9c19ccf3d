/*
 * Shows a ListView of agent accounts for reward withdrawal, each row with the account's model
 * name, a check box and an amount field. Row n's check state comes from booleanList.get(n), which
 * callers can swap through setBooleanList. The adapter never changes those flags itself; taps on
 * the box go with the row position to the OnCheckClickListener. setType decides how the amount
 * field is filled: type 1 puts the balance into the field's text, and any other value leaves the
 * text alone and shows the balance in a small hint.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ProfitDrawInfoDTO;

import java.util.List;

public class RewardCashModelAdapter extends BaseAdapter {

    private Context context;
    private List<ProfitDrawInfoDTO.TAgentAccountsBean> list;
    private List<Boolean> booleanList;
    /**
     * Stays 0 until setType is called, so the hint form is used by default.
     */
    private int type;
    private OnCheckClickListener onItemClickListener;


    public RewardCashModelAdapter(Context context, List<ProfitDrawInfoDTO.TAgentAccountsBean> list, List<Boolean> booleanList) {
        this.context = context;
        this.list = list;
        this.booleanList = booleanList;
    }


    /**
     * Only the reference is replaced; nothing is refreshed here, so rows show the new flags the
     * next time getView runs for them.
     */
    public void setBooleanList(List<Boolean> booleanList)
    {
        this.booleanList = booleanList;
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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        RewardCashModeViewHolder holder = null;
        if (convertView == null) {
            holder = new RewardCashModeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_reward_cash_item, viewGroup, false);
            holder.moshi = (TextView) convertView.findViewById(R.id.moshi);
            holder.withdraw_money = (EditText) convertView.findViewById(R.id.withdraw_money);
            holder.check = (CheckBox) convertView.findViewById(R.id.check);
            holder.select_setting_layout = (RelativeLayout) convertView.findViewById(R.id.select_setting_layout);
            convertView.setTag(holder);
        } else {
            holder = (RewardCashModeViewHolder) convertView.getTag();
        }

        // Set on every bind because rows are recycled and would otherwise keep an earlier row's
        // check state.
        holder.check.setChecked(booleanList.get(position));
        holder.moshi.setText(list.get(position).getModel());

        // Type 1 writes the balance into the field as editable text.
        if (type == 1)
        {
            holder.withdraw_money.setText(list.get(position).getInvisibleBalance());
            Log.e("RewardCashModel","money="+list.get(position).getInvisibleBalance());

        }else {
            // The hint wraps the balance between a fixed prefix and suffix; for example, a balance
            // of 50.00 becomes the prefix, then 50.00, then the suffix.
            SpannableString ss = new SpannableString("最多可取出" + list.get(position).getInvisibleBalance() + "元");
            // The second argument true makes 13 a dp size, and the span covers the whole hint, so
            // the hint renders at 13dp whatever the field's text size is.
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
            ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The field's text is not touched in this branch, so any text already in it stays and
            // hides the hint.
            holder.withdraw_money.setHint(new SpannedString(ss));
        }

        // A CheckBox toggles its own checked state on click before this listener runs, so the box
        // changes on screen even if booleanList does not.
        holder.check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(v, position);
            }
        });

        return convertView;
    }

    public void setOnCheckClickListener(OnCheckClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Read on each getView call, so a change shows only when rows are bound again.
     */
    public void setType(int type) {
        this.type = type;
    }

    class RewardCashModeViewHolder {
        TextView moshi;
        EditText withdraw_money;
        CheckBox check;
        RelativeLayout select_setting_layout;
    }

    public interface OnCheckClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnEditChangeListener {
        void onItemClick(int position);
    }

}
