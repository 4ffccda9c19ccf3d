/*
 * Exercises three trade screens as agent 10001: the sub-agent totals list, the merchant trade
 * records list and the detail of a single trade. open logs in and builds the given activity with
 * an optional intent. It then waits until the server has recorded the named action and loading has
 * ended, so each test starts from a loaded first page. Tests drive tabs, the filter menu, the
 * trade type menu and pull-to-refresh, and compare rows and header sums against the seeded trades.
 * Navigation is checked through the next started intent, without launching the target.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** TradeSearchActivity, TradeSearchRecordActivity and TradeSearchRecordDetailActivity. */
public class TradeScreensTest extends StandInTest {

    /**
     * action is the server path that the first load must hit; waiting for it as well as for the
     * end of loading keeps the check from passing before the request was even sent.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent, String action) throws Exception {
        logIn("10001", "123456");
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> server.calls().contains(action) && !loading());
        return a;
    }

    // ---------------------------------------------------------------- sub-agents' trades

    @Test
    public void subAgentTradesAndTheWayToTheMerchantRecords() throws Exception {
        TradeSearchActivity t = open(TradeSearchActivity.class, null, "cloudTransDetailAction/selectTransDetail.action");
        ListView list = t.findViewById(R.id.listView);
        // today's trades of each sub-agent's merchants
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("李娜(10002)", rowText(list, 0, R.id.name));
        assertEquals("800.00元", rowText(list, 0, R.id.money));
        assertEquals("0.00元", rowText(list, 1, R.id.money));
        // The header total 800.00 is the sum of the two rows (800.00 + 0.00), and the two fields
        // below split it into 0.00 and 800.00.
        assertEquals("800.00", text(t, R.id.number));
        assertEquals("0.00", text(t, R.id.real_name_num));
        assertEquals("800.00", text(t, R.id.no_real_name_num));
        // The default period is today, shown as an ISO date, so the expected value comes from
        // LocalDate.now rather than a fixed date.
        assertEquals(LocalDate.now().toString(), text(t, R.id.time_text));

        assertEquals(View.VISIBLE, t.findViewById(R.id.top_right_btn).getVisibility());
        t.findViewById(R.id.top_right_btn).performClick();
        assertEquals(TradeSearchRecordActivity.class.getName(),
                shadowOf(t).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void subAgentTradesAreFilteredByTabTypeAndName() throws Exception {
        TradeSearchActivity t = open(TradeSearchActivity.class, null, "cloudTransDetailAction/selectTransDetail.action");
        ListView list = t.findViewById(R.id.listView);
        // The month tab reloads the data: the first row changes from 800.00 to 0.00, and the
        // header total follows it.
        t.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> "0.00元".equals(rowText(list, 0, R.id.money)));
        assertEquals("0.00", text(t, R.id.number));
        t.findViewById(R.id.tv_middle).performClick();
        waitFor(() -> "800.00元".equals(rowText(list, 0, R.id.money)));

        // digits search the phone, other text the name
        t.findViewById(R.id.choice_text).performClick();
        ((EditText) t.findViewById(R.id.user_name)).setText("13800000003");
        // A numeric entry is matched against the phone, so only agent 10003 remains; its row label
        // carries the phone followed by the agent number.
        t.findViewById(R.id.sure).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("13800000003(10003)", rowText(list, 0, R.id.name));
        t.findViewById(R.id.choice_text).performClick();
        ((EditText) t.findViewById(R.id.user_name)).setText("李");
        t.findViewById(R.id.sure).performClick();
        // A single character is enough to match the name, and it leaves only 10002.
        waitFor(() -> "李娜(10002)".equals(rowText(list, 0, R.id.name)));
        assertEquals(1, list.getAdapter().getCount());

        // a trade type drops the name: "扫码" has no trades
        clickMenu(t.findViewById(R.id.recyclerView), 2);
        // Both rows must come back with 0.00 first, which proves the earlier name filter no longer
        // applies once a type is chosen.
        waitFor(() -> list.getAdapter().getCount() == 2 && "0.00元".equals(rowText(list, 0, R.id.money)));
        assertEquals("", text(t, R.id.user_name));

        // the month filter needs a month
        t.findViewById(R.id.choice_text).performClick();
        // change1 selects the month period without picking a month. Validation stops before any
        // request, so the server call count must not grow.
        t.findViewById(R.id.change1).performClick();
        int calls = server.calls().size();
        t.findViewById(R.id.sure).performClick();
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
    }

    @Test
    public void withoutTheDetailRightTheRecordButtonIsHidden() throws Exception {
        // detailType is changed before open, so the first load already returns an agent without
        // the record right.
        server.store().find("agents", "agentNumber", "10001").addProperty("detailType", "0");
        TradeSearchActivity t = open(TradeSearchActivity.class, null, "cloudTransDetailAction/selectTransDetail.action");
        assertEquals(View.GONE, t.findViewById(R.id.top_right_btn).getVisibility());
    }

    // ---------------------------------------------------------------- merchant trade records

    /** Picks a period in the filter menu (and a name when given) and confirms it. */
    private static void filter(Activity a, int period, String name) {
        // The click opens the filter menu, so the period and user_name views exist for the
        // following steps. An empty name is still set, which clears any earlier one.
        a.findViewById(R.id.choice_text).performClick();
        a.findViewById(period).performClick();
        ((EditText) a.findViewById(R.id.user_name)).setText(name);
        a.findViewById(R.id.sure).performClick();
    }

    @Test
    public void merchantTradeRecordsOpenTheirDetail() throws Exception {
        TradeSearchRecordActivity r = open(TradeSearchRecordActivity.class, null,
                "cloudTransDetailAction/selectMercTransDetail.action");
        ListView list = r.findViewById(R.id.listView);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("陈记小吃", rowText(list, 0, R.id.name));
        assertEquals("1200.00元", rowText(list, 0, R.id.money));
        assertEquals("1200.00", text(r, R.id.number));
        // The click passes the row's order number as the orderId extra, the key that the detail
        // tests below supply themselves.
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(r).getNextStartedActivity();
        assertEquals(TradeSearchRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("D202405060001", next.getStringExtra("orderId"));
    }

    @Test
    public void merchantTradeRecordsAndTheirSumFollowThePeriod() throws Exception {
        TradeSearchRecordActivity r = open(TradeSearchRecordActivity.class, null,
                "cloudTransDetailAction/selectMercTransDetail.action");
        ListView list = r.findViewById(R.id.listView);
        assertEquals(LocalDate.now().toString(), text(r, R.id.time_text));
        filter(r, R.id.yesterday, "");
        // Yesterday holds one scan trade of 300.00, and time_text moves to yesterday's date.
        waitFor(() -> "300.00".equals(text(r, R.id.number)));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("扫码", rowText(list, 0, R.id.type));
        assertEquals(LocalDate.now().minusDays(1).toString(), text(r, R.id.time_text));
        filter(r, R.id.total, "");
        // The total period shows all 3 trades summing to 27100.00 and labels the period with text
        // instead of a date.
        waitFor(() -> "27100.00".equals(text(r, R.id.number)));
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("累计", text(r, R.id.time_text));

        // "扫码" keeps the period
        clickMenu(r.findViewById(R.id.recyclerView), 2);
        // The third type entry keeps the total period and narrows the list to the one scan trade,
        // 300.00.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("300.00", text(r, R.id.number));
    }

    @Test
    public void merchantTradeRecordsAreFilteredByThePosTabs() throws Exception {
        TradeSearchRecordActivity r = open(TradeSearchRecordActivity.class, null,
                "cloudTransDetailAction/selectMercTransDetail.action");
        ListView list = r.findViewById(R.id.listView);
        filter(r, R.id.total, "");
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Tab counts after the total filter: month 1, day none (the empty view appears), middle 2,
        // all 3.
        r.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("平安大药房", rowText(list, 0, R.id.name));
        r.findViewById(R.id.tv_trade_day).performClick();
        // An empty result hides the list and shows rl_empty instead of rendering zero rows.
        waitFor(() -> r.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        tap(r, R.id.tv_middle);
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 2);
        tap(r, R.id.tv_all);
        waitFor(() -> list.getAdapter().getCount() == 3);
    }

    @Test
    public void merchantTradeRecordsAreSearchedByNameUntilARefresh() throws Exception {
        TradeSearchRecordActivity r = open(TradeSearchRecordActivity.class, null,
                "cloudTransDetailAction/selectMercTransDetail.action");
        ListView list = r.findViewById(R.id.listView);
        // The name matches as a substring, so "药房" finds 平安大药房.
        filter(r, R.id.total, "药房");
        waitFor(() -> "平安大药房".equals(rowText(list, 0, R.id.name)));
        assertEquals(1, list.getAdapter().getCount());

        filter(r, R.id.total, "没有这家");
        waitFor(() -> r.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // With no match the list itself is GONE, not just empty.
        assertEquals(View.GONE, list.getVisibility());

        // a refresh clears the name and goes back to today
        pull(r.findViewById(R.id.smart_refresh_layout), "refreshListener");
        waitFor(() -> list.getVisibility() == View.VISIBLE && "陈记小吃".equals(rowText(list, 0, R.id.name)));
        assertEquals("", text(r, R.id.user_name));
    }

    // ---------------------------------------------------------------- one trade

    @Test
    public void tradeDetailListsTheTradeAndItsSettlement() throws Exception {
        TradeSearchRecordDetailActivity d = open(TradeSearchRecordDetailActivity.class,
                new Intent().putExtra("orderId", "D202405060001"), "cloudTransDetailAction/transactionDetails.action");
        ListView list = d.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Seven name/value rows: position 0 is the order number and position 5 the settlement
        // state.
        assertEquals(7, list.getAdapter().getCount());
        assertEquals("订单号", rowText(list, 0, R.id.name));
        assertEquals("D202405060001", rowText(list, 0, R.id.value));
        assertEquals("结算状态", rowText(list, 5, R.id.name));
    }

    @Test
    public void anUnknownTradeShowsTheServersMessage() throws Exception {
        TradeSearchRecordDetailActivity d = open(TradeSearchRecordDetailActivity.class,
                new Intent().putExtra("orderId", "D0"), "cloudTransDetailAction/transactionDetails.action");
        // The server answers an unknown order with its own message, and the toast shows that
        // message as it stands.
        waitFor(() -> "交易不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The rejected answer never sets an adapter, so the list is left with none.
        assertEquals(null, ((ListView) d.findViewById(R.id.listView)).getAdapter());
    }
}
