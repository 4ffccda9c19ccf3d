/*
 * Supplies a list-style view with one picture per notice entry. getView inflates a row only when
 * none is offered for reuse, and keeps its image view in a holder set as the row's tag. It then
 * loads the entry's picture URL with Glide, so the text of the notice is not shown. Item ids are
 * simply positions.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.PmsAppNotice;

import java.util.List;

public class HomePicAdapter extends BaseAdapter {
    private Context context;
    private List<PmsAppNotice> list;

    public HomePicAdapter(Context context, List<PmsAppNotice> list) {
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
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        String picUrl = list.get(position).getPicUrl();//图片
        View view = null;
        HomePicViewHolder holder = null;
        // New rows are inflated and tagged with their holder. Reused rows take the holder back
        // from the tag.
        if (convertView == null) {
            holder = new HomePicViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.layout_home_pic_item, null);
            holder.imageView = (ImageView) view.findViewById(R.id.pic_image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (HomePicViewHolder) view.getTag();
        }


        // The image view is always reloaded, because a reused row still shows the picture of its
        // earlier position until Glide replaces it.
        Glide.with(context)
                .load(list.get(position).getPicUrl())
                .into(holder.imageView);

        return view;
    }

    class HomePicViewHolder {
        ImageView imageView;
    }

}
