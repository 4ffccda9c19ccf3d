/*
 * Turns ViewPager visibility hints into two callbacks, firing them only while a view exists.
 * onFragmentFirstVisible fires at most once per instance. onFragmentVisibleChange fires on each
 * show, and on a hide only after a show.
 */
package com.tallanex.liandongyzg.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * 懒加载 Fragment 基类：在 ViewPager 中根据 setUserVisibleHint 回调
 * onFragmentFirstVisible（第一次可见）和 onFragmentVisibleChange（可见状态变化）。
 * 只在视图存在时回调；视图创建时若已可见，立即回调。
 */
public class BaseFragment extends Fragment {

    /**
     * Last state reported; a hide is only reported after a show.
     */
    private boolean isFragmentVisible;
    private boolean isReuseView = true;
    /**
     * Never reset, so the first-visible callback fires once even if the view is rebuilt.
     */
    private boolean isFirstVisible = true;
    private View rootView;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // 视图还没创建时，等 onViewCreated 再处理
        if (rootView == null) {
            return;
        }
        // First-visible runs before the visible change, so subclasses can set up before any
        // reload.
        if (isFirstVisible && isVisibleToUser) {
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if (isVisibleToUser) {
            isFragmentVisible = true;
            onFragmentVisibleChange(true);
            return;
        }
        if (isFragmentVisible) {
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = view;
            if (getUserVisibleHint()) {
                if (isFirstVisible) {
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                isFragmentVisible = true;
                onFragmentVisibleChange(true);
            }
        }
        // If onViewCreated runs again without onDestroyView, reuse passes the first view on
        // instead of the new one.
        super.onViewCreated(isReuseView ? rootView : view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next view creation checks the hint again and reports visible anew.
        rootView = null;
        isFragmentVisible = false;
    }

    /**
     * 是否复用视图，默认复用
     */
    protected void reuseView(boolean isReuse) {
        isReuseView = isReuse;
    }

    /**
     * 可见状态变化：true 可见，false 不可见
     */
    protected void onFragmentVisibleChange(boolean isVisible) {
    }

    /**
     * 第一次可见，可在此加载数据
     */
    protected void onFragmentFirstVisible() {
    }
}
