/*
 * Tests the service fee tabs of TerminalRuleActivity as agent 10001: picking terminals and then a
 * fee and belonging in a popup, applying them over a scanned SN range, and searching. open works
 * like the pricing tests: it clicks a tab only when tabId is nonzero and returns the fragment's
 * view. popup waits until the application's latest PopupWindow is showing and returns its content,
 * so the fee and belonging rows are clicked inside it. Results are checked in the stored
 * terminals' terminalMode and agentservice fields.
 */
package com.tallanex.liandongyzg.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.activity.TerminalRuleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** SelectSettingFragment, IntervalSettingFragment and TerminalSearchFragment in TerminalRuleActivity (service fee). */
public class TerminalRuleFragmentsTest extends StandInTest {

    private TerminalRuleActivity screen;

    private View open(Class<? extends Fragment> tab, int tabId) throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(TerminalRuleActivity.class).setup().get();
        if (tabId != 0) {
            click(screen.findViewById(tabId));
        }
        return fragmentView(screen, tab);
    }

    /** The service fee popup that the fragment opened. */
    private static View popup() throws InterruptedException {
        // A one-element array lets the lambda keep the window it found, since a lambda can only
        // capture effectively final locals. The check and the return then use the same instance.
        PopupWindow[] window = new PopupWindow[1];
        waitFor(() -> (window[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null
                && window[0].isShowing());
        return window[0].getContentView();
    }

    @Test
    public void selectedTerminalsGetTheChosenServiceFeeAndItsBelonging() throws Exception {
        View tab = open(SelectSettingFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The first model LD-E350: 10001's unbound E350000003..6.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("E350000003", text(bind(list, 0), R.id.sn_number));
        // The bracketed value follows the belonging: after belonging row 1 is chosen it reads 2,
        // and the range test stores agentservice "2" for the same row.
        assertEquals("99元(1)", text(bind(list, 0), R.id.service_money));

        click(tab.findViewById(R.id.change_rule_text));
        assertEquals("请选择终端SN号", ShadowToast.getTextOfLatestToast());
        clickRow(list, 0);
        clickRow(list, 1);
        assertEquals(",已选2台", text(tab, R.id.choice_text));
        click(tab.findViewById(R.id.change_rule_text));
        View pop = popup();
        click(pop.findViewById(R.id.tv_pop_sure));
        // Confirming before a fee is chosen only toasts; no request is sent.
        assertEquals("请选择服务费", ShadowToast.getTextOfLatestToast());
        // Sections 0, 99, 199, 299: the third.
        clickRow(pop.findViewById(R.id.service_charge), 2);
        clickRow(pop.findViewById(R.id.rv_belong), 1);
        click(pop.findViewById(R.id.tv_pop_sure));
        waitFor(() -> "设置成功，共2台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("199", terminal("E350000003", "terminalMode"));
        assertEquals("199", terminal("E350000004", "terminalMode"));
        // Only the two picked terminals change; E350000005 keeps 99.
        assertEquals("99", terminal("E350000005", "terminalMode"));
        waitFor(() -> "199元(2)".equals(text(bind(list, 0), R.id.service_money)));
        // A successful set clears the selection back to 0.
        assertEquals(",已选0台", text(tab, R.id.choice_text));
    }

    @Test
    public void aFreeServiceFeeMustLieWithinTheBounds() throws Exception {
        // Changing section on the menu row whose type is "15" before open makes the popup offer a
        // free-entry field instead of fixed sections.
        JsonObject menu = server.store().rows("menus", m -> "15".equals(m.get("type").getAsString())).get(0);
        menu.addProperty("section", "0");
        View tab = open(SelectSettingFragment.class, 0);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // The select-all radio picks all 4 listed terminals.
        click(tab.findViewById(R.id.choice_radio_button));
        assertEquals(",已选4台", text(tab, R.id.choice_text));
        click(tab.findViewById(R.id.change_rule_text));
        View pop = popup();
        assertEquals(View.VISIBLE, pop.findViewById(R.id.custom_interval).getVisibility());
        click(pop.findViewById(R.id.tv_pop_sure));
        assertEquals("请输入服务费", ShadowToast.getTextOfLatestToast());
        EditText price = pop.findViewById(R.id.tv_price);
        // The hint shows the accepted range, 0 to 299.
        assertEquals("0 - 299", price.getHint().toString());
        price.setText("300");
        click(pop.findViewById(R.id.tv_pop_sure));
        // 300 lies above the upper bound; a rejected value also clears the field.
        assertEquals("请输入正确的服务费", ShadowToast.getTextOfLatestToast());
        assertEquals("", price.getText().toString());
        price.setText("1.5");
        click(pop.findViewById(R.id.tv_pop_sure));
        // 1.5 is rejected although it lies inside the range, so only whole numbers pass.
        assertEquals("请输入正确的服务费", ShadowToast.getTextOfLatestToast());
        price.setText("150");
        click(pop.findViewById(R.id.tv_pop_sure));
        waitFor(() -> "设置成功，共4台".equals(ShadowToast.getTextOfLatestToast()));
        // 150 is inside the bounds and is applied to all four terminals.
        assertEquals("150", terminal("E350000006", "terminalMode"));
    }

    @Test
    public void aScannedRangeGetsTheServiceFeeAndItsBelonging() throws Exception {
        View tab = open(IntervalSettingFragment.class, R.id.interval_layout);
        waitFor(() -> "E350000003".equals(text(tab, R.id.start_sn)));
        View change = tab.findViewById(R.id.change_text);
        click(change);
        assertEquals("请选择数量或输入终端结束SN号", ShadowToast.getTextOfLatestToast());
        ((EditText) tab.findViewById(R.id.start_sn)).setText("");
        click(change);
        assertEquals("终端起始SN号不能为空", ShadowToast.getTextOfLatestToast());

        // The host strips a leading "sn" from each scan.
        scan(screen, 11002, tab.findViewById(R.id.start_scan), "snE350000004");
        scan(screen, 11003, tab.findViewById(R.id.end_scan), "snE350000005");
        assertEquals("E350000004", text(tab, R.id.start_sn));
        assertEquals("E350000005", text(tab, R.id.end_sn));
        click(change);
        View pop = popup();
        // Index 3 is the 299 section.
        clickRow(pop.findViewById(R.id.service_charge), 3);
        clickRow(pop.findViewById(R.id.rv_belong), 1);
        click(pop.findViewById(R.id.tv_pop_sure));
        waitFor(() -> "设置成功，共2台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("299", terminal("E350000004", "terminalMode"));
        assertEquals("2", terminal("E350000005", "agentservice"));
        // E350000006 lies outside the scanned range and keeps 99.
        assertEquals("99", terminal("E350000006", "terminalMode"));
    }

    @Test
    public void searchListsTheModelsTerminalsAndFindsAScannedSn() throws Exception {
        View tab = open(TerminalSearchFragment.class, R.id.search_layout);
        RecyclerView list = tab.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        // Bound ones too: E350000001..6.
        assertEquals(6, list.getAdapter().getItemCount());

        scan(screen, 11004, tab.findViewById(R.id.scan), "snE350000002");
        assertEquals("E350000002", text(tab, R.id.sn_edit));
        click(tab.findViewById(R.id.search));
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("E350000002", text(bind(list, 0), R.id.sn_number));

        ((EditText) tab.findViewById(R.id.sn_edit)).setText("P900");
        click(tab.findViewById(R.id.search));
        // "P900" matches nothing in this model, so the empty view replaces the list.
        waitFor(() -> tab.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
