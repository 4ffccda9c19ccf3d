package com.tallanex.liandongyzg.fragment;

/**
 * 待发货：the third tab of MyOrderListActivity, the orders of status "1".
 */
public class WaitDeliverFragment extends OrderAllFragment {

    public WaitDeliverFragment() {
        status = "1";
    }
}
