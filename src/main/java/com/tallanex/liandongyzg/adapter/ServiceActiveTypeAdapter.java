/*
 * Shows activity entries in a RecyclerView, each as one text label built from the entry's type and
 * name. Tapping a label first calls the registered listener, then marks only the tapped index as
 * chosen in a selection list shared with the caller. Binding never reads that selection list, so
 * how a choice looks on screen depends on the code that holds the same list.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ActiveTypeDTO;

import java.util.List;

public class ServiceActiveTypeAdapter extends RecyclerView.Adapter<ServiceActiveTypeAdapter.MenuViewHolder> {

    private Context context;
    private List<ActiveTypeDTO.CloudGeneralParameterBean> list;
    /**
     * Selection flags held by reference, written on tap but not read when binding; must be at
     * least as long as list.
     */
    private List<Boolean> isChoice;

    public ServiceActiveTypeAdapter(Context context,List<ActiveTypeDTO.CloudGeneralParameterBean> list,List<Boolean> isChoice){
        this.context = context;
        this.list = list;
        this.isChoice = isChoice;
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_menu_item,parent,false);
        return new MenuViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MenuViewHolder holder, final int position) {
        // Type and name are joined with no separator: type "A" and name "B" show "AB".
        holder.menu_name.setText(list.get(position).getActivityType()+list.get(position).getActivityName());
        holder.menu_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the flags change, so during this callback isChoice
                // still holds the previous selection.
                onItemClickListener.onItemClick(holder.itemView,position);
                // Clears every flag and then sets only the tapped one, leaving at most one true
                // entry. No notify call follows, so the adapter does not rebind any rows here.
                for (int i = 0; i < isChoice.size(); i++) {
                    isChoice.set(i,false);
                }
                isChoice.set(position,true);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the row views once per inflated layout.
     */
    class MenuViewHolder extends RecyclerView.ViewHolder{
        TextView menu_name;
        RelativeLayout father_layout;
        View view;
        public MenuViewHolder(View itemView) {
            super(itemView);
            menu_name = itemView.findViewById(R.id.menu_name);
            father_layout = itemView.findViewById(R.id.father_layout);
            view = itemView.findViewById(R.id.view);
        }
    }

    private OnItemClickListener onItemClickListener;
    public interface OnItemClickListener {
        /**
         * item被点击时的回调函数
         *
         * @param itemView       item对应的view
         * @param position item的位置
         */
        void onItemClick(View itemView, int position);
    }
    /**
     * Replaces any earlier listener; taps read this field when they happen.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
