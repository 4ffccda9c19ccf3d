// Stand-in for SlidingMenu's com.jeremyfeinstein.slidingmenu.lib.SlidingMenu
// (own code written from this app's callers; not the library's source).
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A side panel over an activity's content. attachToActivity puts the activity's content inside
 * this layout; the menu view (setMenu) then shows at the left or right edge (setMode) when opened
 * by showMenu / toggle or, if sliding is enabled, by a swipe towards the menu's side. The content
 * beside it is dimmed by the fade degree, and a tap on it closes the menu.
 */
public class SlidingMenu extends FrameLayout {

    public static final int RIGHT = 1;
    public static final int TOUCHMODE_FULLSCREEN = 1;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenListener {
        void onOpen();
    }

    private final View dim;
    private View menu;
    /** RIGHT, or 0 for the left edge. */
    private int mode;
    private int menuWidth;
    private boolean slidingEnabled = true;
    private OnOpenListener onOpenListener;
    private final int touchSlop;
    private float downX;
    private float downY;

    public SlidingMenu(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        menuWidth = getResources().getDisplayMetrics().widthPixels * 2 / 3;
        dim = new View(context);
        dim.setVisibility(GONE);
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFadeDegree(0.5f);
    }

    /** Whether a swipe opens and closes the menu. */
    public void setSlidingEnabled(boolean enabled) {
        slidingEnabled = enabled;
    }

    /** RIGHT for the right edge, 0 for the left. */
    public void setMode(int mode) {
        this.mode = mode;
        placeMenu();
    }

    /** Only TOUCHMODE_FULLSCREEN is used: a swipe anywhere over the content counts. */
    public void setTouchModeAbove(int touchMode) {
    }

    /** The menu has no shadow in this stand-in. */
    public void setShadowWidthRes(int resId) {
    }

    /** How dark the content gets while the menu shows, 0 to 1. */
    public void setFadeDegree(float degree) {
        dim.setBackgroundColor(Color.argb((int) (degree * 255), 0, 0, 0));
    }

    /** Menu width = screen width less this offset. */
    public void setBehindOffsetRes(int resId) {
        menuWidth = getResources().getDisplayMetrics().widthPixels
                - getResources().getDimensionPixelSize(resId);
        placeMenu();
    }

    public void setBehindWidthRes(int resId) {
        menuWidth = getResources().getDimensionPixelSize(resId);
        placeMenu();
    }

    /** The menu does not scroll with the content in this stand-in. */
    public void setBehindScrollScale(float scale) {
    }

    /** The selection mark of the library's menu is not drawn in this stand-in. */
    public void setSelectedView(View view) {
    }

    public void setMenu(int layoutResId) {
        if (menu != null) {
            removeView(menu);
        }
        menu = LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
        // A tap on the menu's empty parts stays in the menu.
        menu.setClickable(true);
        menu.setVisibility(GONE);
        addView(menu);
        placeMenu();
    }

    public View getMenu() {
        return menu;
    }

    public void setOnOpenListener(OnOpenListener listener) {
        onOpenListener = listener;
    }

    /** Moves the activity's content into this layout, under the menu. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        addView(content, 0, content.getLayoutParams());
        contentParent.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // Callers may attach while the content is being measured (a ViewPager page's
        // onCreateView); that pass then skips the moved content, so ask for another one.
        post(new Runnable() {
            @Override
            public void run() {
                requestLayout();
            }
        });
    }

    private boolean menuShown() {
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (menu == null || menuShown()) {
            return;
        }
        menu.setVisibility(VISIBLE);
        dim.setVisibility(VISIBLE);
        if (onOpenListener != null) {
            onOpenListener.onOpen();
        }
    }

    private void closeMenu() {
        if (menu != null) {
            menu.setVisibility(GONE);
        }
        dim.setVisibility(GONE);
    }

    public void toggle() {
        if (menuShown()) {
            closeMenu();
        } else {
            showMenu();
        }
    }

    private void placeMenu() {
        if (menu != null) {
            menu.setLayoutParams(new LayoutParams(menuWidth, LayoutParams.MATCH_PARENT,
                    mode == RIGHT ? Gravity.END : Gravity.START));
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return swipe(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        swipe(ev);
        return slidingEnabled && menu != null;
    }

    /** Opens or closes the menu on a sideways swipe; true when the swipe did so. */
    private boolean swipe(MotionEvent ev) {
        if (!slidingEnabled || menu == null) {
            return false;
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getX() - downX;
            if (Math.abs(dx) > touchSlop * 3 && Math.abs(dx) > 2 * Math.abs(ev.getY() - downY)) {
                // A swipe towards the menu's side closes it, away from that side opens it.
                if ((dx > 0) == (mode == RIGHT)) {
                    closeMenu();
                } else {
                    showMenu();
                }
                downX = ev.getX();
                return true;
            }
        }
        return false;
    }
}
