package com.tallanex.liandongyzg.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.activity.PricingActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** SelectSettingDjFragment, IntervalSettingDjFragment and TerminalSearchDjFragment in PricingActivity (rates). */
public class PricingFragmentsTest extends StandInTest {

    private PricingActivity screen;

    private View open(Class<? extends Fragment> tab, int tabId) throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(PricingActivity.class).setup().get();
        if (tabId != 0) {
            click(screen.findViewById(tabId));
        }
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (tab.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(tab.getName());
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static <T extends View> List<T> all(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                all(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    private static void tapRow(RecyclerView list, int position) {
        for (View v : all(row(list, position), View.class, new ArrayList<>())) {
            if (v.hasOnClickListeners()) {
                click(v);
                return;
            }
        }
    }

    /** Turns the rate and fee wheels of the latest picker to the indexes and confirms. */
    private static void pick(int rate, int fee) throws InterruptedException {
        // The picker, not the progress dialog of a request.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(rate);
        wheels.get(1).setValue(fee);
        for (TextView t : all(root, TextView.class, new ArrayList<>())) {
            if ("确定".equals(t.getText().toString())) {
                click(t);
            }
        }
    }

    private void scan(int requestCode, View button, String code) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        click(button);
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(requestCode, scanner.requestCode);
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", code));
    }

    private String terminal(String sn, String field) {
        return server.store().find("terminals", "sn", sn).get(field).getAsString();
    }

    @Test
    public void selectedTerminalsGetTheChosenCreditOrScanRate() throws Exception {
        View tab = open(SelectSettingDjFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("贷记卡费率0.60+3", text(row(list, 0), R.id.tv_rate));

        click(tab.findViewById(R.id.change_rule_text));
        assertEquals("请选择终端SN号", ShadowToast.getTextOfLatestToast());
        tapRow(list, 0);
        tapRow(list, 3);
        click(tab.findViewById(R.id.change_rule_text));
        // Credit rates 0.55, 0.58, 0.60 with fees 0..3: 0.58 + 2.
        pick(1, 2);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.58", terminal("E350000003", "creditRate"));
        assertEquals("2", terminal("E350000006", "addFee"));
        assertEquals("0.60", terminal("E350000004", "creditRate"));
        waitFor(() -> "贷记卡费率0.58+2".equals(text(row(list, 0), R.id.tv_rate)));

        // The scan rate tab shows and sets the scan rate.
        click(screen.findViewById(R.id.scan_rate));
        waitFor(() -> "扫码费率0.38".equals(text(row(list, 0), R.id.tv_rate)));
        tapRow(list, 1);
        click(tab.findViewById(R.id.change_rule_text));
        pick(1, 0);
        waitFor(() -> "0.40".equals(terminal("E350000004", "scanRate")));
        assertEquals("0.38", terminal("E350000003", "scanRate"));
    }

    @Test
    public void aRangeByCountGetsTheRate() throws Exception {
        View tab = open(IntervalSettingDjFragment.class, R.id.interval_layout);
        waitFor(() -> "E350000003".equals(text(tab, R.id.start_sn)));
        View change = tab.findViewById(R.id.change_text);
        click(change);
        assertEquals("请选择数量或输入终端结束SN号", ShadowToast.getTextOfLatestToast());

        // Ten from E350000003 on: the four left of this model.
        click(tab.findViewById(R.id.ten_text));
        click(change);
        pick(0, 1);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.55", terminal("E350000003", "creditRate"));
        assertEquals("1", terminal("E350000006", "addFee"));
        assertEquals("0.60", terminal("E350000002", "creditRate"));

        ((EditText) tab.findViewById(R.id.start_sn)).setText("");
        click(change);
        assertEquals("终端起始SN号不能为空", ShadowToast.getTextOfLatestToast());
        scan(11002, tab.findViewById(R.id.start_scan), "snE350000001");
        assertEquals("E350000001", text(tab, R.id.start_sn));
    }

    @Test
    public void searchShowsTheRatesAndFindsAScannedSn() throws Exception {
        View tab = open(TerminalSearchDjFragment.class, R.id.search_layout);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());

        scan(11004, tab.findViewById(R.id.scan), "snE350000005");
        click(tab.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000005", text(row(list, 0), R.id.sn_number));
    }
}
