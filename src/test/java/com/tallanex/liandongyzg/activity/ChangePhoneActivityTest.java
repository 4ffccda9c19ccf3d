/*
 * Drives the change-phone form through its checks in field order. Each tap of Next with a missing
 * or malformed field only raises a toast, and the captcha-validation action is never called. The
 * test then requests a code for the new number, reads that code back from the server's per-phone
 * record, and submits with it. toastAfter reads the toast raised by one tap, so each assertion
 * checks the message for that step alone.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ChangePhoneActivityTest extends StandInTest {

    /**
     * Taps the view through the inherited helper and returns the newest toast text. This works
     * only because that helper clears earlier toasts before tapping.
     */
    private static String toastAfter(ChangePhoneActivity screen, int id) {
        tapClearingToasts(screen.findViewById(id));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void checksTheFormInOrderAndSendsTheCodeToTheNewPhone() throws Exception {
        logIn("10001", "123456");
        ChangePhoneActivity screen = Robolectric.buildActivity(ChangePhoneActivity.class).setup().get();
        assertEquals("请输入身份证号", toastAfter(screen, R.id.nextBtn));
        type(screen, R.id.id_number_edit, "110101198001011234");
        assertEquals("请输入原手机号", toastAfter(screen, R.id.nextBtn));
        type(screen, R.id.old_phone_edit, "1380000");
        assertEquals("原手机号格式不正确", toastAfter(screen, R.id.nextBtn));
        type(screen, R.id.old_phone_edit, "13800000001");
        assertEquals("请输入新手机号", toastAfter(screen, R.id.nextBtn));
        type(screen, R.id.new_phone_edit, "2390000");
        assertEquals("新手机号格式不正确", toastAfter(screen, R.id.nextBtn));
        // The code button validates the new number too, so while the malformed new phone is still
        // typed it shows the correct-phone prompt instead of requesting a code.
        assertEquals(screen.getString(R.string.correct_phone), toastAfter(screen, R.id.verifiedBtn));
        type(screen, R.id.new_phone_edit, "13900000019");
        // With every field valid but no code typed, Next asks for the code and still sends
        // nothing, which the next assertion checks.
        assertEquals(screen.getString(R.string.verified_code), toastAfter(screen, R.id.nextBtn));
        assertFalse(server.calls().contains("pmsMessageAction/captchaValidation.action"));

        // The code goes to the new phone.
        type(screen, R.id.verifiedEdit, "111111");
        // The code request is asynchronous, so the test waits for the success toast before
        // expecting the server to hold a code for 13900000019.
        toastAfter(screen, R.id.verifiedBtn);
        String sent = screen.getString(R.string.verified_success);
        waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastCode("13900000019"));
        // A successful send empties the code field, so the received code has to be typed in again
        // before submitting.
        assertEquals("", ((EditText) screen.findViewById(R.id.verifiedEdit)).getText().toString());

        // With the code typed the form goes out (the screen posts an empty form to the login
        // action) and the server's message is shown.
        type(screen, R.id.verifiedEdit, server.lastCode("13900000019"));
        toastAfter(screen, R.id.nextBtn);
        waitFor(() -> "请输入账号和密码".equals(ShadowToast.getTextOfLatestToast()));
        // After the submit round trip the code button shows its re-request label and is clickable
        // again.
        assertEquals("重新获取验证码", ((TextView) screen.findViewById(R.id.verifiedBtn)).getText().toString());
        assertTrue(screen.findViewById(R.id.verifiedBtn).isClickable());
    }
}
