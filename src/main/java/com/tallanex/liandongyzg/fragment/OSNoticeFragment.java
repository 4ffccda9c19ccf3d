package com.tallanex.liandongyzg.fragment;

/**
 * 平台公告：the fourth message tab, the system notices of type "9".
 */
public class OSNoticeFragment extends ActiveMerchantFragment {

    public OSNoticeFragment() {
        noticeType = "9";
    }
}
