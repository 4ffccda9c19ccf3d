/*
 * Shows position entries as a RecyclerView menu. Each row shows the entry's key and is styled as
 * selected or not from a parallel list of flags that the caller owns. The adapter never changes
 * those flags, so to change the selection the caller updates the flags and asks the adapter to
 * rebind. Row taps go to the listener registered through setOnItemClickListener.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MenuDTO;

import java.util.List;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder>{

    private Context context;
    private List<MenuDTO.PosListBean> list;
    /**
     * Selection flags are read by the same index as list, so this list needs at least as many
     * entries as list, because the row count comes only from list.
     */
    private List<Boolean> isChoice;
    /**
     * Color resource id, resolved through the context only for selected rows.
     */
    private int color;
    /**
     * Background resource id for rows that are not selected; selected rows always use the fixed
     * tab background.
     */
    private int image;
    public MenuAdapter(Context context, List<MenuDTO.PosListBean> list,List<Boolean> isChoice,int color ,int image){
        this.context = context;
        this.list = list;
        this.isChoice = isChoice;
        this.color = color;
        this.image = image;

    }
    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_menu_item,parent,false);
        MenuViewHolder holder = new MenuViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        holder.menu_name.setText(list.get(position).getKey());
        // A new click listener is attached at every bind, replacing the one the row held before,
        // so a recycled row reports its current position.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(holder.itemView,position);
            }
        });

        // Every bind sets all four properties: color, typeface, size and background. For example,
        // a row bound as selected and later reused for an unselected entry goes back to white
        // normal text at 12 with the caller's background.
        if(isChoice.get(position)){
            holder.menu_name.setTextColor(context.getColor(color));
            holder.menu_name.setTypeface(Typeface.DEFAULT_BOLD);
            holder.menu_name.setTextSize(14);
            holder.img_bak.setBackgroundResource(R.mipmap.tab_bak_p);
        }else {
            holder.menu_name.setTextColor(Color.parseColor("#ffffff"));
            holder.menu_name.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
            holder.menu_name.setTextSize(12);
            holder.img_bak.setBackgroundResource(image);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class MenuViewHolder extends RecyclerView.ViewHolder{
        TextView menu_name;
        RelativeLayout img_bak;
        RelativeLayout father_layout;
        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            menu_name = itemView.findViewById(R.id.menu_name);
            father_layout = itemView.findViewById(R.id.father_layout);
            img_bak = itemView.findViewById(R.id.image_bak);
        }
    }
    private MenuAdapter.OnItemClickListener onItemClickListener;
    public interface OnItemClickListener{
        void onItemClick(View v,int posiotion);
    }
    public  void  setOnItemClickListener(MenuAdapter.OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }
}
