package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MessageTypeActivityTest extends StandInTest {

    @Test
    public void eachCategoryOpensTheListWithItsType() {
        // nothing in the app opens this screen; it is started as a plain screen
        MessageTypeActivity types = Robolectric.buildActivity(MessageTypeActivity.class).setup().get();
        int[] rows = {R.id.message_layout, R.id.order_layout, R.id.notice_layout, R.id.systemNotice_layout};
        String[] kinds = {"0", "1", "4", "9"};
        for (int i = 0; i < rows.length; i++) {
            types.findViewById(rows[i]).performClick();
            Intent next = shadowOf(types).getNextStartedActivity();
            assertEquals(NewMessageListActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(kinds[i], next.getStringExtra("type"));
        }
    }
}
