/*
 * Drives the registration screen through Robolectric, reaching it from the login screen's register
 * button so it gets the same Intent a user's tap produces. Helpers type into fields, tap buttons
 * and read toasts, while the shared server object issues SMS codes, records calls and keeps the
 * agents table that results are checked against. One test registers a phone with an invitation
 * code and then logs in with it. The other walks the form's checks in order, shows that none of
 * them reaches the server, then covers a wrong code and an already registered phone.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class RegisterActivityTest extends StandInTest {

    /**
     * Phone with no agent row at the start, so the first test can register it and the second can
     * assert it is still absent after a wrong code.
     */
    private static final String PHONE = "13900000009";

    /** Opens the register screen from the login screen, as the user does. */
    private RegisterActivity open() {
        // Clicking the real register button and reusing its started Intent checks the navigation
        // and gives RegisterActivity the extras the login screen sends.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.registerBtn).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static String toastAfterRegister(RegisterActivity screen) {
        // Resetting first means a null return says the tap showed no toast, so an earlier toast
        // cannot pass the check.
        ShadowToast.reset();
        tap(screen, R.id.registerBtn);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Asks for the SMS code and waits for the screen to report it sent. */
    private String askCode(RegisterActivity screen, String phone) throws InterruptedException {
        type(screen, R.id.usernameEdit, phone);
        tap(screen, R.id.verifiedBtn);
        String sent = screen.getString(R.string.verified_success);
        // The code is requested asynchronously, so it is read from the server only after the
        // success toast confirms it was issued.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        return server.lastCode(phone);
    }

    @Test
    public void registersANewAgentWhoCanThenLogIn() throws Exception {
        RegisterActivity screen = open();
        String code = askCode(screen, PHONE);
        assertNotNull(code);
        type(screen, R.id.verifiedEdit, code);
        type(screen, R.id.passwordOneEdit, "abc123");
        type(screen, R.id.register_code, "10001");
        tap(screen, R.id.tv_agree);
        tap(screen, R.id.registerBtn);

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The invitation code typed on the form is stored as the new agent's referee number.
        assertEquals("10001", Store.str(server.store().find("agents", "creationName", PHONE), "refereeAgentNo"));

        Intent home = logIn(PHONE, "abc123");
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
    }

    @Test
    public void checksTheFormBeforeSendingAndShowsTheServersMessage() throws Exception {
        RegisterActivity screen = open();
        // Each missing field is reported in form order: phone, SMS code, password, invitation
        // code, then the agreement, and each check blocks the ones after it.
        assertEquals(screen.getString(R.string.correct_phone), toastAfterRegister(screen));
        tap(screen, R.id.verifiedBtn);
        assertEquals(screen.getString(R.string.correct_phone), ShadowToast.getTextOfLatestToast());
        type(screen, R.id.usernameEdit, PHONE);
        assertEquals(screen.getString(R.string.verified_code), toastAfterRegister(screen));
        type(screen, R.id.verifiedEdit, "000000");
        assertEquals(screen.getString(R.string.password_one), toastAfterRegister(screen));
        type(screen, R.id.passwordOneEdit, "abcdef");
        assertEquals("请输入邀请码", toastAfterRegister(screen));
        type(screen, R.id.register_code, "10001");
        assertEquals(screen.getString(R.string.reader), toastAfterRegister(screen));
        tap(screen, R.id.tv_agree);
        assertTrue(((CheckBox) screen.findViewById(R.id.checkBox)).isChecked());
        // With every field filled, the format check refuses "abcdef" for having no digit, and
        // "abc12" for being five characters, one below the minimum of six.
        assertEquals("密码只能输入6-18位字母和数字的组合", toastAfterRegister(screen));
        type(screen, R.id.passwordOneEdit, "abc12");
        assertEquals("密码只能输入6-18位字母和数字的组合", toastAfterRegister(screen));
        // None of these local checks sent a request, including the code button tapped with no
        // phone.
        assertTrue(server.calls().isEmpty());

        // A wrong code gets the server's message and the button works again.
        type(screen, R.id.passwordOneEdit, "abc123");
        askCode(screen, PHONE);
        type(screen, R.id.verifiedEdit, "000000");
        tap(screen, R.id.registerBtn);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.registerBtn).isClickable());
        assertNull(server.store().find("agents", "creationName", PHONE));

        // A registered phone gets no code.
        type(screen, R.id.usernameEdit, "13800000002");
        tap(screen, R.id.verifiedBtn);
        // This number already belongs to an agent, so the code request is refused with the
        // server's message.
        waitFor(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
    }
}
