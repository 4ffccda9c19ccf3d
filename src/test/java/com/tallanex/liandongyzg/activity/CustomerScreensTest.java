/*
 * Drives the customer and service-provider screens through Robolectric against the test server.
 * Each test logs in as an agent, then asserts on list rows, header counts, toasts, started
 * intents, and the calls and data the server recorded. One helper per activity builds the screen
 * and blocks until its first list call appears in server.calls() and loading() is false, so no
 * assert reads an unbound list. Filters are applied through menu tabs or the side menu, and the
 * test waits for the adapter count to change. Pickers are driven by turning their wheels and
 * pressing set.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.fragment.CustomerTradeInfoFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

/**
 * MyCustomerActivity, MyCustomerDetailActivity with its fragments, CustomerTradeDetailsActivity and
 * ServiceCustomerManageActivity.
 */
public class CustomerScreensTest extends StandInTest {

    /**
     * Logs in as the given agent and opens the customer list. Agent 10001 has three customers in
     * these tests and 10003 has none.
     */
    private MyCustomerActivity open(String agent) throws Exception {
        logIn(agent, "123456");
        MyCustomerActivity a = Robolectric.buildActivity(MyCustomerActivity.class).setup().get();
        // Waiting on both the recorded call and the end of loading keeps the asserts from reading
        // the list before the response is bound.
        waitFor(() -> server.calls().contains("PmsMyMerchantInfoAction/myRecomMercV2.action") && !loading());
        return a;
    }

    @Test
    public void showsTheAgentsCustomersAndOpensOne() throws Exception {
        MyCustomerActivity a = open("10001");
        ListView list = a.findViewById(R.id.listView);
        // The three rows split into two real-name customers and one without, and the header counts
        // below must match that split.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("陈记小吃", rowText(list, 0, R.id.name));
        assertEquals("3", text(a, R.id.number));
        assertEquals("2", text(a, R.id.real_name_num));
        assertEquals("1", text(a, R.id.no_real_name_num));

        // getNextStartedActivity reads the intent the row click started, so the test can check the
        // target and the "id" extra without launching it.
        shadowOf(list).performItemClick(2);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyCustomerDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M00003", next.getStringExtra("id"));
    }

    @Test
    public void menuTabsAndNameNarrowTheList() throws Exception {
        MyCustomerActivity a = open("10001");
        ListView list = a.findViewById(R.id.listView);
        RecyclerView menu = a.findViewById(R.id.recyclerView);
        // There are three tabs: index 0 shows all states and index 2 shows the inactive state used
        // below.
        assertEquals(3, menu.getAdapter().getItemCount());

        // "未激活"
        clickMenu(menu, 2);
        // Tab filters go back to the server, so the test waits for the adapter to shrink instead
        // of asserting at once.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("好又多超市", rowText(list, 0, R.id.name));

        // back to all states, then the big-POS tab
        clickMenu(menu, 0);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // tv_trade_month selects the big-POS tab, which holds only 平安大药房.
        a.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("平安大药房", rowText(list, 0, R.id.name));

        // a name that no big-POS customer has empties the list
        a.findViewById(R.id.choice).performClick();
        ((EditText) a.findViewById(R.id.customer_name)).setText("陈记");
        // close_menu applies the side-menu filter. 陈记 on top of the big-POS tab matches nothing,
        // so the empty view replaces the list.
        a.findViewById(R.id.close_menu).performClick();
        waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // a tab drops the name
        a.findViewById(R.id.tv_all).performClick();
        // tv_all brings back all three rows and also clears the name field, as the next assert
        // checks.
        waitFor(() -> list.getVisibility() == View.VISIBLE && list.getAdapter().getCount() == 3);
        assertEquals("", text(a, R.id.customer_name));
    }

    @Test
    public void monthFilterNeedsAMonthAndRefreshClearsTheFilter() throws Exception {
        MyCustomerActivity a = open("10001");
        a.findViewById(R.id.choice).performClick();
        // change1 switches the side menu to the month filter, which reveals month_begin.
        a.findViewById(R.id.change1).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.month_begin).getVisibility());
        // Counting calls before applying shows that the missing month is rejected on the device
        // without any request.
        int calls = server.calls().size();
        a.findViewById(R.id.close_menu).performClick();
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
        // the click debounce of ButterKnife re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();

        // the month picker writes yyyy-MM
        a.findViewById(R.id.choice).performClick();
        a.findViewById(R.id.change1).performClick();
        a.findViewById(R.id.month_begin).performClick();
        // The month picker is the latest AlertDialog, and its wheels are turned by index.
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The year wheel starts at 1950, so turning it by 74 gives 2024. Month index 2 is March,
        // which is written as 2024-03.
        turn(picker.findViewById(R.id.year), 2024 - 1950);
        turn(picker.findViewById(R.id.month), 2);
        picker.findViewById(R.id.set).performClick();
        assertEquals("2024-03", text(a, R.id.month_begin));
        ((EditText) a.findViewById(R.id.customer_name)).setText("陈记");
        a.findViewById(R.id.close_menu).performClick();
        ListView list = a.findViewById(R.id.listView);
        // The time label switching to 2024-03 is the signal that the filtered response has been
        // applied.
        waitFor(() -> "2024-03".equals(a.time.getText().toString()));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("陈记小吃", rowText(list, 0, R.id.name));
        // the counts are the month's customers (好又多超市 came today), whatever the name
        assertEquals("2", text(a, R.id.number));
        assertEquals("2", text(a, R.id.real_name_num));
        assertEquals("0", text(a, R.id.no_real_name_num));

        // pull-to-refresh clears the month and the name
        pull(a.findViewById(R.id.smart_refresh_layout), "refreshListener");
        waitFor(() -> list.getAdapter().getCount() == 3);
        assertEquals("累计", a.time.getText().toString());
        assertEquals("", text(a, R.id.month_begin));
        assertEquals("", text(a, R.id.customer_name));

        // a further page is empty: the rows stay
        calls = server.calls().size();
        // Load-more asks for the next page. The server has no more rows, so the adapter must still
        // hold three.
        pull(a.findViewById(R.id.smart_refresh_layout), "loadMoreListener");
        settle(calls);
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void customRangeEndIsPickedWithinAMonthOfTheStart() throws Exception {
        MyCustomerActivity a = open("10001");
        a.findViewById(R.id.choice).performClick();
        // change selects the free date range, whose start and end are picked in separate dialogs.
        a.findViewById(R.id.change).performClick();
        a.findViewById(R.id.time_begin).performClick();
        AlertDialog free = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        turn(free.findViewById(R.id.year), 2024 - 1950);
        turn(free.findViewById(R.id.month), 4);
        // Month index 4 and day index 5 give the 6th of May, matching 2024-05-06 below.
        turn(free.findViewById(R.id.day), 5);
        free.findViewById(R.id.set).performClick();
        assertEquals("2024-05-06", text(a, R.id.time_begin));

        // the end picker offers 2024-05-06 .. 30 days later: 2024-06-05 is its last day
        a.findViewById(R.id.time_end).performClick();
        AlertDialog bounded = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Month index 1 in the bounded picker is June, the second month of its range. Turning the
        // day by 99 overshoots, and the end must come out as the range's last day, 2024-06-05.
        turn(bounded.findViewById(R.id.month), 1);
        turn(bounded.findViewById(R.id.day), 99);
        bounded.findViewById(R.id.set).performClick();
        assertEquals("2024-06-05", text(a, R.id.time_end));

        a.findViewById(R.id.close_menu).performClick();
        // Applying the range writes it to the time label as start~end.
        waitFor(() -> "2024-05-06~2024-06-05".equals(a.time.getText().toString()));
    }

    @Test
    public void anAgentWithoutCustomersSeesTheEmptyView() throws Exception {
        // Agent 10003 has no customers, so the counts read zero and the list is hidden.
        MyCustomerActivity a = open("10003");
        waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.listView).getVisibility());
        assertEquals("0", text(a, R.id.number));
        assertEquals("0", text(a, R.id.no_real_name_num));
    }

    // ---------------------------------------------------------------- merchant detail

    private MyCustomerDetailActivity detail(String id) throws Exception {
        // Opens the detail screen with the merchant id in the "id" extra. It waits for both the
        // basic-info and the merchant-info calls, since the screen fills from both.
        logIn("10001", "123456");
        MyCustomerDetailActivity d = Robolectric.buildActivity(MyCustomerDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> server.calls().contains("cloudAgentRecommendAction/getMercBasicInfo.action")
                && server.calls().contains("cloudAgentRecommendAction/getMercInfo.action") && !loading());
        return d;
    }

    @Test
    public void detailShowsTheMerchantAndSetsARate() throws Exception {
        MyCustomerDetailActivity d = detail("M00001");
        assertEquals("陈记小吃", text(d, R.id.name));
        assertEquals("13900000001", text(d, R.id.phone));
        assertEquals("E350000001", text(d, R.id.sn_number));
        assertEquals("4100.00", text(d, R.id.total_num));
        RecyclerView top = d.findViewById(R.id.basic_top_layout);
        RecyclerView rates = d.findViewById(R.id.basic_bottom_layout);
        // There are five basic-info rows on top. The first rate row is the credit card rate, shown
        // as rate+add fee.
        assertEquals(5, top.getAdapter().getItemCount());
        assertEquals("0.60+3", text(bind(rates, 0), R.id.rate));

        // rate 0.58 with add fee 1 for the credit card
        bind(rates, 0).findViewById(R.id.change).performClick();
        // pick(1, 1) sets both wheels of the rate dialog to their second entry and confirms. The
        // store check then proves the new value reached the server.
        pick(1, 1);
        waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.58+1", server.store().find("customers", "id", "M00001")
                .getAsJsonArray("rates").get(0).getAsJsonObject().get("value").getAsString());
        // The rates list is looked up again, and its first row must show 0.58+1 once the screen
        // has reloaded.
        waitFor(() -> "0.58+1".equals(text(bind((RecyclerView) d.findViewById(R.id.basic_bottom_layout), 0), R.id.rate)));

        // the trade sum opens the merchant's trades
        d.findViewById(R.id.teade_money).performClick();
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(CustomerTradeDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("M00001", next.getStringExtra("id"));
    }

    @Test
    public void anUnknownMerchantGetsTheServersMessage() throws Exception {
        // M99999 is not in the store. The server's error text is toasted and nothing is bound, so
        // the name stays empty and the top list has no adapter.
        MyCustomerDetailActivity d = detail("M99999");
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(d, R.id.name));
        assertEquals(null, ((RecyclerView) d.findViewById(R.id.basic_top_layout)).getAdapter());
    }

    /** CustomerTradeInfoFragment: no screen adds it; the detail screen holds a field for it. */
    @Test
    public void tradeInfoFragmentShowsTheSummaryAndPagesTheTrades() throws Exception {
        MyCustomerDetailActivity d = detail("M00001");
        // The fragment is put into the detail screen's fragment container by hand. commitNow makes
        // its views exist before the lookups that follow.
        CustomerTradeInfoFragment f = new CustomerTradeInfoFragment();
        d.getFragmentManager().beginTransaction().replace(R.id.fragment, f).commitNow();
        RecyclerView top = d.findViewById(R.id.trade_top_list);
        RecyclerView trades = d.findViewById(R.id.trade_bottom_list);
        // The trade list gets its adapter only after the response arrives, which is the cue to
        // start asserting.
        waitFor(() -> trades.getAdapter() != null && !loading());
        // There are two summary rows on top and three trades below, the first of them a card swipe
        // (刷卡).
        assertEquals(2, top.getAdapter().getItemCount());
        assertEquals(3, trades.getAdapter().getItemCount());
        assertEquals("刷卡", text(bind(trades, 0), R.id.type));

        // Neither load-more nor refresh may change the three trades: the further page is empty and
        // a refresh returns the same rows.
        int calls = server.calls().size();
        pull(d.findViewById(R.id.smart_refresh_layout), "loadMoreListener");
        settle(calls);
        assertEquals(3, trades.getAdapter().getItemCount());
        calls = server.calls().size();
        pull(d.findViewById(R.id.smart_refresh_layout), "refreshListener");
        settle(calls);
        assertEquals(3, ((RecyclerView) d.findViewById(R.id.trade_bottom_list)).getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- merchant trades

    private CustomerTradeDetailsActivity trades(String id) throws Exception {
        // Logs in as agent 10001 and opens the merchant's trades, waiting for the trade-info call.
        logIn("10001", "123456");
        CustomerTradeDetailsActivity t = Robolectric.buildActivity(CustomerTradeDetailsActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitFor(() -> server.calls().contains("cloudAgentRecommendAction/getTransInfo.action") && !loading());
        return t;
    }

    @Test
    public void merchantTradesOfThisAndLastMonth() throws Exception {
        CustomerTradeDetailsActivity t = trades("M00001");
        ListView list = t.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The default view is this month: two trades totalling 1500.00. The title uses the current
        // year and the month plus one, because Calendar.MONTH counts from 0.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("1500.00元", text(t, R.id.sum_money));
        Calendar now = Calendar.getInstance();
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月交易总额:", text(t, R.id.trade_sum_title));

        // tv_trade_month switches to last month: one trade of 2600.00, dated the first day of the
        // previous month.
        t.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("2600.00元", text(t, R.id.sum_money));
        assertEquals(java.time.LocalDate.now().withDayOfMonth(1).minusMonths(1).toString(),
                text(list.getAdapter().getView(0, null, list), R.id.time));
        // Calendar.add rolls the year back too, so in January the title names December of the year
        // before.
        now.add(Calendar.MONTH, -1);
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月交易总额:", text(t, R.id.trade_sum_title));

        // an empty further page keeps the rows
        int calls = server.calls().size();
        // This screen's refresh layout is common_pull_refresh_view_show, not smart_refresh_layout.
        pull(t.findViewById(R.id.common_pull_refresh_view_show), "loadMoreListener");
        settle(calls);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getVisibility());

        // tv_trade_day goes back to this month's two trades.
        t.findViewById(R.id.tv_trade_day).performClick();
        waitFor(() -> list.getAdapter().getCount() == 2);
    }

    @Test
    public void tradesOfAnUnknownMerchantShowTheEmptyView() throws Exception {
        // The unknown merchant gets the server's message, and the empty view shows in place of the
        // list.
        CustomerTradeDetailsActivity t = trades("M99999");
        assertEquals("商户不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, t.findViewById(R.id.rl_empty).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.listView).getVisibility());
    }

    // ---------------------------------------------------------------- service providers

    private ServiceCustomerManageActivity providers(String agent) throws Exception {
        // Logs in as the given agent and opens the provider list, waiting for the provider-list
        // call.
        logIn(agent, "123456");
        ServiceCustomerManageActivity p = Robolectric.buildActivity(ServiceCustomerManageActivity.class).setup().get();
        waitFor(() -> server.calls().contains("providerAction/selectProviderInfo.action") && !loading());
        return p;
    }

    @Test
    public void providersAreListedAndOpenTheirProfitSettings() throws Exception {
        ServiceCustomerManageActivity p = providers("10001");
        ListView list = p.findViewById(R.id.listView);
        // Agent 10001 has two providers, one real-name and one not. Each row reads name|agent
        // number.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("2", text(p, R.id.number));
        assertEquals("1", text(p, R.id.real_name_num));
        assertEquals("1", text(p, R.id.no_real_name_num));
        // getView builds each row straight from the adapter, so its buttons can be clicked without
        // the list being laid out.
        View li = list.getAdapter().getView(0, null, list);
        View wang = list.getAdapter().getView(1, null, list);
        assertEquals("李娜|10002", text(li, R.id.service_customer_name));
        assertEquals("未实名|10003", text(wang, R.id.service_customer_name));

        // a configured rule opens the rule, an unconfigured one the models to pick from
        li.findViewById(R.id.epos_state).performClick();
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(ProfitRuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10002", next.getStringExtra("id"));
        assertEquals(2, next.getIntExtra("posType", 0));
        assertEquals("1", next.getStringExtra("type"));
        wang.findViewById(R.id.big_state).performClick();
        next = shadowOf(p).getNextStartedActivity();
        assertEquals(ProfitModelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10003", next.getStringExtra("id"));
        assertEquals(3, next.getIntExtra("posType", 0));

        // the agent's own rule
        p.findViewById(R.id.btn_agreement).performClick();
        // btn_agreement opens the agent's own rule with the agent's own number and type "0", where
        // a provider's rule uses "1".
        next = shadowOf(p).getNextStartedActivity();
        assertEquals(ProfitRuleActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("10001", next.getStringExtra("id"));
        assertEquals("0", next.getStringExtra("type"));
    }

    @Test
    public void providersAreFilteredByStateAndName() throws Exception {
        ServiceCustomerManageActivity p = providers("10001");
        ListView list = p.findViewById(R.id.listView);
        // "未实名"
        clickMenu(p.findViewById(R.id.recyclerView), 2);
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("未实名|10003", text(list.getAdapter().getView(0, null, list), R.id.service_customer_name));

        clickMenu(p.findViewById(R.id.recyclerView), 0);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // img_menu opens the side menu and sure applies it.
        p.findViewById(R.id.img_menu).performClick();
        ((EditText) p.findViewById(R.id.user_name)).setText(" 李 ");
        // The name is typed with spaces around it and still finds 李娜, so the test expects the
        // screen to trim it.
        p.findViewById(R.id.sure).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("李娜|10002", text(list.getAdapter().getView(0, null, list), R.id.service_customer_name));

        // the month filter needs a month; the picked one shows as yyyy.MM
        p.findViewById(R.id.img_menu).performClick();
        // Reopening the menu shows the name field cleared after the last search.
        assertEquals("", text(p, R.id.user_name));
        p.findViewById(R.id.month_change).performClick();
        int calls = server.calls().size();
        // month_change picks the month filter. Pressing sure with no month chosen must toast and
        // make no request.
        p.findViewById(R.id.sure).performClick();
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
        // the click debounce of ButterKnife re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        p.findViewById(R.id.img_menu).performClick();
        p.findViewById(R.id.month_change).performClick();
        p.findViewById(R.id.month_time_layout).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        turn(picker.findViewById(R.id.year), 2024 - 1950);
        turn(picker.findViewById(R.id.month), 2);
        picker.findViewById(R.id.set).performClick();
        // The side menu writes the month as 2024.03, while the time label below shows it as
        // 2024-03.
        assertEquals("2024.03", text(p, R.id.month_time));
        p.findViewById(R.id.sure).performClick();
        // 未实名|10003 joined today
        waitFor(() -> "2024-03".equals(p.time.getText().toString()));
        // Only 李娜 joined in March 2024, so the list and all three counts cover that one real-name
        // provider.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("李娜|10002", text(list.getAdapter().getView(0, null, list), R.id.service_customer_name));
        assertEquals("1", text(p, R.id.number));
        assertEquals("1", text(p, R.id.real_name_num));
        assertEquals("0", text(p, R.id.no_real_name_num));
    }

    @Test
    public void anAgentWithoutProvidersSeesTheEmptyView() throws Exception {
        ServiceCustomerManageActivity p = providers("10004");
        // Agent 10004 has no providers, so the empty view shows and the count is zero.
        waitFor(() -> p.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.findViewById(R.id.listView).getVisibility());
        assertEquals("0", text(p, R.id.number));
    }
}
