/*
 * Checks MyOrderListActivity's four status tabs, each a fragment that FragmentFactory hands out
 * under its page position plus 9. Agent 10001 has three orders under the all tab and one in each
 * of the other three, so every tab click is followed by a wait on that page's adapter count. Agent
 * 10002 has none and must get the empty view instead of the list. Each test pauses, stops and
 * destroys its activity in a finally block, even when an assertion fails.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.fragment.FragmentFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** 我的订单: the four status tabs (OrderAllFragment, WaitPayFragment, WaitDeliverFragment, WaitReceiveFragment). */
public class MyOrderListActivityTest extends StandInTest {

    /** The list of the tab at page position (the factory hands out one fragment per page). */
    private static ListView rows(int page) {
        // The key is page plus 9: page 0, all orders, is key 9 and the last page is key 12.
        return FragmentFactory.createFragment(page + 9).getView().findViewById(R.id.common_listview_show);
    }

    private static String orderNumber(ListView list, int row) {
        return rowText(list, row, R.id.order_number);
    }

    @Test
    public void eachTabListsTheOrdersOfItsStatus() throws Exception {
        logIn("10001", "123456");
        ActivityController<MyOrderListActivity> controller = Robolectric.buildActivity(MyOrderListActivity.class).setup();
        try {
            MyOrderListActivity orders = controller.get();
            waitFor(() -> rows(0).getAdapter().getCount() == 3);
            assertEquals("订单号：DD202405060001", orderNumber(rows(0), 0));

            // Tab index i moves to page i + 1, and its underline is the one numbered i + 2.
            int[] tabs = {R.id.id_order_message_ll, R.id.id_super_notice_ll, R.id.id_os_notice_ll};
            int[] lines = {R.id.id_tab_line_2, R.id.id_tab_line_3, R.id.id_tab_line_4};
            // DD202405060001 is both the first of all orders and the single order on the first
            // status tab.
            String[] numbers = {"订单号：DD202405060001", "订单号：DD202405020001", "订单号：DD202404200001"};
            for (int i = 0; i < 3; i++) {
                // Pending main-thread work runs before each click so the previous page has
                // settled.
                shadowOf(Looper.getMainLooper()).idle();
                orders.findViewById(tabs[i]).performClick();
                // Copied into a local so the lambda can capture it.
                int page = i + 1;
                waitFor(() -> rows(page).getAdapter().getCount() == 1);
                assertEquals(numbers[i], orderNumber(rows(page), 0));
                assertEquals(View.VISIBLE, orders.findViewById(lines[i]).getVisibility());
                assertEquals(View.INVISIBLE, orders.findViewById(R.id.id_tab_line_1).getVisibility());
            }
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void anAgentWithoutOrdersSeesTheEmptyState() throws Exception {
        logIn("10002", "123456");
        ActivityController<MyOrderListActivity> controller = Robolectric.buildActivity(MyOrderListActivity.class).setup();
        try {
            // Key 9 is page 0, the all-orders tab.
            View page = FragmentFactory.createFragment(9).getView();
            waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, page.findViewById(R.id.common_listview_show).getVisibility());
        } finally {
            controller.pause().stop().destroy();
        }
    }
}
