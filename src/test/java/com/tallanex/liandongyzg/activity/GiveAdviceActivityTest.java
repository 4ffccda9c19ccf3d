/*
 * Tests the feedback screen: valid text is stored as the agent's feedback and the screen closes,
 * while empty or over-long text is refused on the device.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

public class GiveAdviceActivityTest extends StandInTest {

    private static void submit(GiveAdviceActivity screen, String text) {
        // Idling the main looper first lets each submit register, even when submits follow one
        // another in a single test.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) screen.findViewById(R.id.advice_text)).setText(text);
        screen.findViewById(R.id.submit_button).performClick();
    }

    @Test
    public void sendsTheFeedbackAndCloses() throws Exception {
        logIn("10001", "123456");
        GiveAdviceActivity screen = Robolectric.buildActivity(GiveAdviceActivity.class).setup().get();
        submit(screen, "希望增加夜间模式");
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        List<JsonObject> rows = server.store().table("feedback");
        // The first stored feedback row holds the agent number, and the text under opinon.
        assertEquals("10001", Store.str(rows.get(0), "agentNumber"));
        assertEquals("希望增加夜间模式", Store.str(rows.get(0), "opinon"));
    }

    @Test
    public void refusesEmptyOrTooLongText() throws Exception {
        logIn("10001", "123456");
        GiveAdviceActivity screen = Robolectric.buildActivity(GiveAdviceActivity.class).setup().get();
        submit(screen, "");
        assertEquals("反馈意见不能为空", ShadowToast.getTextOfLatestToast());
        // 301 characters is one more than the 300 allowed.
        submit(screen, "好".repeat(301));
        assertEquals("字数不能超过300字", ShadowToast.getTextOfLatestToast());
        assertFalse(server.calls().contains("pmsAgentInfoAction/merchantFeedback.action"));

        // Only spaces pass the screen's check and get the server's message.
        submit(screen, "   ");
        // The server refuses blank text with the same message as the screen's empty check. The
        // test therefore also waits for the call, and the screen stays open.
        waitFor(() -> "反馈意见不能为空".equals(ShadowToast.getTextOfLatestToast())
                && server.calls().contains("pmsAgentInfoAction/merchantFeedback.action"));
        assertFalse(screen.isFinishing());
    }
}
