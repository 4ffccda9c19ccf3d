// Stand-in for Android-PickerView's com.bigkoo.pickerview.listener.OnOptionsSelectListener
// (own code written from this app's callers; not the library's source).
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Gets the picked index of each level (0 for a level the picker does not have) on submit. */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
