/*
 * Parses the province list from assets with Gson and lays out a title above two equal 300 dp
 * lists. mProvince and mCityNames hold the province being shown and its city names. showCities
 * updates both, once at start for the first province and again on each province tap, and the city
 * tap handler reads them to report the choice.
 */
package com.tallanex.liandongyzg.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tallanex.liandongyzg.jsondto.JsonBean;
import com.tallanex.liandongyzg.net.SelectAreaInterface;
import com.tallanex.liandongyzg.utils.GetJsonDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市选择：左边省份，右边该省的城市（数据来自 assets/province_data.json）。
 * Tapping a city hands the province and the city (their positions and names) to the
 * SelectAreaInterface and closes the dialog.
 */
public class AreaDialog extends Dialog {

    private List<JsonBean> mProvinces;
    /**
     * This is the city adapter's own backing list, so it is cleared and refilled in place rather
     * than replaced.
     */
    private List<String> mCityNames = new ArrayList<>();
    private ArrayAdapter<String> mCityAdapter;
    /**
     * Index into mProvinces of the province whose cities are shown.
     */
    private int mProvince;

    public AreaDialog(Context context, int theme, final SelectAreaInterface selectArea) {
        super(context, theme);
        String json = new GetJsonDataUtil().getJson(context, "province_data.json");
        // The anonymous TypeToken subclass keeps the generic type List<JsonBean> at runtime, so
        // Gson builds JsonBean elements rather than maps.
        mProvinces = new Gson().fromJson(json, new TypeToken<List<JsonBean>>() {
        }.getType());
        List<String> provinceNames = new ArrayList<>();
        for (JsonBean bean : mProvinces) {
            provinceNames.add(bean.getName());
        }

        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        TextView title = new TextView(context);
        title.setText("选择地区");
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        root.addView(title);

        LinearLayout lists = new LinearLayout(context);
        ListView provinceList = new ListView(context);
        provinceList.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, provinceNames));
        ListView cityList = new ListView(context);
        mCityAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, mCityNames);
        cityList.setAdapter(mCityAdapter);
        // Width 0 with weight 1 on each list splits the row into two equal halves, and the height
        // is 300 dp converted to pixels.
        lists.addView(provinceList, new LinearLayout.LayoutParams(0, (int) (300 * density), 1));
        lists.addView(cityList, new LinearLayout.LayoutParams(0, (int) (300 * density), 1));
        root.addView(lists);

        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showCities(position);
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reports in a fixed order (province index, province name, city position, city
                // name) and then dismisses. For the third city of the second province the indices
                // are 1 and 2.
                selectArea.provinceValueListener(mProvince);
                selectArea.provinceTextValueListener(mProvinces.get(mProvince).getName());
                selectArea.cityValueListener(position);
                selectArea.cityTextValueListener(mCityNames.get(position));
                dismiss();
            }
        });
        // Fills the city column for the first province before the dialog shows, which needs the
        // list to hold at least one province.
        showCities(0);
        setContentView(root);
    }

    private void showCities(int province) {
        mProvince = province;
        mCityNames.clear();
        for (int c = 0; c < mProvinces.get(province).getCityList().size(); c++) {
            mCityNames.add(mProvinces.get(province).getCityList().get(c).getName());
        }
        // notifyDataSetChanged makes the city ListView redraw from the refilled list.
        mCityAdapter.notifyDataSetChanged();
    }
}
