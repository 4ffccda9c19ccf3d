/*
 * Shows a RecyclerView of pictures from the list it is given and reports taps on them to a
 * listener. Binding loads each picture URL with Glide into the row's image view and sets a click
 * handler that passes back the row's position and the tapped view. setOnPicClickListener must be
 * called before any picture can be tapped.
 */
package com.tallanex.liandongyzg.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.BusinessSchoolDTO;

import java.util.List;

public class DailyPrintAdapter extends RecyclerView.Adapter<DailyPrintAdapter.DailyPrintViewHolder> {
    private Context context;
    private List<BusinessSchoolDTO.InfosDTO> listnoticeBeans;
    /**
     * This is set only through setOnPicClickListener, and it is read when a picture is tapped.
     */
    private OnPicClickListener onPicClickListener;

    public DailyPrintAdapter(Context context, List<BusinessSchoolDTO.InfosDTO> listnoticeBeans) {
        this.context = context;
        this.listnoticeBeans = listnoticeBeans;
    }

    @Override
    public DailyPrintViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_daily_print_item, parent, false);
        return new DailyPrintViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DailyPrintViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Disk caching is turned off and the memory cache is kept, so a picture dropped from
        // memory is downloaded again.
        Glide.with(context)
                .load(listnoticeBeans.get(position).getPicUrl())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .into(holder.pic_image);
        // A new handler replaces the old one on each bind, so a recycled row reports its current
        // position.
        holder.pic_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This reports the position as it was at bind time; the lint warning about keeping
                // a bound position is suppressed for that reason. The listener is called with no
                // null check, so it must be set first.
                onPicClickListener.onPicClick(position,v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listnoticeBeans.size();
    }

    public class DailyPrintViewHolder extends RecyclerView.ViewHolder {
        ImageView pic_image;

        public DailyPrintViewHolder(@NonNull View itemView) {
            super(itemView);
            pic_image = itemView.findViewById(R.id.pic_image);
        }
    }

    public void setOnPicClickListener(OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }

    public interface OnPicClickListener {
        void onPicClick(int position,View view);
    }
}
