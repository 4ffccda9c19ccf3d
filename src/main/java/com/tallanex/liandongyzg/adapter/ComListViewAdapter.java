/*
 * Builds one row per goods type from a DateModel. Each row shows the type's attribute name and a
 * flow layout of tappable labels, one label per attribute value. getView creates the labels and
 * gives each one a LabelClickListener that shares the row's label array and image-url array. A tap
 * restyles the labels so only the tapped one looks selected, then sends a Message to the handler
 * given to the constructor. The message carries the type text, the label text and the matching
 * image url. The first label of each row starts in the selected style.
 */
package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.jsondto.DateModel;
import com.tallanex.liandongyzg.widget.BaseFlowLayout;

import java.util.List;

public class ComListViewAdapter extends BaseAdapter {
    private DateModel dateModel;
    private Context context;
    private List<DateModel.GoodsTypesBean.AttrListBean> lables;
    private BaseFlowLayout mFlowLayout;
    private Handler mHandler;
    private Bundle bundle;
    //选择之后的标记
    private int SELECT_SUCCESS = 0x123;

    public ComListViewAdapter(DateModel dateModel, Context context, Handler mHandler) {
        this.dateModel = dateModel;
        this.context = context;
        this.mHandler = mHandler;
    }

    @Override
    public int getCount() {
        // One row per goods type. getItem and getItemId return placeholders, so callers must read
        // row data from dateModel by position.
        return dateModel.getGoods_types().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and the recycled convertView is not used, so the
        // flow layout below starts empty and its labels are built afresh.
        convertView = LayoutInflater.from(context).inflate(R.layout.emp_dialog_item, null);

        if (convertView != null) {
            //每个类别的名称
            TextView types = (TextView) convertView.findViewById(R.id.type_txt);
            // The trailing " :" stays in the type string, which is also sent in the selection
            // message.
            final String type = dateModel.getGoods_types().get(position).getAttr_name() + " :";
            types.setText(type);
            types.setTextColor((Color.parseColor("#a1a1a1")));
            //每个类别下的标签
            mFlowLayout = (BaseFlowLayout) convertView.findViewById(R.id.news_top_title_base_flowlayout);
            lables = dateModel.getGoods_types().get(position).getAttr_list();
            if (mFlowLayout.getChildCount() == 0) {
                int length = lables.size();
                TextView[] tv = new TextView[length];
                // list[i] holds the image url for label i, so a label's index in tv is also its
                // url's index in list.
                final String[] list = new String[lables.size()];

                for (int i = 0; i < lables.size(); i++) {
                    tv[i] = (TextView) LayoutInflater.from(context).inflate(R.layout.news_top_title_search_,
                            mFlowLayout, false);
                    //加载子标签
                    if (i == 0) {
                        tv[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                        tv[i].setTextColor(Color.parseColor("#FFFFFF"));
                    } else {
                        tv[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                        tv[i].setTextColor(Color.parseColor("#535353"));
                    }
                    tv[i].setText(lables.get(i).getAttr_value());
                    tv[i].setTag(i);
                    list[i] = lables.get(i).getImg_url();
                    mFlowLayout.addView(tv[i]);
                }

                for (int i = 0; i < tv.length; i++) {
                    // Each label's tag is replaced with the whole label array, so the listener can
                    // reach every sibling from the clicked view and restyle them.
                    tv[i].setTag(tv);
                    // All labels in a row get listeners with the same type text and url array;
                    // which label was tapped is worked out by identity in onClick.
                    tv[i].setOnClickListener(new LabelClickListener(type, list));
                }
            }
        }
        return convertView;
    }

    //点击设置子标签的点击事件
    class LabelClickListener implements View.OnClickListener {

        private String type;
        private String[] type_url;

        public LabelClickListener(String type, String[] type_url) {
            this.type = type;
            this.type_url = type_url;
        }


        @Override
        public void onClick(View view) {

            // The tag holds the row's full label array, and the clicked view's index in it picks
            // the url; for example, tapping the third label sends list[2] as type_url.
            TextView[] tvs = (TextView[]) view.getTag();
            TextView temp = (TextView) view;
            for (int i = 0; i < tvs.length; i++) {
                if (temp.equals(tvs[i])) {
                    //点击后的状态
                    tvs[i].setBackgroundResource(R.drawable.news_top_title_search_label_bg);
                    tvs[i].setTextColor(Color.parseColor("#FFFFFF"));
                    //通知消息刷新型号
                    Message message = new Message();
                    // bundle is an adapter field that is overwritten on each tap; the message sent
                    // below carries the new one.
                    bundle = new Bundle();
                    bundle.putString("type", type);
                    bundle.putString("type_name", ((TextView) temp).getText().toString());
                    bundle.putString("type_url", type_url[i]);
                    message.setData(bundle);
                    message.what = SELECT_SUCCESS;
                    mHandler.sendMessage(message);

                } else {
                    //没有点击时的状态
                    tvs[i].setBackgroundResource(R.drawable.news_top_title_search_bg);
                    tvs[i].setTextColor(Color.parseColor("#535353"));
                }
            }


        }
    }
}
