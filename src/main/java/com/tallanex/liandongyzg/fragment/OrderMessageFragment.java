package com.tallanex.liandongyzg.fragment;

/**
 * 订单消息：the second message tab, the notices of type "1".
 */
public class OrderMessageFragment extends ActiveMerchantFragment {

    public OrderMessageFragment() {
        noticeType = "1";
    }
}
