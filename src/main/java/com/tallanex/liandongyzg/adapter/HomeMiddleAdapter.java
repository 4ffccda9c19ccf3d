/*
 * Feeds a list-style view with business config entries, each shown as a caption under an image.
 * getView reuses a scrolled-off row when one is offered and otherwise inflates a new one. It keeps
 * the looked-up views in a holder stored as the row's tag, then writes the business name and loads
 * the image URL with Glide. Positions double as item ids.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.PmsAppBusinessConfig;

import java.util.List;

public class HomeMiddleAdapter extends BaseAdapter {
    private Context context;
    private List<PmsAppBusinessConfig> list;

    public HomeMiddleAdapter(Context context, List<PmsAppBusinessConfig> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        View view = null;
        HomeMiddleViewHolder holder = null;
        // A null convertView means no row is free for reuse, so a new one is inflated and its
        // views are looked up once.
        if (convertView == null) {
            holder = new HomeMiddleViewHolder();
            //加载布局
            view = LayoutInflater.from(context).inflate(R.layout.new_item_header_tab, null);

            holder.itemText = (TextView) view.findViewById(R.id.itemText);
            holder.itemImage = (ImageView) view.findViewById(R.id.itemImage);

            // The tag carries the holder, so a reused row gets its views back without calling
            // findViewById again.
            view.setTag(holder);
        } else {

            view = convertView;
            holder = (HomeMiddleViewHolder) view.getTag();

        }

        //赋值
        holder.itemText.setText(list.get(position).getBusinessname());
        // Glide cancels any earlier load aimed at this reused image view, so a previous row's
        // image does not arrive late.
        Glide.with(context)
                .load(list.get(position).getImageurl())
                .into(holder.itemImage);
        return view;
    }

    class HomeMiddleViewHolder {
        TextView itemText;
        ImageView itemImage;
    }
}
