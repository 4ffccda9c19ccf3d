/*
 * Binds a RecyclerView to ServiceTerminalDTO.AgentActiveDetailsDTO entries, one row per agent,
 * showing its name and a terminal count line. onCreateViewHolder inflates the row, and the holder
 * finds its views once. onBindViewHolder fills in the name and builds the count text, showing 0
 * when the count is missing.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ServiceTerminalDTO;

import java.util.List;

public class ServiceTerminalAdapter extends RecyclerView.Adapter<ServiceTerminalAdapter.ServiceTerminalViewHolder> {
    private Context context;
    /**
     * Shared by reference with the owner, and its size drives getItemCount.
     */
    private List<ServiceTerminalDTO.AgentActiveDetailsDTO> list;

    public ServiceTerminalAdapter(Context context, List<ServiceTerminalDTO.AgentActiveDetailsDTO> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public ServiceTerminalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_service_terminal_item, parent, false);
        return new ServiceTerminalViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ServiceTerminalViewHolder holder, int position) {
        holder.name.setText(list.get(position).getAgentName());

        // Null and empty counts both render as 0 units. Otherwise the raw string goes between the
        // label and the unit, so "12" gives 终端台数:12台.
        if (list.get(position).getTerminalNums() != null && !"".equals(list.get(position).getTerminalNums())) {
            holder.terminal_number.setText("终端台数:" + list.get(position).getTerminalNums() + "台");
        } else {
            holder.terminal_number.setText("终端台数:0台");
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ServiceTerminalViewHolder extends RecyclerView.ViewHolder {
        TextView name, terminal_number;
        RelativeLayout father_layout;

        public ServiceTerminalViewHolder(@NonNull View itemView) {
            super(itemView);
            terminal_number = itemView.findViewById(R.id.terminal_number);
            name = itemView.findViewById(R.id.name);
            father_layout = itemView.findViewById(R.id.father_layout);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int index, View view);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
