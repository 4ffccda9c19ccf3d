/*
 * Tests the password reset, reaching the screen through the login screen's forgot-password link.
 * The SMS code is requested and read back from the server. After a reset, the new password must be
 * in the store and must log in to HomeActivity. The second test walks the form's on-device checks
 * in order, none of which calls the server, then a password mismatch that only the server rejects.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

public class ForgetPasswordActivityTest extends StandInTest {

    /**
     * The agent with this phone starts with the password 123456 in the store.
     */
    private static final String PHONE = "13800000002";

    /** Opens the screen from the login screen's "forgot password", as the user does. */
    private ForgetPasswordActivity open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.forgetPassword).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ForgetPasswordActivity.class, next).setup().get();
    }

    private static String toastAfterNext(ForgetPasswordActivity screen) {
        // Resetting first makes a null result mean the tap raised no toast, instead of returning
        // an older one.
        ShadowToast.reset();
        tap(screen, R.id.nextBtn);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Types the phone, asks for the SMS code and types it in. */
    private void enterCode(ForgetPasswordActivity screen) throws InterruptedException {
        type(screen, R.id.usernameEdit, PHONE);
        tap(screen, R.id.verifiedBtn);
        String sent = screen.getString(R.string.verified_success);
        // The code is read back only after the sent toast, so the server has issued it by then.
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        type(screen, R.id.verifiedEdit, server.lastCode(PHONE));
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        ForgetPasswordActivity screen = open();
        // The title is the top bar's second child.
        TextView title = (TextView) ((ViewGroup) screen.findViewById(R.id.topbar)).getChildAt(1);
        assertEquals("忘记密码", title.getText().toString());
        enterCode(screen);
        type(screen, R.id.userIdCardEdit, "654321");
        type(screen, R.id.confirm_password_edit, "654321");
        tap(screen, R.id.nextBtn);

        // A one-element array lets the lambda keep the intent it found for the asserts after the
        // wait.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("654321", Store.str(server.store().find("agents", "creationName", PHONE), "password"));
        // Logging in with the new password must reach HomeActivity.
        assertEquals(HomeActivity.class.getName(), logIn(PHONE, "654321").getComponent().getClassName());
    }

    @Test
    public void checksTheFormAndShowsTheServersMessage() throws Exception {
        ForgetPasswordActivity screen = open();
        // Each tap of next reports the first empty field, in the order phone, code, new password,
        // confirm password. Each step fills one more field.
        assertEquals(screen.getString(R.string.correct_phone), toastAfterNext(screen));
        type(screen, R.id.usernameEdit, PHONE);
        assertEquals(screen.getString(R.string.verified_code), toastAfterNext(screen));
        type(screen, R.id.verifiedEdit, "123456");
        assertEquals("请填写新密码", toastAfterNext(screen));
        type(screen, R.id.userIdCardEdit, "654321");
        assertEquals("请填写确认密码", toastAfterNext(screen));
        assertTrue(server.calls().isEmpty());

        // Passwords that differ get the server's message; the code button works again.
        enterCode(screen);
        type(screen, R.id.userIdCardEdit, "654321");
        type(screen, R.id.confirm_password_edit, "654322");
        tap(screen, R.id.nextBtn);
        waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the code button reads 重新获取验证码 and is clickable again, and the stored
        // password is still 123456.
        assertEquals("重新获取验证码", ((TextView) screen.findViewById(R.id.verifiedBtn)).getText().toString());
        assertTrue(screen.findViewById(R.id.verifiedBtn).isClickable());
        assertEquals("123456", Store.str(server.store().find("agents", "creationName", PHONE), "password"));
    }
}
