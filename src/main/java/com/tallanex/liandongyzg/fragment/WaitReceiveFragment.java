package com.tallanex.liandongyzg.fragment;

/**
 * 待收货：the fourth tab of MyOrderListActivity, the orders of status "2".
 */
public class WaitReceiveFragment extends OrderAllFragment {

    public WaitReceiveFragment() {
        status = "2";
    }
}
