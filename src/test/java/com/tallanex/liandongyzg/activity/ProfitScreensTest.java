/*
 * Covers the income list, the profit and cash-out list, and the cash-out detail screen, each built
 * after logging in and waiting for its first request to finish. The tests drive the side filter,
 * tabs, pickers and pull-to-refresh, then read the row and total texts. Several tests count server
 * calls before a tap to show that an incomplete filter sends nothing. Between filter taps the main
 * looper is idled so ButterKnife's click debounce lets the next click through. Agent 10003 has no
 * records and is used for the empty views.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** IncomeDetailsActivity, ProfitDetailsActivity and CrashDetailActivity. */
public class ProfitScreensTest extends StandInTest {

    /**
     * The wait needs both the named call and loading() to end, so the first page is drawn before
     * any assertion reads it.
     */
    private <T extends Activity> T open(Class<T> screen, String agent, String action) throws Exception {
        logIn(agent, "123456");
        T a = Robolectric.buildActivity(screen).setup().get();
        waitFor(() -> server.calls().contains(action) && !loading());
        return a;
    }

    // ---------------------------------------------------------------- income details

    @Test
    public void incomeIsListedWithItsTotalsAndFilteredByTypeAndTab() throws Exception {
        IncomeDetailsActivity i = open(IncomeDetailsActivity.class, "10001", "PmsAgentEarningsAction/myEarnings.action");
        ListView list = i.findViewById(R.id.listView);
        // today's (the filter's first period): not the older service-fee income
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("交易分润", rowText(list, 0, R.id.name));
        assertEquals("35.60元", rowText(list, 0, R.id.money));
        assertEquals("E350000001", rowText(list, 0, R.id.sn));
        // The total 305.60 is the sum of the two figures below it: 155.60 + 150.00.
        assertEquals("305.60", text(i, R.id.add_number));
        assertEquals("155.60", text(i, R.id.real_name_num));
        assertEquals("150.00", text(i, R.id.no_real_name_num));

        // "交易分润", then the big-POS tab, then the ePOS tab: the type stays
        clickMenu(i.findViewById(R.id.recyclerView), 1);
        // Menu item 1 narrows today's list to two rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        i.findViewById(R.id.tv_trade_month).performClick();
        // On the big-POS tab the same type leaves one row of 120.00.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("120.00元", rowText(list, 0, R.id.money));
        i.findViewById(R.id.tv_middle).performClick();
        waitFor(() -> "35.60元".equals(rowText(list, 0, R.id.money)));
        assertEquals(1, list.getAdapter().getCount());
    }

    @Test
    public void incomeFilterNeedsAMonthAndRefreshStartsOver() throws Exception {
        IncomeDetailsActivity i = open(IncomeDetailsActivity.class, "10001", "PmsAgentEarningsAction/myEarnings.action");
        ListView list = i.findViewById(R.id.listView);
        i.findViewById(R.id.choice_icon).performClick();
        assertEquals("收益日期", text(i, R.id.date_title));
        i.findViewById(R.id.change1).performClick();
        int calls = server.calls().size();
        // By-month with no month chosen gives a toast and sends no request, so the call count is
        // unchanged.
        i.findViewById(R.id.sure).performClick();
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
        // the click debounce of ButterKnife re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();

        // a custom range shows as the list's date range
        i.findViewById(R.id.choice_icon).performClick();
        i.findViewById(R.id.change).performClick();
        i.findViewById(R.id.time_begin).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The year wheel starts at 1950, so index 74 gives 2024. The month index 4 is May and day
        // index 0 is the 1st, which makes 2024-05-01.
        turn(picker.findViewById(R.id.year), 2024 - 1950);
        turn(picker.findViewById(R.id.month), 4);
        turn(picker.findViewById(R.id.day), 0);
        picker.findViewById(R.id.set).performClick();
        assertEquals("2024-05-01", text(i, R.id.time_begin));
        i.findViewById(R.id.time_end).performClick();
        picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The picker keeps year and month, and day index 9 gives the 10th.
        turn(picker.findViewById(R.id.day), 9);
        picker.findViewById(R.id.set).performClick();
        assertEquals("2024-05-10", text(i, R.id.time_end));
        i.findViewById(R.id.sure).performClick();
        // time is read straight from the activity field; the two dates are joined with "~".
        waitFor(() -> "2024-05-01~2024-05-10".equals(i.time.getText().toString()));
        // a start date, another period, then a custom range again: both dates start empty and the
        // end picker is free
        i.findViewById(R.id.choice_icon).performClick();
        i.findViewById(R.id.change).performClick();
        i.findViewById(R.id.time_begin).performClick();
        // Setting a start date with the picker's defaults gives the range a begin date before the
        // period is switched away and back.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.set).performClick();
        i.findViewById(R.id.change1).performClick();
        i.findViewById(R.id.change).performClick();
        assertEquals("", text(i, R.id.time_begin));
        i.findViewById(R.id.time_end).performClick();
        // The end picker opens even though no start date is set.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        // only the income of the range; load-more past the last page keeps the rows; refresh clears the range
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("99.00元", rowText(list, 0, R.id.money));
        calls = server.calls().size();
        pull(i.findViewById(R.id.common_pull_refresh_view_show), "loadMoreListener");
        // settle waits on the calls made since the count was taken, so the assertion runs after
        // the load-more request.
        settle(calls);
        assertEquals(1, list.getAdapter().getCount());
        pull(i.findViewById(R.id.common_pull_refresh_view_show), "refreshListener");
        // Refresh puts the label back to today's date and clears the range's begin date.
        waitFor(() -> java.time.LocalDate.now().toString().equals(i.time.getText().toString()));
        assertEquals("", text(i, R.id.time_begin));
    }

    @Test
    public void anAgentWithoutIncomeSeesTheEmptyView() throws Exception {
        IncomeDetailsActivity i = open(IncomeDetailsActivity.class, "10003", "PmsAgentEarningsAction/myEarnings.action");
        waitFor(() -> i.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, i.findViewById(R.id.listView).getVisibility());
        // With no records the total still shows as 0.00, not blank.
        assertEquals("0.00", text(i, R.id.add_number));
    }

    // ---------------------------------------------------------------- profit and cash-out details

    @Test
    public void cashOutsOpenTheirDetail() throws Exception {
        ProfitDetailsActivity p = open(ProfitDetailsActivity.class, "10001", "pmsAgentInfoAction/drawingsDetail.action");
        ListView list = p.findViewById(R.id.list_details);
        // this month's profit: not the older service-fee income
        assertEquals(3, list.getAdapter().getCount());
        // This month's profit total matches the income total, 305.60.
        assertEquals("305.60", text(p, R.id.csah_out_number));
        shadowOf(list).performItemClick(0);
        // A profit row starts no screen; only cash-out rows open a detail.
        assertNull(shadowOf(p).getNextStartedActivity());

        // this month's cash-outs: not those of April 2024
        p.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> "500.00".equals(text(p, R.id.csah_out_number)));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("500.00元", rowText(list, 0, R.id.money));
        assertEquals("交易分润提现", rowText(list, 0, R.id.name));
        shadowOf(list).performItemClick(0);
        Intent next = shadowOf(p).getNextStartedActivity();
        assertEquals(CrashDetailActivity.class.getName(), next.getComponent().getClassName());

        CrashDetailActivity c = Robolectric.buildActivity(CrashDetailActivity.class, next).setup().get();
        assertEquals("500.00元", text(c, R.id.crash_money));
        assertEquals("中国工商银行(尾号6789)", text(c, R.id.bank_number));
        // The cash-out is dated today at 18:00:00, so the expected value is built from
        // LocalDate.now().
        assertEquals(LocalDate.now() + " 18:00:00", text(c, R.id.trade_time));
        assertEquals("TX202405030001", text(c, R.id.order_num));
        assertEquals("0.00", text(c, R.id.service_money));
        // 500.00 cash-out less 0.00 service fee gives 500.00 received.
        assertEquals("500.00", text(c, R.id.get_money));
        assertEquals("交易分润提现", text(c, R.id.cash_statu));
        c.findViewById(R.id.back).performClick();
        // The back button finishes the detail screen.
        assertEquals(true, c.isFinishing());
    }

    @Test
    public void profitAndCashOutFilters() throws Exception {
        ProfitDetailsActivity p = open(ProfitDetailsActivity.class, "10001", "pmsAgentInfoAction/drawingsDetail.action");
        ListView list = p.findViewById(R.id.list_details);
        // profit tab: the side menu with the type picker; "激活返现"
        p.findViewById(R.id.choice_layout).performClick();
        p.findViewById(R.id.profit_layout).performClick();
        // Option 2 of the type picker is 激活返现; closing the menu applies it and leaves one 150.00
        // row.
        pick(2);
        assertEquals("激活返现", text(p, R.id.profit_type));
        p.findViewById(R.id.close_menu).performClick();
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("150.00元", rowText(list, 0, R.id.money));
        assertEquals("本月", p.time.getText().toString());

        // by month without a month
        p.findViewById(R.id.choice_layout).performClick();
        // Reopening the menu clears the type chosen last time.
        assertEquals("", text(p, R.id.profit_type));
        p.findViewById(R.id.change1).performClick();
        int calls = server.calls().size();
        p.findViewById(R.id.close_menu).performClick();
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
        // the click debounce of ButterKnife re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();

        // cash-out tab: the filter is a month picker that applies at once
        p.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> "500.00元".equals(rowText(list, 0, R.id.money)));
        assertEquals("提现日期", text(p, R.id.date_title));
        // On the cash-out tab choice_layout opens a month picker, not the side menu, and setting
        // it reloads the list.
        p.findViewById(R.id.choice_layout).performClick();
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // Index 74 is 2024 and month index 3 is April, which gives 2024-04 and two cash-outs, the
        // first of 300.00.
        turn(picker.findViewById(R.id.year), 2024 - 1950);
        turn(picker.findViewById(R.id.month), 3);
        picker.findViewById(R.id.set).performClick();
        assertEquals("2024-04", p.time.getText().toString());
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("300.00元", rowText(list, 0, R.id.money));
    }

    @Test
    public void anAgentWithoutRecordsSeesTheEmptyView() throws Exception {
        ProfitDetailsActivity p = open(ProfitDetailsActivity.class, "10003", "pmsAgentInfoAction/drawingsDetail.action");
        waitFor(() -> p.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, p.findViewById(R.id.list_details).getVisibility());
        // An agent with no cash-outs sees 0.00 as the total next to the empty view.
        assertEquals("0.00", text(p, R.id.csah_out_number));
    }
}
