/*
 * Covers the order-and-pay path for agent 10001: confirming an order, picking an address, paying
 * by QR code and landing on the success screen, checked against the server's store of orders and
 * vouchers. Each step runs the next screen from the intent the previous one started, captured with
 * next(). The delivery address lives in static InitApplication fields, which the order screen
 * reads. Those fields outlive a test, so they are cleared before each one. The voucher balance in
 * the store is also read after paying, to check how much of it the order used.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.fragment.FragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** 确认订单 → 扫码支付 → 支付成功, with the vouchers of 购机券 (MyDiscountActivity). */
public class OrderEnsureActivityTest extends StandInTest {

    /**
     * The tg* fields are static, so without this reset an address set by one test would let the
     * next test's pay tap go through.
     */
    @Before
    public void noAddressChosen() {
        InitApplication.tgName = null;
        InitApplication.tgMobile = null;
        InitApplication.tgAddress = null;
    }

    /**
     * Builds the extras the order screen needs for one machine; only the price differs between
     * tests.
     */
    private static Intent machine(String price) {
        return new Intent().putExtra("id", "1").putExtra("name", "电签POS").putExtra("price", price);
    }

    /**
     * The one-element array lets the lambda store the intent it polled; the wait ends on the first
     * non-null started activity, which is then returned.
     */
    private Intent next(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void anOrderLeftToPayIsPaidByScanning() throws Exception {
        logIn("10001", "123456");
        ActivityController<OrderEnsureActivity> controller =
                Robolectric.buildActivity(OrderEnsureActivity.class, machine("199.00")).setup();
        OrderEnsureActivity order = controller.get();
        // The 150.00 of vouchers come off the total.
        waitFor(() -> "-¥150.00".equals(text(order, R.id.discount_money)));
        // 199.00 for one machine less 150.00 of vouchers leaves 49.00.
        assertEquals("¥49.00", text(order, R.id.tvew_total_money_show));
        order.findViewById(R.id.plus).performClick();
        assertEquals("x2", text(order, R.id.tv_pos_num));
        // Two machines: 2 × 199.00 = 398.00, less 150.00 of vouchers, gives 248.00.
        assertEquals("¥248.00", text(order, R.id.tvew_total_money_show));
        tap(order, R.id.discount_layout);
        assertEquals(MyDiscountActivity.class.getName(), next(order).getComponent().getClassName());

        tap(order, R.id.tv_pay_show);
        // With no address chosen, the pay tap stops at a toast and never reaches the submit
        // action.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("pmsOrderMainAction/submitOrder.action"));

        // The address comes from the address list.
        tap(order, R.id.rl_address_info);
        MyAddressActivity addresses = Robolectric.buildActivity(MyAddressActivity.class, next(order)).setup().get();
        ListView list = addresses.findViewById(R.id.common_listview_show);
        waitFor(() -> list.getAdapter().getCount() == 2);
        shadowOf(list).performItemClick(0);
        assertTrue(addresses.isFinishing());
        // Pausing and resuming runs the order screen's resume path, after which it shows the
        // address picked on the other screen.
        controller.pause().resume();
        assertEquals("张伟", text(order, R.id.tv_receiver_name));
        assertEquals("北京市朝阳区建国路88号SOHO现代城A座1201", text(order, R.id.tv_address));

        tap(order, R.id.tv_pay_show);
        Intent scan = next(order);
        assertEquals(ScanPayActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals("248.00", scan.getStringExtra("payAmount"));
        String number = scan.getStringExtra("orderNumber");
        JsonObject placed = server.store().find("orders", "id", number);
        assertEquals("0", placed.get("status").getAsString());
        assertEquals("2", placed.get("num").getAsString());
        assertEquals("张伟", placed.get("tgName").getAsString());
        // All 150.00 of vouchers went into the 398.00 order, so nothing is left.
        assertEquals("0.00", server.store().find("discounts", "agentNumber", "10001").get("ticketBalance").getAsString());

        // Not paid yet: the server says so; the payer opens the pay address of the code, and once paid,
        // the success screen closes both screens.
        ScanPayActivity pay = Robolectric.buildActivity(ScanPayActivity.class, scan).setup().get();
        assertEquals("248.00元", text(pay, R.id.pay_money));
        assertEquals(number, text(pay, R.id.order_num));
        assertTrue(((ImageView) pay.findViewById(R.id.qr_image)).getDrawable() != null);
        pay.findViewById(R.id.paid).performClick();
        waitFor(() -> "订单尚未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Opening the code's pay URL acts as the payer paying; the page confirms the order, and
        // the stored status moves from 0 to 1.
        try (InputStream page = new URL(scan.getStringExtra("url")).openStream()) {
            assertEquals("订单" + number + "已支付", new String(page.readAllBytes(), StandardCharsets.UTF_8));
        }
        assertEquals("1", placed.get("status").getAsString());
        pay.findViewById(R.id.paid).performClick();
        Intent success = next(pay);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("0", success.getStringExtra("type"));
        PaySuccessActivity done = Robolectric.buildActivity(PaySuccessActivity.class, success).setup().get();
        assertEquals("248.00元", text(done, R.id.pay_money));
        assertEquals(number, text(done, R.id.order_num));
        // Only once the success screen is set up are the pay and order screens both finishing.
        assertTrue(pay.isFinishing());
        assertTrue(order.isFinishing());

        // The order list shows the new order first.
        ActivityController<MyOrderListActivity> orders = Robolectric.buildActivity(MyOrderListActivity.class).setup();
        try {
            ListView rows = FragmentFactory.createFragment(9).getView().findViewById(R.id.common_listview_show);
            waitFor(() -> rows.getAdapter().getCount() == 4);
            TextView first = rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_number);
            assertEquals("订单号：" + number, first.getText().toString());
        } finally {
            // The finally block tears down the list screen even when an assertion above fails.
            orders.pause().stop().destroy();
        }
    }

    /**
     * At 50.00 the vouchers more than cover the price: the total clamps to 0.00, the balance drops
     * from 150.00 to 100.00, and the order is paid without the scan screen (type "1", status "1").
     */
    @Test
    public void anOrderTheVouchersCoverIsPaidAtOnce() throws Exception {
        logIn("10001", "123456");
        // The address is set up front so the pay tap is not refused with the address toast.
        InitApplication.tgName = "张伟";
        InitApplication.tgMobile = "13800000001";
        InitApplication.tgAddress = "北京市朝阳区建国路88号";
        OrderEnsureActivity order = Robolectric.buildActivity(OrderEnsureActivity.class, machine("50.00")).setup().get();
        waitFor(() -> "¥0.00".equals(text(order, R.id.tvew_total_money_show)));
        tap(order, R.id.tv_pay_show);
        Intent success = next(order);
        assertEquals(PaySuccessActivity.class.getName(), success.getComponent().getClassName());
        assertEquals("1", success.getStringExtra("type"));
        assertEquals("1", server.store().find("orders", "id", success.getStringExtra("orderNumber")).get("status").getAsString());
        assertEquals("100.00", server.store().find("discounts", "agentNumber", "10001").get("ticketBalance").getAsString());
        Robolectric.buildActivity(PaySuccessActivity.class, success).setup();
        assertTrue(order.isFinishing());
    }

    /**
     * The voucher screen shows the 150.00 balance and the 50.00 face value of a voucher.
     */
    @Test
    public void theVoucherScreenShowsTheBalanceAndFaceValue() throws Exception {
        logIn("10001", "123456");
        MyDiscountActivity discount = Robolectric.buildActivity(MyDiscountActivity.class).setup().get();
        waitFor(() -> "150.00元".equals(text(discount, R.id.image_text)));
        assertTrue(text(discount, R.id.text_money).contains("面额50.00元"));
    }
}
