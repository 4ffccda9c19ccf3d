package com.tallanex.liandongyzg.widget;

import android.content.Context;
import android.widget.PopupWindow;

/**
 * 机构标题弹窗：a popup window under the title of the profit-model screen. The screen keeps a
 * field of this type only.
 */
public class OrganizationTitlePopup extends PopupWindow {

    public OrganizationTitlePopup(Context context) {
        super(context);
    }
}
