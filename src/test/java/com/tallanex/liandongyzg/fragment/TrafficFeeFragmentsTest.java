/*
 * Exercises the three TrafficFeeActivity tabs that set or show terminals' data fee: a list whose
 * chosen rows get a fee, a start-to-end SN range that gets a fee, and a terminal search. Every
 * test logs in, builds the activity with Robolectric and switches tab when given a tab id. It then
 * drives the tab's views and checks toasts, row texts and the dataFee that terminal(sn, "dataFee")
 * returns.
 */
package com.tallanex.liandongyzg.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.activity.TrafficFeeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** SelectSettingllFragment, IntervalSettingllFragment and TerminalSearchllFragment in TrafficFeeActivity (data fee). */
public class TrafficFeeFragmentsTest extends StandInTest {

    /**
     * Kept after open() because the range and search tests pass this activity to scan.
     */
    private TrafficFeeActivity screen;

    private View open(Class<? extends Fragment> tab, int tabId) throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(TrafficFeeActivity.class).setup().get();
        // A tabId of 0 clicks nothing, so the first test relies on SelectSettingllFragment being
        // the tab shown on start.
        if (tabId != 0) {
            click(screen.findViewById(tabId));
        }
        return fragmentView(screen, tab);
    }

    @Test
    public void selectedTerminalsGetTheChosenDataFee() throws Exception {
        View tab = open(SelectSettingllFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("36元", text(bind(list, 0), R.id.flow_money));

        click(tab.findViewById(R.id.change_rule_text));
        // With no row chosen the change text only shows this toast, so this is checked before
        // clickRow selects row 2.
        assertEquals("请选择终端SN号", ShadowToast.getTextOfLatestToast());
        clickRow(list, 2);
        assertEquals(",已选1台", text(tab, R.id.choice_text));
        click(tab.findViewById(R.id.change_rule_text));
        // 不收取 / 36元/年 / 48元/年
        pickWhenShown(2);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Option index 2 is 48元/年. Only the chosen terminal changes: E350000005 becomes 48 and
        // E350000004 keeps 36, which ties list row 2 to E350000005.
        assertEquals("48", terminal("E350000005", "dataFee"));
        assertEquals("36", terminal("E350000004", "dataFee"));
        waitFor(() -> "48元".equals(text(bind(list, 2), R.id.flow_money)));
    }

    @Test
    public void aScannedRangeGetsTheDataFee() throws Exception {
        View tab = open(IntervalSettingllFragment.class, R.id.interval_layout);
        waitFor(() -> "E350000003".equals(text(tab, R.id.start_sn)));
        View change = tab.findViewById(R.id.change_text);
        click(change);
        assertEquals("请选择数量或输入终端结束SN号", ShadowToast.getTextOfLatestToast());

        scan(screen, 11003, tab.findViewById(R.id.end_scan), "snE350000004");
        // The scanned text "snE350000004" shows without its leading "sn"; the search scan passes a
        // bare SN.
        assertEquals("E350000004", text(tab, R.id.end_sn));
        click(change);
        pickWhenShown(0);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Option 0 sets both SNs of the range to 0, while E350000005, outside it, keeps 36.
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
        assertEquals("36元", text(bind(list, 0), R.id.service_money));

        scan(screen, 11004, tab.findViewById(R.id.scan), "E350000001");
        click(tab.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000001", text(bind(list, 0), R.id.sn_number));

        ((EditText) tab.findViewById(R.id.sn_edit)).setText("NOSUCHSN");
        click(tab.findViewById(R.id.search));
        // An SN with no match shows the empty view.
        waitFor(() -> tab.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
    }
}
