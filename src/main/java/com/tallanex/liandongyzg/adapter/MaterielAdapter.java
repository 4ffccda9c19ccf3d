/*
 * Shows promotional material entries in a list-style view, each with a picture, its text and a
 * copy button. getView reuses an offered row or inflates a new one, with its views cached in a
 * tagged holder. It then sets the text and loads the picture with Glide. Tapping copy puts the
 * entry's text on the clipboard and shows a short toast. Tapping the picture opens
 * PicDetailActivity with the picture URL. Both tap handlers are set again on every call, so a
 * reused row acts on its current entry.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.activity.PicDetailActivity;
import com.tallanex.liandongyzg.jsondto.MaterielDTO;
import com.tallanex.liandongyzg.utils.AppToast;

import java.util.List;

public class MaterielAdapter extends BaseAdapter {
    private Context context;
    private List<MaterielDTO.ContentListBean> listBeans;

    public MaterielAdapter(Context context, List<MaterielDTO.ContentListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public int getCount() {
        return listBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        MaterielViewHolder holder = null;
        if (convertView == null) {
            holder = new MaterielViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_materiel_item, null);
            holder.materiel_icon = (ImageView) view.findViewById(R.id.materiel_icon);
            holder.description = (TextView) view.findViewById(R.id.description);
            holder.copy = (TextView) view.findViewById(R.id.copy);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MaterielViewHolder) view.getTag();
        }

        // The description and the copied text both come from getContent, so what the user sees is
        // what gets copied.
        holder.description.setText(listBeans.get(position).getContent());
        Glide.with(context)
                .load(listBeans.get(position).getPicUrl())
                .into(holder.materiel_icon);

        // setOnClickListener replaces any handler left from the row's earlier position, so the
        // copy uses the current position.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The label is only a description of the clip. The plain content text is what gets
                // pasted. The toast then confirms that the text was copied to the clipboard.
                ClipData clipData = ClipData.newPlainText("Label", listBeans.get(position).getContent());
                clipboardManager.setPrimaryClip(clipData);
                AppToast.showShortText(context, "已复制到粘贴板");
            }
        });

        // This is also rebound on each call, so opening the picture always uses the entry now
        // shown in this row.
        holder.materiel_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicDetailActivity.class);
                // The detail screen receives the picture URL under the key pic; the activity is
                // started from the context given to this adapter.
                intent.putExtra("pic", listBeans.get(position).getPicUrl());
                context.startActivity(intent);
            }
        });

        return view;
    }

    class MaterielViewHolder {
        ImageView materiel_icon;
        TextView description;
        TextView copy;
    }
}
