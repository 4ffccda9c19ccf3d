/*
 * Backs a list-style view of business config entries, where each row shows a title, a second title
 * and an image. getView recycles the offered row when there is one and otherwise inflates and tags
 * a new one with its holder. It then writes the business name and the extends2 text, and loads the
 * image URL through Glide.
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

public class HomeTopAdapter extends BaseAdapter {
    private Context context;
    private List<PmsAppBusinessConfig> list;

    /**
     * Unlike the other adapters here, this takes the list first and the context second.
     */
    public HomeTopAdapter(List<PmsAppBusinessConfig> list, Context context) {
        this.list = list;
        this.context = context;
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
        HomeTopViewHolder holder = null;
        View view = null;
        // The holder is made only with a new row. A recycled row brings its holder back through
        // getTag.
        if (convertView == null) {
            holder = new HomeTopViewHolder();
            //加载布局
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_top_item, null);
            holder.title = (TextView) view.findViewById(R.id.title);
            holder.second_title = (TextView) view.findViewById(R.id.second_title);
            holder.image = (ImageView) view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HomeTopViewHolder) view.getTag();
        }

        //赋值
        holder.title.setText(list.get(position).getBusinessname());

        // The second title is taken from the entry's extends2 field.
        holder.second_title.setText(list.get(position).getExtends2());
        // Each call reloads the image, so a recycled row does not keep a picture from its earlier
        // position.
        Glide.with(context)
                .load(list.get(position).getImageurl())
                .into(holder.image);

        return view;
    }

    class HomeTopViewHolder {
        TextView title;
        TextView second_title;
        ImageView image;
    }
}
