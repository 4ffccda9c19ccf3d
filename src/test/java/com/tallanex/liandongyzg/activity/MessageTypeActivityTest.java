/*
 * Opens MessageTypeActivity as a logged-in agent and taps its four rows in turn, checking that
 * each row is laid out, shows its label and starts NewMessageListActivity with that row's kind
 * code in the type extra. The Intent captured for the notice row then builds
 * NewMessageListActivity itself, whose RecyclerView must load that kind's two notices in order.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTypeActivityTest extends StandInTest {

    @Test
    public void eachKindShowsItsLabelAndOpensTheListOfThatKind() throws Exception {
        logIn("10001", "123456");
        // nothing in the app opens this screen; it is started as a plain screen
        MessageTypeActivity types = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
        // Lets layout finish so row heights are measured before they are checked.
        shadowOf(Looper.getMainLooper()).idle();
        int[] rows = {R.id.message_layout, R.id.order_layout, R.id.notice_layout, R.id.systemNotice_layout};
        String[] labels = {"消息", "订单消息", "通知", "系统通知"};
        // Codes line up by index with rows and labels: the third row, 通知, sends 4.
        String[] kinds = {"0", "1", "4", "9"};
        Intent[] next = new Intent[rows.length];
        for (int i = 0; i < rows.length; i++) {
            View row = types.findViewById(rows[i]);
            // A zero height would mean the row is collapsed or hidden.
            assertTrue(row.getHeight() > 0);
            assertTrue(shows(row, labels[i]));
            tap(row);
            next[i] = shadowOf(types).getNextStartedActivity();
            assertEquals(NewMessageListActivity.class.getName(), next[i].getComponent().getClassName());
            assertEquals(kinds[i], next[i].getStringExtra("type"));
        }

        // The notice row's list shows the notices, not the system notices.
        NewMessageListActivity list = Robolectric.buildActivity(NewMessageListActivity.class, next[2]).setup().get();
        RecyclerView messages = list.findViewById(R.id.recyclerView);
        // Waits for both the adapter and bound children, since rows arrive after the reply.
        waitFor(() -> messages.getAdapter() != null && messages.getChildCount() > 0);
        assertEquals(2, messages.getAdapter().getItemCount());
        assertEquals("到账通知", text(messages.getChildAt(0), R.id.msg_title));
        assertEquals("分润通知", text(messages.getChildAt(1), R.id.msg_title));
    }
}
