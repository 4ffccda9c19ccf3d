/*
 * Logs in as agent 10002 and checks that the personal information screen shows that agent's name,
 * number and phone. It then taps the two change entries. The password entry starts the
 * forget-password screen with type "1", and the phone entry starts the change-phone screen. The
 * main looper must be idled between the two taps, or the second one is dropped.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PersonalInformationActivityTest extends StandInTest {

    @Test
    public void showsTheAgentAndOpensTheChangeScreens() throws Exception {
        logIn("10002", "123456");
        PersonalInformationActivity screen = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        // The name arrives after the screen's load, so the test waits for it before checking the
        // other fields.
        waitFor(() -> "李娜".equals(text(screen, R.id.user_name)));
        assertEquals("10002", text(screen, R.id.user_id));
        assertEquals("13800000002", text(screen, R.id.user_phone));

        screen.findViewById(R.id.tv_change_password).performClick();
        Intent reset = shadowOf(screen).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertEquals("1", reset.getStringExtra("type"));
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife's click debounce reset
        screen.findViewById(R.id.tv_user_phone).performClick();
        // getNextStartedActivity pops in order, so this is the phone screen and not the earlier
        // password one.
        assertEquals(ChangePhoneActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
