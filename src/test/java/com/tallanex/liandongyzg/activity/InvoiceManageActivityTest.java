/*
 * Checks InvoiceManageActivity's invoice list, its four totals and the screen each row opens. open
 * logs in, keeps the ActivityController so a test can pause and resume the same screen, and waits
 * for the list adapter. clickRow clicks a row and returns the intent it started. For agent 10001,
 * rows 0 to 2 are the pending, rejected and passed invoices, newest first; agent 10002 has none.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.widget.TopBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InvoiceManageActivityTest extends StandInTest {

    /**
     * Kept so a test can pause and resume the same activity, after which the totals are read
     * again.
     */
    private ActivityController<InvoiceManageActivity> controller;

    /** Nothing in the app opens this screen; it is started as a plain screen after login. */
    private InvoiceManageActivity open(String agent) throws Exception {
        logIn(agent, "123456");
        controller = Robolectric.buildActivity(InvoiceManageActivity.class).setup();
        InvoiceManageActivity manage = controller.get();
        ListView list = manage.findViewById(R.id.listView);
        // The adapter is set when the list answer arrives, so its presence marks the data as
        // loaded.
        waitFor(() -> list.getAdapter() != null);
        return manage;
    }

    private static Intent clickRow(InvoiceManageActivity manage, int position) {
        ListView list = manage.findViewById(R.id.listView);
        // getView builds a fresh row view to pass as the clicked view, and position is given as
        // both the position and the id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return shadowOf(manage).getNextStartedActivity();
    }

    @Test
    public void listsTheAgentsInvoicesWithTheirTotals() throws Exception {
        InvoiceManageActivity manage = open("10001");
        ListView list = manage.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("发票金额800.00", text(row, R.id.money));
        assertEquals("已驳回", text(row, R.id.state));
        assertEquals("2024-04-01 10:00:00", text(row, R.id.time));
        // from the invoices: 1000.00 awaiting review, 1000.00 passed; one awaiting review, two reviewed
        View root = manage.getWindow().getDecorView();
        // Before review, 1000.00 is pending and 1000.00 passed; the rejected 800.00 is in neither
        // sum but counts among the two reviewed.
        assertEquals("1000.00", text(root, R.id.number));
        assertEquals("1000.00", text(root, R.id.add_number));
        assertEquals("1", text(root, R.id.real_name_text));
        assertEquals("2", text(root, R.id.no_name_text));

        // the pending invoice passes review; back on the screen the totals follow
        server.store().find("invoices", "creationDate", "2024-05-01 10:00:00").addProperty("status", "已通过");
        // Pausing and resuming makes the screen reload, which the waitFor then picks up.
        controller.pause().resume();
        // After the change, passed is 1000.00 + 1000.00 = 2000.00, pending is 0.00, and the counts
        // are 0 pending and 3 reviewed.
        waitFor(() -> "2000.00".equals(text(root, R.id.add_number)));
        assertEquals("0.00", text(root, R.id.number));
        assertEquals("0", text(root, R.id.real_name_text));
        assertEquals("3", text(root, R.id.no_name_text));
    }

    @Test
    public void eachRowOpensTheScreenItsStatusAsksFor() throws Exception {
        InvoiceManageActivity manage = open("10001");
        Intent pending = clickRow(manage, 0);
        assertEquals(CreateInvoiceActivity.class.getName(), pending.getComponent().getClassName());
        // The type extra follows the row's status: 1 pending, 2 rejected, 3 passed. Pending opens
        // CreateInvoiceActivity; the other two open the detail screen.
        assertEquals("1", pending.getStringExtra("type"));
        assertEquals("2024-05-01 10:00:00", pending.getStringExtra("time"));
        Intent rejected = clickRow(manage, 1);
        assertEquals(InvoiceDetailActivity.class.getName(), rejected.getComponent().getClassName());
        assertEquals("2", rejected.getStringExtra("type"));
        assertEquals("2024-04-01 10:00:00", rejected.getStringExtra("time"));
        Intent passed = clickRow(manage, 2);
        assertEquals(InvoiceDetailActivity.class.getName(), passed.getComponent().getClassName());
        assertEquals("3", passed.getStringExtra("type"));

        // "开票" starts a new invoice
        ((TopBarView) manage.findViewById(R.id.topBarView)).getmTvRight().performClick();
        Intent create = shadowOf(manage).getNextStartedActivity();
        assertEquals(CreateInvoiceActivity.class.getName(), create.getComponent().getClassName());
        // A new invoice gets type 0 and no time, as there is no row for it yet.
        assertEquals("0", create.getStringExtra("type"));
        assertFalse(create.hasExtra("time"));
    }

    @Test
    public void agentWithoutInvoicesSeesAnEmptyListAndZeroTotals() throws Exception {
        InvoiceManageActivity manage = open("10002");
        assertEquals(0, ((ListView) manage.findViewById(R.id.listView)).getAdapter().getCount());
        assertEquals("0.00", text(manage.getWindow().getDecorView(), R.id.number));
        assertEquals("0.00", text(manage.getWindow().getDecorView(), R.id.add_number));
        // Opening the screen starts nothing by itself.
        assertNull(shadowOf(manage).getNextStartedActivity());
    }
}
