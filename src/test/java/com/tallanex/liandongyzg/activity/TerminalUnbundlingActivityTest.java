/*
 * Drives the terminal unbinding screen under Robolectric as agent 10001. It checks the list of
 * bound terminals, the selection counter, the unbind request and how that request changes the
 * stored terminal rows. Every test calls open first: it logs in, builds the activity through setup
 * and waits for the RecyclerView adapter, so screen and list are only usable after that call.
 * Assertions compare view text, toasts and each stored terminal's bindStatus before and after an
 * unbind.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class TerminalUnbundlingActivityTest extends StandInTest {

    /**
     * Reassigned by every open call together with list, so a test must call open before reading
     * either field.
     */
    private TerminalUnbundlingActivity screen;
    private RecyclerView list;

    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(TerminalUnbundlingActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // The adapter is attached only after the first load answers, so counting items before this
        // wait would hit a null adapter.
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void selectedBoundTerminalsAreUnbound() throws Exception {
        open();
        // The first model, LD-E350: 10001's bound E350000001 and E350000002.
        assertEquals("联动E350电签POS", text(screen.getWindow().getDecorView(), R.id.tv_model_name));
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("当前页共2台", text(screen.getWindow().getDecorView(), R.id.total_number));
        assertEquals("E350000001", text(bind(list, 0), R.id.sn_number));

        // With nothing selected, pressing unbind must only raise the toast below.
        click(screen.findViewById(R.id.change_rule_text));
        assertEquals("请先选择终端", ShadowToast.getTextOfLatestToast());

        click(bind(list, 0).findViewById(R.id.check_radio));
        assertEquals(",已选1台", text(screen.getWindow().getDecorView(), R.id.choice_text));
        click(screen.findViewById(R.id.change_rule_text));
        waitFor(() -> "解绑成功，共1台".equals(ShadowToast.getTextOfLatestToast()));
        // Only the selected terminal flips to "0" while E350000002 stays "1", and the list then
        // reloads from 2 rows to 1, leaving E350000002 at position 0.
        assertEquals("0", terminal("E350000001", "bindStatus"));
        assertEquals("1", terminal("E350000002", "bindStatus"));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000002", text(bind(list, 0), R.id.sn_number));
    }

    @Test
    public void theModelPickerTheSearchAndTheScanNarrowTheList() throws Exception {
        open();
        click(screen.findViewById(R.id.ll_model_name));
        // Index 2 is the third model in the picker, and it holds a single terminal.
        pick(2);
        waitFor(() -> "联动P900大POS".equals(text(screen.getWindow().getDecorView(), R.id.tv_model_name))
                && list.getAdapter().getItemCount() == 1);
        assertEquals("P900000001", text(bind(list, 0), R.id.sn_number));

        click(screen.findViewById(R.id.ll_model_name));
        pick(0);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        click(screen.findViewById(R.id.scan));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        // The screen can start other activities for result before the scanner, so queued intents
        // are skipped until the CaptureActivity one comes up.
        while (!CaptureActivity.class.getName().equals(scanner.intent.getComponent().getClassName())) {
            scanner = shadowOf(screen).getNextStartedActivityForResult();
        }
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", "snE350000002"));
        // The result carried "snE350000002" but the field shows "E350000002", so the leading "sn"
        // is stripped before sn_edit is filled.
        assertEquals("E350000002", ((EditText) screen.findViewById(R.id.sn_edit)).getText().toString());
        click(screen.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000002", text(bind(list, 0), R.id.sn_number));
    }

    @Test
    public void aRefusedUnbindShowsTheMessageAndReloads() throws Exception {
        open();
        click(bind(list, 0).findViewById(R.id.check_radio));
        // Unbound elsewhere meanwhile.
        server.store().find("terminals", "sn", "E350000001").addProperty("bindStatus", "0");
        click(screen.findViewById(R.id.change_rule_text));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("提示", text(dialog.getWindow().getDecorView(), R.id.title));
        assertTrue(text(dialog.getWindow().getDecorView(), R.id.content).length() > 0);
        // Confirming the dialog reloads the list, which drops to 1 row, and resets the selection
        // count to 0.
        click(dialog.findViewById(R.id.submit));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(",已选0台", text(screen.getWindow().getDecorView(), R.id.choice_text));
    }
}
