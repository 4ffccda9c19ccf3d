package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class ActivateAlertActivityTest extends StandInTest {

    private ActivateAlertActivity screen;
    private ListView list;

    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(ActivateAlertActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View row(int position) {
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void tabsListTheWarnedTerminalsAndASnCanBeCopied() throws Exception {
        open();
        View root = screen.getWindow().getDecorView();
        // Pseudo-activation first: E350000002.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("1", text(root, R.id.terminal_number));
        assertEquals("SN:E350000002", text(row(0), R.id.sn_text));

        click(screen.findViewById(R.id.no_active_layout));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("当前未激活待扣款终端(台):", text(root, R.id.terminal_title));
        assertEquals("2", text(root, R.id.terminal_number));
        assertEquals("SN:E350000004", text(row(1), R.id.sn_text));

        row(1).findViewById(R.id.copy_sn).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager cm = (ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("E350000004", cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aScannedOrTypedSnSearchesTheTab() throws Exception {
        open();
        click(screen.findViewById(R.id.no_active_layout));
        waitFor(() -> list.getAdapter().getCount() == 2);
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        click(screen.findViewById(R.id.saoyisao));
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK,
                new Intent().putExtra("qr_scan_result", "snE350000003"));
        assertEquals("E350000003", ((EditText) screen.findViewById(R.id.sn_number)).getText().toString());
        click(screen.findViewById(R.id.sousuo));
        waitFor(() -> list.getAdapter().getCount() == 1);
        assertEquals("SN:E350000003", text(row(0), R.id.sn_text));

        ((EditText) screen.findViewById(R.id.sn_number)).setText("P9");
        click(screen.findViewById(R.id.sousuo));
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }
}
