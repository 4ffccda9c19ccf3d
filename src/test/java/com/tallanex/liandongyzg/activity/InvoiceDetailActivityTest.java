/*
 * Opens InvoiceDetailActivity with the type and creation time extras that select one of the
 * agent's invoices, and checks the fields shown from the store. Type 2 (rejected) shows the reason
 * line, and type 3 (passed) hides it. A time matching no invoice leaves the fields empty and shows
 * the server's 发票不存在 as a toast.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class InvoiceDetailActivityTest extends StandInTest {

    /** Opened as InvoiceManageActivity does for a row: "type" and the row's creation "time". */
    private InvoiceDetailActivity open(String type, String time) throws Exception {
        // Only the login is wanted here; the returned intent is not used.
        logIn("10001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoiceDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("time", time);
        return Robolectric.buildActivity(InvoiceDetailActivity.class, intent).setup().get();
    }

    @Test
    public void rejectedInvoiceShowsItsDetailsAndTheReason() throws Exception {
        InvoiceDetailActivity detail = open("2", "2024-04-01 10:00:00");
        // A non-empty amount marks the detail answer as arrived, so the remaining fields are read
        // after it.
        waitFor(() -> text(detail, R.id.money).length() > 0);
        assertEquals("800.00", text(detail, R.id.money));
        assertEquals("北京联动云科技有限公司", text(detail, R.id.company_name));
        assertEquals("91110105MA01ABCD2X", text(detail, R.id.number));
        assertEquals("SF1234567890", text(detail, R.id.send_id));
        assertEquals("张伟", text(detail, R.id.send_name));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.reason).getVisibility());
        assertEquals("驳回原因：发票抬头有误", text(detail, R.id.reason));

        // The sure button closes the screen.
        detail.findViewById(R.id.sure).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void otherInvoicesHideTheReasonAndAnUnknownOneGetsTheServersMessage() throws Exception {
        InvoiceDetailActivity passed = open("3", "2024-03-01 10:00:00");
        waitFor(() -> text(passed, R.id.money).length() > 0);
        assertEquals("1000.00", text(passed, R.id.money));
        assertEquals(View.GONE, passed.findViewById(R.id.reason).getVisibility());

        // Built from an intent with no component, reusing the login done by open above.
        InvoiceDetailActivity unknown = Robolectric.buildActivity(InvoiceDetailActivity.class,
                new Intent().putExtra("type", "3").putExtra("time", "2000-01-01 00:00:00")).setup().get();
        waitFor(() -> "发票不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The amount stays empty when no invoice matches.
        assertEquals("", text(unknown, R.id.money));
    }
}
