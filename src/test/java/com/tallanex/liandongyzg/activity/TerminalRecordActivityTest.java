/*
 * Opens the record detail screen with the extras AllocationRecordActivity passes, a record id and
 * a way, and checks both what is shown and how the way changes the labels. Way "1" gives the
 * allocation view, "3" the received view seen by the sub-agent, and "2" the recall view. An id
 * with no record shows the server's message.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TerminalRecordActivityTest extends StandInTest {

    /** Opened as AllocationRecordActivity opens it: the record id and the tab ("way"). */
    private TerminalRecordActivity open(String id, String way) {
        // The way extra picks the title and labels; the id picks the record to fetch.
        Intent intent = new Intent().putExtra("id", id).putExtra("way", way);
        return Robolectric.buildActivity(TerminalRecordActivity.class, intent).setup().get();
    }

    @Test
    public void anAllocationShowsItsReceiverAndTerminals() throws Exception {
        logIn("10001", "123456");
        TerminalRecordActivity screen = open("1", "1");
        waitFor(() -> !text(screen, R.id.terminal_number).isEmpty());
        assertEquals("下拨详情", text(screen, R.id.title_text));
        assertEquals("接收人", text(screen, R.id.receive_person));
        // The count and type come from the record; the way field holds the other party's name.
        assertEquals("3台", text(screen, R.id.terminal_number));
        assertEquals("电签POS", text(screen, R.id.terminal_type));
        assertEquals("2024-04-10 10:00:00", text(screen, R.id.time));
        assertEquals("李娜", text(screen, R.id.way));
        ListView list = screen.findViewById(R.id.listView);
        // The outer list has one group; its row holds a nested list of the three SNs.
        assertEquals(1, list.getAdapter().getCount());
        ListView sns = list.getAdapter().getView(0, null, list).findViewById(R.id.list_item1);
        assertEquals(3, sns.getAdapter().getCount());
    }

    @Test
    public void theWayNamesTheTitleAndAMissingRecordShowsTheMessage() throws Exception {
        logIn("10002", "123456");
        // Logged in as the receiving agent, the same record shows the sender instead.
        TerminalRecordActivity received = open("1", "3");
        waitFor(() -> !text(received, R.id.way).isEmpty());
        assertEquals("接收详情", text(received, R.id.title_text));
        assertEquals("划拨人", text(received, R.id.receive_person));
        assertEquals("张伟", text(received, R.id.way));

        TerminalRecordActivity recall = open("99", "2");
        // The title and the hidden receiver row are checked before any reply, so they come from
        // the way extra alone.
        assertEquals("回拨详情", text(recall, R.id.title_text));
        assertEquals(View.GONE, recall.findViewById(R.id.receive_person_layout).getVisibility());
        waitFor(() -> "记录不存在".equals(ShadowToast.getTextOfLatestToast()));
    }
}
