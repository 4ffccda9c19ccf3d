/*
 * Checks the inventory screen's terminal counts, its entries and its two switch flags against the
 * server store's data for agent 10001. open() logs in and waits until the total count appears. The
 * count test compares the totals, the own and sub-agent splits, and the per-type tab. The entry
 * test clicks each entry in turn and checks which screen it starts. The switch test edits the
 * store before opening, so the first fetch already sees the changed flags.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TerminalInventoryActivityTest extends StandInTest {

    private TerminalInventoryActivity open() throws Exception {
        logIn("10001", "123456");
        TerminalInventoryActivity screen = Robolectric.buildActivity(TerminalInventoryActivity.class).setup().get();
        // The counts arrive asynchronously; a non-empty total means they have been drawn.
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.terminal_total_number).isEmpty());
        return screen;
    }

    @Test
    public void showsTheCountsOfOwnAndSubAgentsTerminalsByType() throws Exception {
        TerminalInventoryActivity screen = open();
        View root = screen.getWindow().getDecorView();
        // 10001 holds 9 terminals (3 bound, 2 active); its sub-agent 10002 holds 3 (1 bound, 1 active).
        assertEquals("12", text(root, R.id.terminal_total_number));
        assertEquals("4", text(root, R.id.bing_number));
        assertEquals("8", text(root, R.id.not_bing_number));
        assertEquals("3", text(root, R.id.active_number));
        assertEquals("9", text(root, R.id.my_terminal_total));
        // Own unbound is 9 − 3 = 6, and that is also the number shown as settable below.
        assertEquals("6", text(root, R.id.my_not_bing_number));
        assertEquals("2", text(root, R.id.my_active_number));
        assertEquals("3", text(root, R.id.service_terminal_number));
        assertEquals("可设置:6台", text(root, R.id.Service_setting_number));
        assertEquals("可设置:6台", text(root, R.id.terminal_allocation_number));
        // Only own bound terminals can be unbound: 3.
        assertEquals("可设置3台", text(root, R.id.terminal_unbinding_number));
        assertEquals(View.VISIBLE, root.findViewById(R.id.service_layout).getVisibility());

        // The big-POS tab counts only the P900 terminals.
        root.findViewById(R.id.tv_trade_month).performClick();
        // After the tab switch the counts are reloaded and cover P900 terminals only.
        waitFor(() -> "3".equals(text(root, R.id.terminal_total_number)));
        assertEquals("1", text(root, R.id.my_bing_number));
        // The sub-agent holds no P900, so its count drops to 0.
        assertEquals("0", text(root, R.id.service_terminal_number));
    }

    @Test
    public void eachEntryOpensItsScreen() throws Exception {
        TerminalInventoryActivity screen = open();
        int[] entries = {R.id.my_terminal_detail, R.id.termianl_allocation_layout, R.id.service_terminal_detail,
                R.id.terminal_unbinding_layout, R.id.service_layout, R.id.rate_layout, R.id.pricing_terminal_layout};
        Class<?>[] screens = {MyTerminalActivity.class, TerminalAllocationActivity.class, ServiceTerminalActivity.class,
                TerminalUnbundlingActivity.class, TerminalRuleActivity.class, TrafficFeeActivity.class, PricingActivity.class};
        // The two arrays are paired by index: each entry must start the screen at the same
        // position.
        for (int i = 0; i < entries.length; i++) {
            screen.findViewById(entries[i]).performClick();
            // Runs the work posted by the click so the start is recorded before it is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(screens[i].getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void switchesHideTheServiceAndRateEntries() throws Exception {
        // The first row of the switches table is changed before the screen fetches it.
        JsonObject switches = server.store().table("inventorySwitches").get(0);
        switches.addProperty("activing", "0");
        switches.addProperty("operationType", "0");
        TerminalInventoryActivity screen = open();
        assertEquals(View.GONE, screen.findViewById(R.id.service_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.rate_layout).getVisibility());
    }
}
