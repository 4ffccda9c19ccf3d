package com.tallanex.liandongyzg.fragment;

/**
 * 待付款：the second tab of MyOrderListActivity, the orders of status "0".
 */
public class WaitPayFragment extends OrderAllFragment {

    public WaitPayFragment() {
        status = "0";
    }
}
