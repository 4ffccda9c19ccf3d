package com.tallanex.liandongyzg.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter whose last entry is the hint ("--请选择行业--"): the spinner can show it as the
 * selected text, but the drop-down list leaves it out.
 */
public class SimpleArrayAdapter<T> extends ArrayAdapter<T> {

    public SimpleArrayAdapter(Context context, List<T> objects) {
        super(context, android.R.layout.simple_spinner_item, objects);
    }

    @Override
    public int getCount() {
        // 最后一项是提示语，不在下拉列表中
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
