/*
 * Tests the rate tabs of PricingActivity as agent 10001: picking terminals and setting a credit or
 * scan rate, setting a rate over an SN range, and searching terminals. open builds the activity,
 * clicks a tab only when tabId is nonzero, and returns the root view of the requested fragment.
 * After each request, the results are read back from the stored terminal rows.
 */
package com.tallanex.liandongyzg.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Fragment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.activity.PricingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** SelectSettingDjFragment, IntervalSettingDjFragment and TerminalSearchDjFragment in PricingActivity (rates). */
public class PricingFragmentsTest extends StandInTest {

    private PricingActivity screen;

    /**
     * tabId 0 keeps the tab shown at start, which the select tests rely on.
     */
    private View open(Class<? extends Fragment> tab, int tabId) throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(PricingActivity.class).setup().get();
        if (tabId != 0) {
            click(screen.findViewById(tabId));
        }
        return fragmentView(screen, tab);
    }

    @Test
    public void selectedTerminalsGetTheChosenCreditOrScanRate() throws Exception {
        View tab = open(SelectSettingDjFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Four rows: the unbound E350000003 to E350000006.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("贷记卡费率0.60+3", text(bind(list, 0), R.id.tv_rate));

        click(tab.findViewById(R.id.change_rule_text));
        assertEquals("请选择终端SN号", ShadowToast.getTextOfLatestToast());
        // Rows 0 and 3 are E350000003 and E350000006.
        clickRow(list, 0);
        clickRow(list, 3);
        click(tab.findViewById(R.id.change_rule_text));
        // Credit rates 0.55, 0.58, 0.60 with fees 0..3: 0.58 + 2.
        pickWhenShown(1, 2);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Only the two picked terminals change; E350000004 keeps 0.60.
        assertEquals("0.58", terminal("E350000003", "creditRate"));
        assertEquals("2", terminal("E350000006", "addFee"));
        assertEquals("0.60", terminal("E350000004", "creditRate"));
        waitFor(() -> "贷记卡费率0.58+2".equals(text(bind(list, 0), R.id.tv_rate)));

        // The scan rate tab shows and sets the scan rate.
        click(screen.findViewById(R.id.scan_rate));
        waitFor(() -> "扫码费率0.38".equals(text(bind(list, 0), R.id.tv_rate)));
        clickRow(list, 1);
        click(tab.findViewById(R.id.change_rule_text));
        // Row 1 is E350000004; choice 0 in the second column gives 0.40, while E350000003 keeps
        // 0.38.
        pickWhenShown(1, 0);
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
        pickWhenShown(0, 1);
        waitFor(() -> "配置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("0.55", terminal("E350000003", "creditRate"));
        assertEquals("1", terminal("E350000006", "addFee"));
        // E350000002 lies before the start SN, so its rate is untouched.
        assertEquals("0.60", terminal("E350000002", "creditRate"));

        ((EditText) tab.findViewById(R.id.start_sn)).setText("");
        click(change);
        // The empty start check fires before any quantity or end check.
        assertEquals("终端起始SN号不能为空", ShadowToast.getTextOfLatestToast());
        scan(screen, 11002, tab.findViewById(R.id.start_scan), "snE350000001");
        // The scanned "snE350000001" lands without its "sn" prefix.
        assertEquals("E350000001", text(tab, R.id.start_sn));
    }

    @Test
    public void searchShowsTheRatesAndFindsAScannedSn() throws Exception {
        View tab = open(TerminalSearchDjFragment.class, R.id.search_layout);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The search tab lists all six terminals of the model, bound ones included.
        assertEquals(6, list.getAdapter().getItemCount());

        scan(screen, 11004, tab.findViewById(R.id.scan), "snE350000005");
        click(tab.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000005", text(bind(list, 0), R.id.sn_number));
    }
}
