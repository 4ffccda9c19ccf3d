/*
 * Drives the terminal allocation screen through its two tabs and checks where terminals end up in
 * the server store. open() logs in as agent 10001, builds the activity, keeps the two fragments'
 * views and waits until both have loaded. The selective tab is checked by picking rows, and the
 * interval tab by a start SN with either an end SN or a preset count. Both tabs are also checked
 * in recall mode. Sub-agents come back through the picker, and codes come back through the
 * scanner, each as a faked activity result. Each test reads a terminal's agentNumber to see who
 * holds it afterwards.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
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

/** TerminalAllocationActivity with its two tabs: SelectiveTransferFragment and IntervalAllocationFragment. */
public class TerminalAllocationActivityTest extends StandInTest {

    private TerminalAllocationActivity screen;
    /** The fragments' views: the selective transfer (shown first) and the interval allocation. */
    private View selective;
    private View interval;

    /**
     * After the fragments load, the loop below drains both started-activity queues; the
     * non-short-circuit | pops one entry from each per pass, so it ends only when both are empty
     * and later assertions see only what this screen starts.
     */
    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(TerminalAllocationActivity.class).setup().get();
        // Any fragment that is not the selective one is taken as the interval tab, so exactly two
        // fragments are expected.
        for (android.app.Fragment f : screen.getFragmentManager().getFragments()) {
            if (f instanceof com.tallanex.liandongyzg.fragment.SelectiveTransferFragment) {
                selective = f.getView();
            } else {
                interval = f.getView();
            }
        }
        // Both tabs load asynchronously: the selective list gets its adapter, and the interval tab
        // pre-fills E350000003, 10001's first unbound e-POS.
        waitFor(() -> ((ListView) selective.findViewById(R.id.listView)).getAdapter() != null
                && "E350000003".equals(text(interval, R.id.start_sn)));
        // What the login screen started is not this screen's.
        while (shadowOf(screen).getNextStartedActivity() != null
                | shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
    }

    /** Taps the picker entry and has it hand back the sub-agent, as ChoiceServiceProviderActivity does. */
    private void chooseProvider(View fragment, String type, String id, String name) {
        // The fragment's own entry, not the POS type rows' views of the same id.
        ViewGroup root = (ViewGroup) fragment;
        // Only direct children are scanned, so the nested rows that reuse the id are never
        // clicked.
        for (int i = 0; i < root.getChildCount(); i++) {
            if (root.getChildAt(i).getId() == R.id.choice_layout) {
                click(root.getChildAt(i));
            }
        }
        // The click must have started the picker for a result; popping it here also keeps it out
        // of later checks.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(ChoiceServiceProviderActivity.class.getName(), picker.intent.getComponent().getClassName());
        // The type extra follows the mode: "1" while allocating and "2" while recalling, as the
        // tests pass it.
        assertEquals(type, picker.intent.getStringExtra("type"));
        // Delivers RESULT_OK with the chosen id and name to the screen, as if the picker had
        // finished.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("id", id).putExtra("name", name));
    }

    /** Taps the scan button and has the scanner hand back the code. */
    private void scan(View button, String code) {
        click(button);
        ShadowActivity.IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        // The scanner's code travels in the "qr_scan_result" extra.
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", code));
    }

    private String owner(String sn) {
        // agentNumber in the terminals table is the agent currently holding that SN.
        JsonObject t = server.store().find("terminals", "sn", sn);
        return t.get("agentNumber").getAsString();
    }

    private void tapRow(ListView list, int position) {
        // Builds the row's view from the adapter and clicks it, passing the position as the row
        // id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void selectedTerminalsGoToTheChosenSubAgent() throws Exception {
        open();
        ListView list = selective.findViewById(R.id.listView);
        // The e-POS type comes first: 10001's unbound E350000003..6.
        assertEquals(4, list.getAdapter().getCount());
        assertEquals("当前页共4台", text(selective, R.id.total_number));

        // The selective tab starts in allocation mode, so the picker is asked for type "1".
        chooseProvider(selective, "1", "10002", "李娜");
        assertEquals("李娜", text(selective, R.id.provider_name));
        // Rows 0 and 2 are E350000003 and E350000005; row 1, E350000004, stays unselected and must
        // keep its owner.
        tapRow(list, 0);
        tapRow(list, 2);
        assertEquals(",已选2台", text(selective, R.id.choice_text));
        click(selective.findViewById(R.id.submit));
        waitFor(() -> "划拨成功，共2台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10002", owner("E350000003"));
        assertEquals("10002", owner("E350000005"));
        assertEquals("10001", owner("E350000004"));
        // The list reloads without the moved terminals: 4 − 2 = 2 rows.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(3, server.store().table("distributions").size());
    }

    @Test
    public void recallListsTheSubAgentsTerminalsAndSubmitNeedsAProviderAndTerminals() throws Exception {
        open();
        ListView list = selective.findViewById(R.id.listView);
        // With no provider and no rows chosen, the provider check is reported first.
        click(selective.findViewById(R.id.submit));
        assertEquals("请选择渠道", ShadowToast.getTextOfLatestToast());

        // Switching to recall reloads the list with the sub-agent's two terminals and changes the
        // title.
        click(selective.findViewById(R.id.radio_button2));
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("请选择需要回拨的终端SN号", text(selective, R.id.number_title));
        chooseProvider(selective, "2", "10002", "李娜");
        click(selective.findViewById(R.id.submit));
        // Once a provider is set, an empty selection is the next thing rejected.
        assertEquals("请选择划拨的机器", ShadowToast.getTextOfLatestToast());

        // Select-all takes every loaded row; the recall brings them back to 10001.
        click(selective.findViewById(R.id.choice_radio_button));
        assertEquals(",已选2台", text(selective, R.id.choice_text));
        click(selective.findViewById(R.id.submit));
        waitFor(() -> "回拨成功，共2台".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10001", owner("E350000102"));
        assertEquals("10001", owner("E350000103"));
    }

    @Test
    public void aRangeFromTheStartSnGoesToTheSubAgent() throws Exception {
        open();
        // The second tab header shows the interval fragment.
        click(screen.findViewById(R.id.tv_trade_month));
        assertTrue(screen.getFragmentManager().getFragments().stream().anyMatch(f -> f.getView() == interval && f.isVisible()));

        View submit = interval.findViewById(R.id.submit_button);
        click(submit);
        assertEquals("请选择渠道", ShadowToast.getTextOfLatestToast());
        chooseProvider(interval, "1", "10002", "李娜");
        ((EditText) interval.findViewById(R.id.start_sn)).setText("");
        click(submit);
        assertEquals("终端起始SN号不能为空", ShadowToast.getTextOfLatestToast());

        // Scanned start and end give the range E350000004..E350000005.
        scan(interval.findViewById(R.id.scan_start), "E350000004");
        assertEquals("E350000004", text(interval, R.id.start_sn));
        click(submit);
        // A start SN alone is rejected; an end SN or a count is also needed.
        assertEquals("终端结束SN号和划拨数量不能同时为空", ShadowToast.getTextOfLatestToast());
        scan(interval.findViewById(R.id.scan_end), "E350000005");
        assertEquals("E350000005", text(interval, R.id.end_sn));
        click(submit);
        waitFor(() -> "下拨成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10002", owner("E350000004"));
        assertEquals("10002", owner("E350000005"));
        // E350000003 lies below the range and stays with 10001.
        assertEquals("10001", owner("E350000003"));
        // The start SN is fetched again: the first unbound one left.
        waitFor(() -> "E350000003".equals(text(interval, R.id.start_sn)));

        // A preset count takes that many from the start SN.
        click(interval.findViewById(R.id.ten_text));
        // Choosing a count empties the end SN field, so the count alone sets the range.
        assertEquals("", text(interval, R.id.end_sn));
        click(submit);
        // E350000006 is the last of the pair to move, so waiting for it covers the whole submit.
        waitFor(() -> "10002".equals(owner("E350000006")));
        assertEquals("10002", owner("E350000003"));
    }

    @Test
    public void aRecallRangeStartsAtTheSubAgentsTerminalsAndATypeRowRefetchesTheStart() throws Exception {
        open();
        click(screen.findViewById(R.id.tv_trade_month));
        // The big-POS type row: 10001's first unbound P900.
        RecyclerView types = interval.findViewById(R.id.gridView);
        // A holder is built and bound by hand so that a given type row can be clicked.
        RecyclerView.ViewHolder big = types.getAdapter().createViewHolder(types, 0);
        // Position 1 is the big-POS type; its start SN is 10001's first unbound P900.
        types.getAdapter().bindViewHolder(big, 1);
        click(big.itemView.findViewById(R.id.choice_layout));
        waitFor(() -> "P900000002".equals(text(interval, R.id.start_sn)));

        // Recall mode clears the start SN until a type row is picked again.
        click(interval.findViewById(R.id.radio_button2));
        waitFor(() -> "".equals(text(interval, R.id.start_sn)));
        // The same holder is rebound to position 0, the e-POS row.
        types.getAdapter().bindViewHolder(big, 0);
        click(big.itemView.findViewById(R.id.choice_layout));
        // In recall mode the start SN comes from the sub-agent's terminals.
        waitFor(() -> "E350000102".equals(text(interval, R.id.start_sn)));
        chooseProvider(interval, "2", "10002", "李娜");
        // Fifty is more than the sub-agent holds from E350000102 on, so both E350000102 and
        // E350000103 come back.
        click(interval.findViewById(R.id.fifty_text));
        click(interval.findViewById(R.id.submit_button));
        waitFor(() -> "回拨成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10001", owner("E350000102"));
        assertEquals("10001", owner("E350000103"));
        // E350000101 comes before the start SN, so it stays with 10002.
        assertEquals("10002", owner("E350000101"));
    }

    @Test
    public void theRecordButtonOpensTheAllocationRecords() throws Exception {
        open();
        // Opening the records starts a plain activity, not one for a result.
        click(screen.findViewById(R.id.record));
        assertEquals(AllocationRecordActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
