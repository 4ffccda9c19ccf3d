/*
 * Checks the allocation record list for two agents: the rows for the agent's own allocations, the
 * detail screen a row opens, the empty recall tab, and the received tab that names the sender.
 * Each test goes through open, which logs in, builds the screen and waits for the first load.
 * screen and list are set only after open returns.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AllocationRecordActivityTest extends StandInTest {

    private AllocationRecordActivity screen;
    private ListView list;

    private void open(String agent) throws Exception {
        logIn(agent, "123456");
        screen = Robolectric.buildActivity(AllocationRecordActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // Because && binds tighter than ||, the wait ends in one of two cases. Either the list has
        // an adapter, or the empty view is visible and the distribution record request has been
        // made.
        waitFor(() -> list.getAdapter() != null || screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE
                && server.calls().contains("cloudTerminalInventorAction/distributionRecord.action"));
    }

    @Test
    public void ownAllocationsListAndOpenTheirDetail() throws Exception {
        open("10001");
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("接收人:李娜", rowText(list, 0, R.id.name));
        assertEquals("终端类型:电签POS", rowText(list, 0, R.id.number));
        assertEquals("[3台]", rowText(list, 0, R.id.terminal_number));

        shadowOf(list).performItemClick(0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(TerminalRecordActivity.class.getName(), detail.getComponent().getClassName());
        // The row's id and its tab ("way") travel as string extras. The own-allocation tab sends
        // "1" and the received tab sends "3", as the second test shows.
        assertEquals("1", detail.getStringExtra("id"));
        assertEquals("1", detail.getStringExtra("way"));

        // No recalls yet: the empty view.
        click(screen.findViewById(R.id.tv_trade_month));
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }

    @Test
    public void receivedTabNamesTheSender() throws Exception {
        open("10002");
        assertEquals("接收人:深圳联创科技有限公司", rowText(list, 0, R.id.name));
        click(screen.findViewById(R.id.tv_receive_record));
        // Switching tabs reloads asynchronously, so the test waits for the first row's name to
        // change to the sender line.
        waitFor(() -> "划拨人:张伟".equals(rowText(list, 0, R.id.name)));
        assertEquals("[3台]", rowText(list, 0, R.id.terminal_number));
        shadowOf(list).performItemClick(0);
        assertEquals("3", shadowOf(screen).getNextStartedActivity().getStringExtra("way"));
    }
}
