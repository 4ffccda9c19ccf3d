/*
 * Builds RecyclerView cards from BusinessSchoolDTO.InfosDTO entries. Glide loads each picture URL
 * into the card's icon, and text views show the creation time, two extra fields and the content. A
 * tap on the card's click layout passes its position to a listener of type
 * DailyPrintAdapter.OnPicClickListener, which is the type setOnPicClickListener accepts.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.BusinessSchoolDTO;

import java.util.List;

public class BusinessSchoolAdapter extends RecyclerView.Adapter<BusinessSchoolAdapter.BusinessSchoolViewHolder> {
    private Context context;
    private List<BusinessSchoolDTO.InfosDTO> listBeans;
    /**
     * Declared with DailyPrintAdapter's interface, so callers register that type rather than this
     * class's own OnPicClickListener.
     */
    private DailyPrintAdapter.OnPicClickListener onPicClickListener;

    public BusinessSchoolAdapter(Context context, List<BusinessSchoolDTO.InfosDTO> listBeans) {
        this.context = context;
        this.listBeans = listBeans;
    }

    @Override
    public BusinessSchoolViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_business_school_item, parent, false);
        return new BusinessSchoolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BusinessSchoolViewHolder holder, final int position) {
        // Glide ties the load to the context and puts the image into the holder's ImageView,
        // replacing whatever that recycled holder showed before.
        Glide.with(context).load(listBeans.get(position).getPicUrl()).into(holder.title_icon);
        holder.time.setText(listBeans.get(position).getCreateTime());
        holder.real_name.setText(listBeans.get(position).getExtends1());
        holder.company_profile.setText(listBeans.get(position).getContent());
        holder.Views.setText(listBeans.get(position).getExtends2());
        // A new listener on every bind keeps the reported position in step with recycled holders.
        // onPicClickListener must be set before a tap because it is called without a guard.
        holder.click_laypot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPicClickListener.onPicClick(position, view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listBeans.size();
    }

    class BusinessSchoolViewHolder extends RecyclerView.ViewHolder {
        private TextView company_profile;
        private TextView real_name;
        private TextView Views;
        private TextView time;
        private ImageView title_icon;
        private RelativeLayout click_laypot;

        public BusinessSchoolViewHolder(View view) {
            super(view);
            company_profile = view.findViewById(R.id.company_profile);
            real_name = view.findViewById(R.id.real_name);
            Views = view.findViewById(R.id.Views);
            time = view.findViewById(R.id.time);
            title_icon = view.findViewById(R.id.title_icon);
            // The click_laypot field holds the view with id click_layout.
            click_laypot = view.findViewById(R.id.click_layout);
        }
    }

    public interface OnPicClickListener {//设置点击事件监听
        void onPicClick(int position, View view);
    }

    public void setOnPicClickListener(DailyPrintAdapter.OnPicClickListener onPicClickListener) {
        this.onPicClickListener = onPicClickListener;
    }
}
