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
import com.tallanex.liandongyzg.activity.TrafficFeeActivity;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** SelectSettingllFragment, IntervalSettingllFragment and TerminalSearchllFragment in TrafficFeeActivity (data fee). */
public class TrafficFeeFragmentsTest extends StandInTest {

    private TrafficFeeActivity screen;

    private View open(Class<? extends Fragment> tab, int tabId) throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(TrafficFeeActivity.class).setup().get();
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

    /** Turns the wheel of the latest picker to the index and confirms. */
    private static void pick(int index) throws InterruptedException {
        // The picker, not the progress dialog of a request.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).isEmpty());
        Dialog dialog = ShadowDialog.getLatestDialog();
        View root = dialog.getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class, new ArrayList<>());
        wheels.get(0).setValue(index);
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
    public void selectedTerminalsGetTheChosenDataFee() throws Exception {
        View tab = open(SelectSettingllFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("36元", text(row(list, 0), R.id.flow_money));

        click(tab.findViewById(R.id.change_rule_text));
        assertEquals("请选择终端SN号", ShadowToast.getTextOfLatestToast());
        tapRow(list, 2);
        assertEquals(",已选1台", text(tab, R.id.choice_text));
        click(tab.findViewById(R.id.change_rule_text));
        // 不收取 / 36元/年 / 48元/年
        pick(2);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("48", terminal("E350000005", "dataFee"));
        assertEquals("36", terminal("E350000004", "dataFee"));
        waitFor(() -> "48元".equals(text(row(list, 2), R.id.flow_money)));
    }

    @Test
    public void aScannedRangeGetsTheDataFee() throws Exception {
        View tab = open(IntervalSettingllFragment.class, R.id.interval_layout);
        waitFor(() -> "E350000003".equals(text(tab, R.id.start_sn)));
        View change = tab.findViewById(R.id.change_text);
        click(change);
        assertEquals("请选择数量或输入终端结束SN号", ShadowToast.getTextOfLatestToast());

        scan(11003, tab.findViewById(R.id.end_scan), "snE350000004");
        assertEquals("E350000004", text(tab, R.id.end_sn));
        click(change);
        pick(0);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0", terminal("E350000003", "dataFee"));
        assertEquals("0", terminal("E350000004", "dataFee"));
        assertEquals("36", terminal("E350000005", "dataFee"));
    }

    @Test
    public void searchShowsTheDataFeesAndFindsAScannedSn() throws Exception {
        View tab = open(TerminalSearchllFragment.class, R.id.search_layout);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals("36元", text(row(list, 0), R.id.service_money));

        scan(11004, tab.findViewById(R.id.scan), "E350000001");
        click(tab.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000001", text(row(list, 0), R.id.sn_number));

        ((EditText) tab.findViewById(R.id.sn_edit)).setText("NOSUCHSN");
        click(tab.findViewById(R.id.search));
        waitFor(() -> tab.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
