/*
 * Checks that InvoiceRecordActivity lists the logged-in agent's invoices: for agent 10001, three
 * rows with the newest first, showing time, amount and status. For agent 10002, who has none, it
 * shows rl_empty and hides the list.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class InvoiceRecordActivityTest extends StandInTest {

    @Test
    public void listsTheAgentsInvoicesWithTimeAmountAndStatus() throws Exception {
        logIn("10001", "123456");
        // opened from the cash-out screen with a plain intent
        InvoiceRecordActivity record = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        ListView list = record.findViewById(R.id.listView);
        // The adapter appears only once the answer is in, so the rows are read after it.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(3, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("2024-05-01 10:00:00", ((TextView) row.findViewById(R.id.time)).getText().toString());
        assertEquals("1000.00", ((TextView) row.findViewById(R.id.money)).getText().toString());
        // Row 0 is the pending invoice of 2024-05-01, the same one InvoiceManageActivity lists
        // first.
        assertEquals("待审核", ((TextView) row.findViewById(R.id.state)).getText().toString());
        assertEquals(View.GONE, record.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void agentWithoutInvoicesSeesTheEmptyState() throws Exception {
        logIn("10002", "123456");
        InvoiceRecordActivity record = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        // The empty page shows once the answer arrives, and the list is hidden then.
        waitFor(() -> record.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, record.findViewById(R.id.listView).getVisibility());
    }
}
