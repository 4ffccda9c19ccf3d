/*
 * Binds only IntroduceCardActivity's top bar field from a root view, by default the window's decor
 * view. The activity finds its other views in init. unbind nulls the field and throws if called
 * again.
 */
package com.tallanex.liandongyzg.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.widget.TopBarView;

public class IntroduceCardActivity_ViewBinding implements Unbinder {
    private IntroduceCardActivity target;

    public IntroduceCardActivity_ViewBinding(IntroduceCardActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IntroduceCardActivity_ViewBinding(IntroduceCardActivity target, View source) {
        this.target = target;

        // Throws, naming mTopBar, if the layout has no topbar ID or it is not a TopBarView.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", TopBarView.class);
    }

    @Override
    public void unbind() {
        IntroduceCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
    }
}
