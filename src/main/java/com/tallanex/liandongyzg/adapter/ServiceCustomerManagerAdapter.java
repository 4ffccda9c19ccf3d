/*
 * Fills a ListView with one row per ServiceCustomerManageDTO.ListBean, showing the corporation
 * name with the agent number, the phone, and whether the two rules read from getEPosRule and
 * getDPosRule are configured. getView inflates a row only when no recycled view is passed in, and
 * caches its views in a ServiceCustomerViewHolder stored as the row's tag. Every field is rebound
 * on each call, so a reused row shows the current item. Taps on the two state labels are forwarded
 * with the row position to the callbacks registered through the setters, while the phone icon
 * opens the dialer directly.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.ServiceCustomerManageDTO;
import com.tallanex.liandongyzg.utils.FormatTools;

import java.util.List;

public class ServiceCustomerManagerAdapter extends BaseAdapter {
    private Context context;

    /**
     * Kept by reference from the constructor, so edits the owner makes through the same list
     * object are what getCount and getView read next.
     */
    private List<ServiceCustomerManageDTO.ListBean> list;

    public ServiceCustomerManagerAdapter(Context context, List<ServiceCustomerManageDTO.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Read when a tap happens, not when the row is bound, so a callback set after the rows are
     * drawn still gets later taps. While it is null, taps on epos_state do nothing.
     */
    public onEposItemClick onEposItemClick;
    public onDposItemClick onDposItemClick;

    public void setOnEposItemClick(com.tallanex.liandongyzg.adapter.ServiceCustomerManagerAdapter.onEposItemClick onEposItemClick) {
        this.onEposItemClick = onEposItemClick;
    }

    public void setOnDposItemClick(com.tallanex.liandongyzg.adapter.ServiceCustomerManagerAdapter.onDposItemClick onDposItemClick) {
        this.onDposItemClick = onDposItemClick;
    }

    public interface onEposItemClick {
        void onEposClick(int index, View view);
    }

    public interface onDposItemClick {
        void onDposClick(int index, View view);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    /**
     * The id is just the position, so it does not follow an item when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ServiceCustomerViewHolder holder;
        if (convertView == null) {
            holder = new ServiceCustomerViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_service_customer_manager_item, null);
            holder.name = convertView.findViewById(R.id.service_customer_name);
            holder.phoneNumber = convertView.findViewById(R.id.phone_number);
            holder.time = convertView.findViewById(R.id.time);
            holder.phone_call = convertView.findViewById(R.id.phone_call);
            holder.epos_config = convertView.findViewById(R.id.epos_config);
            holder.epos_state = convertView.findViewById(R.id.epos_state);
            holder.big_config = convertView.findViewById(R.id.big_config);
            holder.big_state = convertView.findViewById(R.id.big_state);
            convertView.setTag(holder);
        } else {
            holder = (ServiceCustomerViewHolder) convertView.getTag();
        }

        // Null and empty names both fall back to the fixed placeholder, and the agent number
        // follows a '|' in either case. For example, name A with agent number 1001 gives A|1001.
        if (list.get(position).getCorporationName() != null && !"".equals(list.get(position).getCorporationName())) {
            holder.name.setText(list.get(position).getCorporationName() + "|" + list.get(position).getAgentNumber());
        } else {
            holder.name.setText("未实名" + "|" + list.get(position).getAgentNumber());
        }

        if (list.get(position).getCorporationPhone() != null && !"".equals(list.get(position).getCorporationPhone())) {
            holder.phoneNumber.setText(FormatTools.getHideStr(list.get(position).getCorporationPhone(), 3, 4));
        } else {
            holder.phoneNumber.setText("");
        }

        // Only the exact string "1" counts as configured. Null, empty or any other value shows the
        // not-configured pair of labels.
        if ("1".equals(list.get(position).getEPosRule())) {
            holder.epos_config.setText("已配置");
            holder.epos_state.setText("点击查看");
        } else {
            holder.epos_config.setText("未配置");
            holder.epos_state.setText("去设置");
        }

        if ("1".equals(list.get(position).getDPosRule())) {
            holder.big_config.setText("已配置");
            holder.big_state.setText("点击查看");
        } else {
            holder.big_config.setText("未配置");
            holder.big_state.setText("去设置");
        }

        // Listeners are replaced on every bind, so a recycled row reports the position captured
        // from the final parameter for its current item rather than the position it was first
        // drawn for.
        holder.epos_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEposItemClick != null) {
                    onEposItemClick.onEposClick(position, v);
                }
            }
        });

        holder.big_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDposItemClick != null) {
                    onDposItemClick.onDposClick(position, v);
                }
            }
        });

        holder.phone_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null phone passes the first test but fails the null check, so both null and
                // empty reach the toast. ACTION_DIAL only opens the dialer with the number filled
                // in and does not place the call.
                if (!"".equals(list.get(position).getCorporationPhone()) && list.get(position).getCorporationPhone() != null) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + list.get(position).getCorporationPhone()));
                    context.startActivity(intent);
                } else {
                    Toast.makeText(context, "未获取到手机号", Toast.LENGTH_SHORT).show();
                }
            }
        });
        return convertView;
    }

    class ServiceCustomerViewHolder {
        TextView name, phoneNumber, time, epos_state, epos_config, big_state, big_config;
        ImageView phone_call;
    }
}
