/*
 * Runs the system-message list under Robolectric as agent 10001 and checks that its single row
 * reaches the detail screen intact. The test waits for the list to fill, reads the title and date
 * from the one row, and clicks it. It then builds the detail screen from the intent that click
 * started, so the detail checks depend on the extras the list put on that intent.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NewMessageListActivityTest extends StandInTest {

    @Test
    public void listsTheSystemNoticesAndOpensOneInTheDetailScreen() throws Exception {
        logIn("10001", "123456");
        // the home page opens it with a plain intent
        NewMessageListActivity messages = Robolectric.buildActivity(NewMessageListActivity.class).setup().get();
        RecyclerView list = messages.findViewById(R.id.recyclerView);
        // Both checks are needed because an adapter can be set before any row is laid out, and
        // getChildAt(0) below would then return null.
        waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.GONE, messages.findViewById(R.id.rl_empty).getVisibility());
        View row = list.getChildAt(0);
        assertEquals("活动通知", text(row, R.id.msg_title));
        assertEquals("2024-04-28 12:00:00", text(row, R.id.msg_data));

        // The click goes to the row's father_layout child rather than to the row view itself.
        row.findViewById(R.id.father_layout).performClick();
        Intent open = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("活动通知", open.getStringExtra("msgTitle"));

        // The captured intent is passed in, so the detail screen reads the same extras a real
        // launch would give it.
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        View root = detail.getWindow().getDecorView();
        assertEquals("活动通知", text(root, R.id.detail_title));
        assertEquals("2024-04-28 12:00:00", text(root, R.id.detail_date));
        // The comparison is exact, so the five leading spaces of the body must still be there.
        assertEquals("     电签POS冲量活动，激活即送30元", text(root, R.id.detail_content));
        assertTrue(shows(detail.findViewById(R.id.topbar), detail.getString(R.string.home_message)));
    }
}
