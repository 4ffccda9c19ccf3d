package com.tallanex.liandongyzg.listener;

/**
 * 宿主 Activity 重新回到前台时通知页面刷新
 */
public interface ReStartListener {
    void reStart();
}
