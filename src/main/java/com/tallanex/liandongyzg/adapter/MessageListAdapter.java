/*
 * Shows notice entries in a RecyclerView, with one row per entry holding its title, body and
 * creation time. The rows come from the extends1, extends2 and createTime fields. Rows are read
 * from the caller's list at each bind, so the caller's changes appear after it notifies the
 * adapter. Row taps go to the OnItemClick callback registered through setOnItemClick, with the
 * tapped view and the bound position.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.MsgResponseDTO;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListViewHolder>{

    private Context context;
    private List<MsgResponseDTO.ListnoticeBean> listnoticeBeans;

    public MessageListAdapter(Context context,List<MsgResponseDTO.ListnoticeBean> listnoticeBeans){
        this.context = context;
        this.listnoticeBeans = listnoticeBeans;

    }
    @NonNull
    @Override
    public MessageListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view  = LayoutInflater.from(context).inflate(R.layout.layout_instant_item,parent,false);
        MessageListViewHolder holder = new MessageListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListViewHolder holder, final int position) {

        // All three texts are set on every bind, overwriting whatever a recycled row showed
        // before.
        holder.msg_title.setText(listnoticeBeans.get(position).getExtends1());
        holder.msg_content.setText(listnoticeBeans.get(position).getExtends2());
        holder.msg_data.setText(listnoticeBeans.get(position).getCreateTime());
        // The whole row is the tap target, and the listener is replaced at each bind so it carries
        // the position this row is now bound to.
        holder.father_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onItemClick.onItemClick(v,position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly, so an empty list shows no rows.
        return listnoticeBeans.size();
    }
    class MessageListViewHolder extends RecyclerView.ViewHolder{

        TextView msg_title;
        TextView msg_content;
        TextView msg_data;
        LinearLayout detail_layout;
        RelativeLayout father_layout;
        public MessageListViewHolder(@NonNull View itemView) {
            super(itemView);
            msg_title = itemView.findViewById(R.id.msg_title);
            msg_content = itemView.findViewById(R.id.msg_content);
            msg_data = itemView.findViewById(R.id.msg_data);
            detail_layout = itemView.findViewById(R.id.detail_layout);
            father_layout = itemView.findViewById(R.id.father_layout);
        }
    }
    private MessageListAdapter.OnItemClick onItemClick;
    public interface OnItemClick{
        void onItemClick(View v,int position);
    }
    public  void  setOnItemClick(MessageListAdapter.OnItemClick onItemClick){
        this.onItemClick = onItemClick;
    }
}
