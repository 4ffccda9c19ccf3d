/*
 * Drives LoginActivity under Robolectric through three outcomes: blank fields stop at a toast
 * before any request, a wrong password shows the server's message without navigating, and a right
 * password with auto-login checked opens HomeActivity, finishes the login screen and stores the
 * agent number, the encoded password and the auto-login flag. The last test then builds a second
 * LoginActivity that must reach HomeActivity from those stored preferences alone, so its checks
 * depend on the first login having written them.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.utils.HttpEncode;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends StandInTest {

    /**
     * Builds a new activity through setup (create, start, resume) and fills both fields with the
     * inherited three-argument type helper, so each call starts from a clean screen and no earlier
     * click carries over.
     */
    private LoginActivity type(String agent, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.agenetNumEdit, agent);
        type(login, R.id.passwordEdit, password);
        return login;
    }

    @Test
    public void emptyFieldsShowTheirPrompts() {
        LoginActivity login = type("", "123456");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.username_prompt), ShadowToast.getTextOfLatestToast());

        login = type("10001", "");
        login.findViewById(R.id.loginBtn).performClick();
        assertEquals(login.getString(R.string.password_prompt), ShadowToast.getTextOfLatestToast());
        // Both blank cases are rejected on the device, so the server's recorded calls stay empty.
        assertTrue(server.calls().isEmpty());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity login = type("10001", "000000");
        login.findViewById(R.id.loginBtn).performClick();
        // The toast appears only after the reply arrives, hence polling instead of asserting
        // straight after the click.
        waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No Intent was queued, so a failed login does not navigate.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void rightPasswordOpensHomeAndKeepsTheLogin() throws Exception {
        LoginActivity login = type("10001", "123456");
        ((CheckBox) login.findViewById(R.id.cb_auto_login)).setChecked(true);
        login.findViewById(R.id.loginBtn).performClick();
        // A one-element array lets the lambda hand the polled Intent out, since captured locals
        // must be effectively final.
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), home[0].getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals("10001", BuildConfig.getSharedPreferences("login_agentnum"));
        // The password is stored encoded; decoding it with HttpEncode must give back what was
        // typed.
        assertEquals("123456", new HttpEncode().parseDecode(BuildConfig.getSharedPreferences("login_pwd")));
        assertTrue(BuildConfig.isBooleanPreferences("is_auto_login", false));

        // The next start logs in by itself.
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent[] again = new Intent[1];
        waitFor(() -> (again[0] = shadowOf(next).getNextStartedActivity()) != null);
        assertEquals(HomeActivity.class.getName(), again[0].getComponent().getClassName());
    }
}
