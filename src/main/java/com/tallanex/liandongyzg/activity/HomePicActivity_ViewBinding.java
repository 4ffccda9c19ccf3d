/*
 * Binds HomePicActivity's four view fields by ID from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. unbind nulls the fields and
 * may be called only once.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class HomePicActivity_ViewBinding implements Unbinder {
    private HomePicActivity target;

    public HomePicActivity_ViewBinding(HomePicActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HomePicActivity_ViewBinding(HomePicActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing or the view has the wrong type,
        // naming the field from this string in the error.
        target.topBarView = Utils.findRequiredViewAsType(source, R.id.topBarView, "field 'topBarView'", TopBarView.class);
        target.pic_image = Utils.findRequiredViewAsType(source, R.id.pic_image, "field 'pic_image'", ImageView.class);
        target.pb_loading = Utils.findRequiredViewAsType(source, R.id.pb_loading, "field 'pb_loading'", ProgressBar.class);
        target.screenLayout = Utils.findRequiredViewAsType(source, R.id.screenLayout, "field 'screenLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HomePicActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBarView = null;
        target.pic_image = null;
        target.pb_loading = null;
        target.screenLayout = null;
    }
}
