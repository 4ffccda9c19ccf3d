/*
 * Tests the activation-alert screen against the test server's stored terminals, after logging in
 * through the login screen as agent 10001. The list starts on the pseudo-activation tab. Tapping
 * the not-active tab reloads the list, the header count and the title. The tests cover copying an
 * SN, a terminal moving between tabs after unbinding, searching by a scanned or typed SN, and
 * paging by pulling up and down. Every wait goes through waitFor, because answers arrive on other
 * threads and are handled only when the main looper runs.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ActivateAlertActivityTest extends StandInTest {

    /**
     * Set by open() or by the unbinding test before use. list is the one ListView that shows
     * whichever tab is selected.
     */
    private ActivateAlertActivity screen;
    private ListView list;

    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(ActivateAlertActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // The test reads the first tab's rows only once the list has an adapter.
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void tabsListTheWarnedTerminalsAndASnCanBeCopied() throws Exception {
        open();
        View root = screen.getWindow().getDecorView();
        // Pseudo-activation first: E350000002, bound to M00002 (1200.00 traded) but not active.
        assertEquals(1, list.getAdapter().getCount());
        // The header count matches the number of rows in the tab.
        assertEquals("1", text(root, R.id.terminal_number));
        assertEquals("SN:E350000002", text(row(list, 0), R.id.sn_text));
        assertEquals("M00002", text(row(list, 0), R.id.customer_number));
        assertEquals("1200.00", text(row(list, 0), R.id.current_number));

        // Not bound: E350000003 to E350000006 (the big POS has no activation terms).
        click(screen.findViewById(R.id.no_active_layout));
        // Switching tab starts a new request, so the test waits for its rows instead of reading
        // them at once.
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("当前未激活待扣款终端(台):", text(root, R.id.terminal_title));
        assertEquals("4", text(root, R.id.terminal_number));
        assertEquals("SN:E350000004", text(row(list, 1), R.id.sn_text));

        // The row shows "SN:E350000004", but the clipboard gets the bare SN, as checked below.
        row(list, 1).findViewById(R.id.copy_sn).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("E350000004", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unbindingATerminalMovesItToTheNotActiveTab() throws Exception {
        logIn("10001", "123456");
        TerminalUnbundlingActivity unbinding = Robolectric.buildActivity(TerminalUnbundlingActivity.class).setup().get();
        RecyclerView terminals = unbinding.findViewById(R.id.listView);
        waitFor(() -> terminals.getAdapter() != null && terminals.getAdapter().getItemCount() == 2);
        // bind builds row 1 as the adapter binds it; clicking its check box selects that one
        // terminal.
        click(bind(terminals, 1).findViewById(R.id.check_radio));
        click(unbinding.findViewById(R.id.change_rule_text));
        // The toast's count of 1 confirms that only the selected terminal was unbound.
        waitFor(() -> "解绑成功，共1台".equals(ShadowToast.getTextOfLatestToast()));

        // A fresh screen instance loads both counts again after the unbinding.
        screen = Robolectric.buildActivity(ActivateAlertActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // E350000002 no longer counts on the pseudo-activation tab.
        waitFor(() -> "0".equals(text(screen.getWindow().getDecorView(), R.id.terminal_number)));
        click(screen.findViewById(R.id.no_active_layout));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4);
        // The tab counts 5 terminals but lists 4, a first page of four. The unbound E350000002
        // comes first.
        assertEquals("5", text(screen.getWindow().getDecorView(), R.id.terminal_number));
        assertEquals("SN:E350000002", text(row(list, 0), R.id.sn_text));
    }

    @Test
    public void aScannedOrTypedSnSearchesTheTab() throws Exception {
        open();
        click(screen.findViewById(R.id.no_active_layout));
        waitFor(() -> list.getAdapter().getCount() == 4);
        // Drains earlier started-for-result intents so the next one read is the scanner's.
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        click(screen.findViewById(R.id.saoyisao));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanned text carries a leading "sn"; the assertion below checks that the field gets
        // only "E350000003".
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", "snE350000003"));
        assertEquals("E350000003", ((EditText) screen.findViewById(R.id.sn_number)).getText().toString());
        click(screen.findViewById(R.id.sousuo));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("SN:E350000003", text(row(list, 0), R.id.sn_text));

        ((EditText) screen.findViewById(R.id.sn_number)).setText("P9");
        click(screen.findViewById(R.id.sousuo));
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }

    /** Scrolls the list to its last row, as a user does before pulling up. */
    private void toEnd() {
        // The cap of 100 steps stops the loop if the list never reports its end.
        for (int i = 0; i < 100 && list.canScrollVertically(1); i++) {
            list.scrollListBy(list.getHeight());
        }
    }

    /** A finger drag over the pull layout, from one height to another. */
    private static void drag(View layout, float fromY, float toY) {
        // dispatchTouchEvent sends the drag through the layout's interception, as a real finger
        // would.
        long t = android.os.SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        // Ten moves 10ms apart, each a tenth of the way from fromY to toY.
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100,
                    fromY + (toY - fromY) * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, toY, 0));
        // Runs the callbacks the drag posted, such as starting a load or refresh.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesOfFourLoadOnPullingUpAndPullingDownStartsAgain() throws Exception {
        // Adds E350000007 and E350000008 as copies of E350000006. The not-active tab then holds 6
        // terminals: a page of four and a page of two.
        for (int i = 7; i <= 8; i++) {
            JsonObject more = server.store().find("terminals", "sn", "E350000006").deepCopy();
            more.addProperty("sn", "E35000000" + i);
            server.store().insert("terminals", more);
        }
        open();
        click(screen.findViewById(R.id.no_active_layout));
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("6", text(screen.getWindow().getDecorView(), R.id.terminal_number));
        View pull = screen.findViewById(R.id.common_pull_refresh_view_show);
        toEnd();
        // Moving up from 1500 to 100 at the list's end is a pull-up for the next page.
        drag(pull, 1500, 100);
        waitFor(() -> list.getAdapter().getCount() == 6);
        assertEquals("SN:E350000008", text(row(list, 5), R.id.sn_text));
        toEnd();
        drag(pull, 1500, 100);
        // The third page is empty, so a toast says there is no more and the rows stay at 6.
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(6, list.getAdapter().getCount());

        ((EditText) screen.findViewById(R.id.sn_number)).setText("E350000003");
        // Moving down from 100 to 1500 refreshes the list back to the first page of four.
        drag(pull, 100, 1500);
        waitFor(() -> list.getAdapter().getCount() == 4);
        assertEquals("", ((EditText) screen.findViewById(R.id.sn_number)).getText().toString());
    }
}
