/*
 * Opens the terminal detail screen with the extras MyTerminalActivity passes, then checks what it
 * shows once the server replies. One test checks that a known SN fills in each field. The other
 * checks that an unknown SN brings up the server's message and leaves the fields empty.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class TerminalDetailActivityTest extends StandInTest {

    /** Opened as MyTerminalActivity opens it from a row. */
    private TerminalDetailActivity open(String sn) throws Exception {
        logIn("10001", "123456");
        // The screen reads the SN to show and the owning agent from these two extras.
        Intent intent = new Intent().putExtra("posSn", sn).putExtra("agentNumber", "10001");
        return Robolectric.buildActivity(TerminalDetailActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheTerminalsDetails() throws Exception {
        TerminalDetailActivity screen = open("E350000001");
        // The fields fill in only after the reply arrives, so the test waits for the SN field
        // first.
        waitFor(() -> !text(screen, R.id.terminal_posnum).isEmpty());
        assertEquals("E350000001", text(screen, R.id.terminal_posnum));
        assertEquals("电签POS", text(screen, R.id.pos_type));
        assertEquals("LD-E350", text(screen, R.id.pos_model));
        assertEquals("新大陆", text(screen, R.id.terminal_provider));
        assertEquals("已激活", text(screen, R.id.active_state));
        assertEquals("2024-03-05 10:00:00", text(screen, R.id.user_model));
        assertEquals("2024-03-06 10:00:00", text(screen, R.id.terminal_time));
        assertEquals("2024-03-01 10:00:00", text(screen, R.id.save_time));
    }

    @Test
    public void anUnknownTerminalShowsTheServersMessage() throws Exception {
        TerminalDetailActivity screen = open("NOSUCHSN");
        // For an unknown SN the toast carries the server's own text and no field is filled.
        waitFor(() -> "终端不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", text(screen, R.id.terminal_posnum));
    }
}
