/*
 * Covers the three terminal-setting hosts, the service setting, rate setting and pricing screens,
 * which share a model selector and select, interval and search tabs. It also covers
 * TerminalPricingActivity's two-tab header. Every test runs logged in as 10001. open() waits until
 * the model list has been requested and the select tab shows its count. tab() finds a fragment by
 * class-name prefix, and scanner() skips permission requests to reach the scanner intent. The
 * tests pick a model, scan on the search tab, clear the models from the store and switch the
 * pricing tabs.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/**
 * The three terminal-setting hosts opened from TerminalInventoryActivity (service setting, rate
 * setting and pricing), each with its select / interval / search tabs, and TerminalPricingActivity.
 */
public class TerminalSettingScreensTest extends StandInTest {

    /**
     * Each test that loops runs the same checks on these three hosts.
     */
    private static final List<Class<? extends Activity>> HOSTS = List.of(TerminalRuleActivity.class,
            TrafficFeeActivity.class, PricingActivity.class);

    @Before
    public void logInAsTopAgent() throws Exception {
        // Runs before each test, so each host opens logged in.
        logIn("10001", "123456");
    }

    /** TerminalInventoryActivity opens each host with a plain intent. */
    private Activity open(Class<? extends Activity> type) throws Exception {
        Activity screen = Robolectric.buildActivity(type, new Intent()).setup().get();
        // Both the model-list call and a non-empty count on the select tab are needed before tabs
        // are read.
        waitFor(() -> server.calls().contains("CloudTerminalServiceAction/modelTerminalList.action")
                && !text(tab(screen, "SelectSetting"), R.id.total_number).isEmpty());
        return screen;
    }

    /** The host's fragment whose class name starts with prefix. */
    private static Fragment tab(Activity screen, String prefix) {
        // The first fragment whose simple class name starts with the prefix is returned.
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (f.getClass().getSimpleName().startsWith(prefix)) {
                return f;
            }
        }
        // Fails the test when the host has no such tab.
        throw new AssertionError("no " + prefix);
    }

    private static String text(Fragment fragment, int id) {
        // The id must name a TextView in the fragment's view, or the cast throws.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** The scanner started for a result (TerminalRuleActivity first asks for its permissions). */
    private static Intent scanner(Activity screen) {
        Intent next;
        // Permission requests come as intents with no component; each is checked for its action
        // and skipped, and the first intent with a component must be the scanner.
        while ((next = shadowOf(screen).getNextStartedActivity()) != null && next.getComponent() == null) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next.getAction());
        }
        assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void eachHostShowsTheModelsAndListsTheTerminalsOfThePickedOne() throws Exception {
        // Each host must show the selector, list the first model's four terminals and reload when
        // the model changes.
        for (Class<? extends Activity> type : HOSTS) {
            Activity screen = open(type);
            assertEquals(type.getSimpleName(), View.VISIBLE, screen.findViewById(R.id.ll_select_model).getVisibility());
            assertEquals("联动E350电签POS", text(screen, R.id.tv_model_name));
            // 10001 holds four unbound LD-E350 terminals and two LD-P900 ones.
            Fragment select = tab(screen, "SelectSetting");
            assertEquals(type.getSimpleName(), "当前页共4台", text(select, R.id.total_number));

            tap(screen, R.id.ll_model_name);
            View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
            // The dialog's wheel is found by its type; "确定" names the confirm button clicked
            // below.
            NumberPicker wheel = find(picker, NumberPicker.class, null);
            // Values 0 to 3 give four entries; value 2 is the P900 model.
            assertEquals(3, wheel.getMaxValue());
            wheel.setValue(2);
            find(picker, TextView.class, "确定").performClick();
            assertEquals("联动P900大POS", text(screen, R.id.tv_model_name));
            // Changing the model reloads the select tab with 10001's two LD-P900 terminals.
            waitFor(() -> "当前页共2台".equals(text(select, R.id.total_number)));
        }
        // The service setting host opened from the inventory shows no traffic fee entry.
        assertEquals(View.GONE, open(TerminalRuleActivity.class).findViewById(R.id.traffic_fee).getVisibility());
    }

    @Test
    public void aScanOnTheSearchTabFillsTheSnWithoutItsPrefix() throws Exception {
        for (Class<? extends Activity> type : HOSTS) {
            Activity screen = open(type);
            tap(screen, R.id.search_layout);
            Fragment search = tab(screen, "TerminalSearch");
            // Runs the fragment transaction so the search tab is shown before its scan button is
            // used.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(search.isHidden());
            search.getView().findViewById(R.id.scan).performClick();
            Intent scan = scanner(screen);
            shadowOf(screen).receiveResult(scan, Activity.RESULT_OK,
                    new Intent().putExtra("qr_scan_result", "snE350000003"));
            assertEquals(type.getSimpleName(), "E350000003", text(search, R.id.sn_edit));

            // A cancelled scan changes nothing; leaving for another tab clears the SN.
            shadowOf(Looper.getMainLooper()).idle();
            search.getView().findViewById(R.id.scan).performClick();
            // A cancelled result with no data must leave the field as it was.
            shadowOf(screen).receiveResult(scanner(screen), Activity.RESULT_CANCELED, null);
            assertEquals("E350000003", text(search, R.id.sn_edit));
            // Leaving the search tab empties its SN field.
            tap(screen, R.id.interval_layout);
            assertEquals("", text(search, R.id.sn_edit));
            // Runs the pending transaction so the tabs' hidden state can be checked.
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(tab(screen, "IntervalSetting").isHidden());
            assertTrue(search.isHidden());
        }
    }

    @Test
    public void withoutModelsTheSelectorIsHidden() throws Exception {
        // Emptying the models table before opening means the hosts get no model at all.
        server.store().table("terminalModels").clear();
        for (Class<? extends Activity> type : HOSTS) {
            Activity screen = Robolectric.buildActivity(type, new Intent()).setup().get();
            // Waits for the hidden selector rather than using open(), and also for the select
            // tab's count.
            waitFor(() -> screen.findViewById(R.id.ll_select_model).getVisibility() == View.GONE
                    && !text(tab(screen, "SelectSetting"), R.id.total_number).isEmpty());
            // The select tab is told the empty model and lists nothing.
            assertEquals(type.getSimpleName(), "当前页共0台", text(tab(screen, "SelectSetting"), R.id.total_number));
        }
    }

    @Test
    public void terminalPricingSwitchesBetweenItsTwoTabs() {
        // Built without extras; no server reply is needed to switch tabs.
        TerminalPricingActivity screen = Robolectric.buildActivity(TerminalPricingActivity.class).setup().get();
        TextView all = screen.findViewById(R.id.tv_all);
        TextView transfer = screen.findViewById(R.id.tv_trade_month);
        // The chosen header turns white and the other takes the app_title color.
        transfer.performClick();
        assertEquals(Color.WHITE, transfer.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.app_title), all.getCurrentTextColor());
        tap(screen, R.id.tv_all);
        assertEquals(Color.WHITE, all.getCurrentTextColor());
        assertEquals(screen.getColor(R.color.app_title), transfer.getCurrentTextColor());
        // Switching tabs starts no activity.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
