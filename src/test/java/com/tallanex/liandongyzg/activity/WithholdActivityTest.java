/*
 * Covers the installment deduction screens: WithholdActivity with its superior and subordinate
 * tabs, WithholdDetailActivity and SupplementRecordActivity. Each test logs in as an agent whose
 * seeded data gives a known result. 10002 has one installment, 10003 has none, and 10001 is used
 * for the subordinate side. Rows are read through list, which waits for the adapter. Navigation is
 * checked through the intents the screens start, and one test builds the next screen from such an
 * intent to follow the chain.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.widget.TopBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** 分期扣款: the superior/subordinate tabs, the deduction detail and the supplement records. */
public class WithholdActivityTest extends StandInTest {

    /**
     * The adapter is set only when the screen's data request returns, so every count goes through
     * this wait.
     */
    private static ListView list(Activity a) throws InterruptedException {
        ListView list = a.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void superiorTabShowsTheDeductionsFromThisAgentAndOpensOne() throws Exception {
        logIn("10002", "123456");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        ListView rows = list(withhold);
        assertEquals(1, rows.getAdapter().getCount());
        // The 600.00 total splits into 200.00 and 400.00, and 33% matches 200.00 out of 600.00.
        assertEquals("600.00", text(withhold, R.id.number));
        assertEquals("200.00", text(withhold, R.id.real_name_text));
        assertEquals("400.00", text(withhold, R.id.no_name_text));
        assertEquals("33%", text(withhold, R.id.add_number));

        shadowOf(rows).performItemClick(0);
        Intent detail = shadowOf(withhold).getNextStartedActivity();
        assertEquals(WithholdDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The clicked row's deduction number travels as the "id" extra, which the detail screen
        // then loads by.
        assertEquals("DK202404010001", detail.getStringExtra("id"));
    }

    @Test
    public void switchingTabsWhileTheSuperiorTabLoadsKeepsItsAnswer() throws Exception {
        logIn("10002", "123456");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        // Idling the main looper between the two clicks lets queued work run while the tabs
        // switch. The superior tab must still end with its own 1 row and 600.00.
        withhold.findViewById(R.id.subordinate_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        withhold.findViewById(R.id.superior_tab).performClick();
        assertEquals(1, list(withhold).getAdapter().getCount());
        assertEquals("600.00", text(withhold, R.id.number));
    }

    @Test
    public void anAgentWithoutInstallmentsSeesAnEmptyList() throws Exception {
        logIn("10003", "123456");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        // With a zero total the header still reads 0.00, and the percentage shows 0%.
        assertEquals(0, list(withhold).getAdapter().getCount());
        assertEquals("0.00", text(withhold, R.id.number));
        assertEquals("0%", text(withhold, R.id.add_number));
    }

    @Test
    public void detailListsTheDeductionsAndLeadsToTheSupplementRecords() throws Exception {
        logIn("10002", "123456");
        Intent open = new Intent().putExtra("id", "DK202404010001");
        WithholdDetailActivity detail = Robolectric.buildActivity(WithholdDetailActivity.class, open).setup().get();
        ListView rows = list(detail);
        assertEquals(1, rows.getAdapter().getCount());
        // getView with a null convertView inflates a fresh row, so its state text can be read
        // without the list laying itself out.
        TextView state = rows.getAdapter().getView(0, null, rows).findViewById(R.id.state);
        assertEquals("审核成功", state.getText().toString());

        ((TopBarView) detail.findViewById(R.id.topBarView)).getmTvRight().performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(SupplementRecordActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("DK202404010001", next.getStringExtra("id"));

        // Built from the exact intent that the detail screen started, so the id reaches the
        // records screen unchanged.
        SupplementRecordActivity records = Robolectric.buildActivity(SupplementRecordActivity.class, next).setup().get();
        rows = list(records);
        assertEquals(1, rows.getAdapter().getCount());
        state = rows.getAdapter().getView(0, null, rows).findViewById(R.id.state);
        assertEquals("待审核", state.getText().toString());
        assertEquals("200元", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.money1)).getText().toString());
    }

    @Test
    public void subordinateTabLeadsToAllDeductionsAndToANewDeduction() throws Exception {
        logIn("10001", "123456");
        WithholdActivity withhold = Robolectric.buildActivity(WithholdActivity.class).setup().get();
        withhold.findViewById(R.id.subordinate_tab).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // layout1 opens the detail screen without any id.
        withhold.findViewById(R.id.layout1).performClick();
        Intent detail = shadowOf(withhold).getNextStartedActivity();
        assertEquals(WithholdDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A missing id means the detail covers every installment of the agent.
        assertNull(detail.getStringExtra("id"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        withhold.findViewById(R.id.create_deduction).performClick();
        assertEquals(SubordinateDeductionActivity.class.getName(),
                shadowOf(withhold).getNextStartedActivity().getComponent().getClassName());

        // Without an order: the deductions of every installment of the agent, and no supplement link.
        WithholdDetailActivity all = Robolectric.buildActivity(WithholdDetailActivity.class, detail).setup().get();
        assertEquals(1, list(all).getAdapter().getCount());
        // With no order, the right text stays empty, the last call is deductMoneyRecord and no
        // error toast is raised.
        assertTrue(((TopBarView) all.findViewById(R.id.topBarView)).getmTvRight().getText().toString().isEmpty());
        assertEquals("cloudInstallment/deductMoneyRecord.action", server.calls().get(server.calls().size() - 1));
        assertNull(ShadowToast.getLatestToast());
    }
}
