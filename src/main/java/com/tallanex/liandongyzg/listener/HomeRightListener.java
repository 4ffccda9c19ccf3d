/*
 * A single-method callback with no arguments or result, so a lambda can implement it.
 */
package com.tallanex.liandongyzg.listener;

/**
 * 首页标题栏右侧按钮点击
 */
public interface HomeRightListener {
    void onRightCLick();
}
