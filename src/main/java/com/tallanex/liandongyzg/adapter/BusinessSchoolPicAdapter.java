/*
 * Shows a RecyclerView of images, one for each URL string in listBeans. Glide loads each image
 * into the iv_pos view of layout_business_pic_item. Holders look up their ImageView once when
 * created, and binding only starts the load for that position.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;

import java.util.List;

public class BusinessSchoolPicAdapter extends RecyclerView.Adapter<BusinessSchoolPicAdapter.PicViewHolder> {
    private Context context;
    private List<String> listBeans;

    public BusinessSchoolPicAdapter(Context context, List<String> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public PicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_business_pic_item, parent, false);
        return new PicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PicViewHolder holder, int position) {
        // Each bind starts a new load into the same ImageView, so a recycled holder gets the
        // current position's image.
        Glide.with(context).load(listBeans.get(position)).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so the same id can refer to a different URL after the list changes.
        return position;
    }

    class PicViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public PicViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.iv_pos);
        }
    }
}
