/*
 * Checks MyTerminalActivity's terminal list for agent 10001 and the filters that narrow it: status
 * tabs, a big-POS type tab, an SN search, a date range or month picked on wheel dialogs, and a
 * service-fee state picked on a NumberPicker. Filters are chosen in the menu opened by rl_shaixuan
 * and applied by sure or close_menu, after which each test waits for the reloaded adapter count.
 * Several tests read the screen's own fields directly (change, change1, time_layout, month_begin,
 * open_state, close_menu). A month chip left without a month is refused with a toast and sends no
 * request.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MyTerminalActivityTest extends StandInTest {

    private MyTerminalActivity screen;
    private ListView list;

    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(MyTerminalActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // The adapter is set only once the first reply is in.
        waitFor(() -> list.getAdapter() != null);
    }

    private String rowSn(int position) {
        return rowText(list, position, R.id.sn);
    }

    @Test
    public void listsOwnTerminalsWithCountsAndOpensADetail() throws Exception {
        open();
        // 9 terminals in all match the total shown; 3 bound and 2 active are read from the header.
        assertEquals(9, list.getAdapter().getCount());
        // The decor view lets ids be found anywhere in the window.
        assertEquals("9", text(screen.getWindow().getDecorView(), R.id.number));
        assertEquals("3", text(screen.getWindow().getDecorView(), R.id.bing_number));
        assertEquals("2", text(screen.getWindow().getDecorView(), R.id.active_number));
        assertEquals("E350000001", rowSn(0));

        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TerminalDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E350000001", detail.getStringExtra("posSn"));
        // The detail gets both the SN and the agent the list was loaded for.
        assertEquals("10001", detail.getStringExtra("agentNumber"));
    }

    @Test
    public void statusTabsTypeTabsAndTheSnFilterNarrowTheList() throws Exception {
        open();
        // Status tab "未激活" (third of the type 18 menu).
        clickTab(screen.findViewById(R.id.recyclerView), 2);
        // 7 of the 9 are not activated, which agrees with the 2 active counted above.
        waitFor(() -> list.getAdapter().getCount() == 7);

        // The big-POS tab keeps the status: P900000002 and P900000003 are not active.
        click(screen.findViewById(R.id.tv_trade_month));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("P900000002", rowSn(0));

        // The filter menu searches one SN once confirmed.
        click(screen.findViewById(R.id.tv_all));
        waitFor(() -> list.getAdapter().getCount() == 7);
        click(screen.findViewById(R.id.rl_shaixuan));
        // The menu's fields are looked up from the root view that holds the SN field.
        View menu = ((View) screen.findViewById(R.id.terminal_sn)).getRootView();
        ((EditText) menu.findViewById(R.id.terminal_sn)).setText("E350000005");
        click(menu.findViewById(R.id.sure));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("E350000005", rowSn(0));
    }

    @Test
    public void monthChipNeedsAMonthAndAnEmptyResultShowsTheEmptyView() throws Exception {
        open();
        click(screen.findViewById(R.id.rl_shaixuan));
        View menu = ((View) screen.findViewById(R.id.terminal_sn)).getRootView();
        // The count taken here shows the refused confirm sent nothing.
        int calls = server.calls().size();
        // change1 is the month chip; confirming without picking a month gives the prompt.
        click(menu.findViewById(R.id.change1));
        click(menu.findViewById(R.id.sure));
        assertEquals("请选择月份", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());

        // Reopens the menu; the view found earlier is reused for its fields.
        click(screen.findViewById(R.id.rl_shaixuan));
        ((EditText) menu.findViewById(R.id.terminal_sn)).setText("NOSUCHSN");
        click(menu.findViewById(R.id.sure));
        waitFor(() -> screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        // Unlike the refused month, an unknown SN is sent and answered with no rows.
        assertTrue(server.calls().size() > calls);
    }

    /** Turns the wheels of the date dialog (year from 1950, month and day from 1) and confirms. */
    private static void pickDate(int year, int month, int day) {
        // A wheel index is the value minus its first entry: 2024 is index 74, March index 2, the
        // 5th index 4.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelDataView) dialog.findViewById(R.id.year)).setCurrentItem(year - 1950);
        ((WheelDataView) dialog.findViewById(R.id.month)).setCurrentItem(month - 1);
        ((WheelDataView) dialog.findViewById(R.id.day)).setCurrentItem(day - 1);
        click(dialog.findViewById(R.id.set));
    }

    @Test
    public void aCustomRangeIsPickedOnTheWheelsAndSent() throws Exception {
        open();
        click(screen.findViewById(R.id.rl_shaixuan));
        // change is the custom-range chip, which reveals time_layout with the two date fields.
        click(screen.change);
        assertEquals(View.VISIBLE, screen.time_layout.getVisibility());
        click(screen.findViewById(R.id.time_begin));
        pickDate(2024, 3, 5);
        click(screen.findViewById(R.id.time_end));
        pickDate(2024, 3, 31);
        assertEquals("2024-03-05", text(screen.getWindow().getDecorView(), R.id.time_begin));
        // Closing the menu applies the range, shown in the time label as begin~end.
        click(screen.close_menu);
        waitFor(() -> "2024-03-05~2024-03-31".equals(text(screen.getWindow().getDecorView(), R.id.time)));
        // Only the terminal activated in the range (the others came into stock on March 1st or were activated today).
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("E350000001", rowSn(0));

        // A chosen month goes as thisMonth; another chip drops it again.
        click(screen.findViewById(R.id.rl_shaixuan));
        click(screen.change1);
        click(screen.month_begin);
        pickDate(2024, 4, 1);
        // The month field keeps only year and month from the picked date.
        assertEquals("2024-04", screen.month_begin.getText().toString());
        click(screen.close_menu);
        waitFor(() -> "2024-04".equals(text(screen.getWindow().getDecorView(), R.id.time)));
        // No terminal matches April 2024, so the empty view shows.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void theServiceFeeStateFromThePickerFiltersTheList() throws Exception {
        open();
        click(screen.findViewById(R.id.rl_shaixuan));
        click(screen.open_state);
        // Type 17 options: 全部 / 已收服务费 / 未收服务费.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(picker, NumberPicker.class, null)).setValue(1);
        // Value 1 is the second option; confirming writes its label into open_state.
        click(find(picker, TextView.class, "确定"));
        assertEquals("已收服务费", screen.open_state.getText().toString());
        click(screen.close_menu);
        // Only one terminal has its service fee collected.
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("E350000001", rowSn(0));
    }
}
