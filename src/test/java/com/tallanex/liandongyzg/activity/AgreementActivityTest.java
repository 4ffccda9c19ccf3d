/*
 * Checks the agreement screen's two links, the web page each one opens, the hotline and activity
 * pages chosen by the "display" extra, and the about page's title and version line. The helper
 * page builds AssistActivity from an intent and returns the top bar's title and the last address
 * its WebView loaded, so each check compares a pair of strings. The first test takes the intent
 * the agreement screen started and replays it through page. The second test logs in and builds its
 * intents itself.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.utils.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The agreement links, the web pages they open (AssistActivity) and the about page. */
public class AgreementActivityTest extends StandInTest {

    /**
     * Reads the top bar's second child (index 1) as the title TextView. A bar whose child at index
     * 1 is not a TextView fails here with a ClassCastException.
     */
    private static String title(android.app.Activity screen, int topBarId) {
        return ((TextView) ((ViewGroup) screen.findViewById(topBarId)).getChildAt(1)).getText().toString();
    }

    /** Opens the page the intent names; returns its title and the address it loaded. */
    private static String[] page(Intent intent) {
        AssistActivity page = Robolectric.buildActivity(AssistActivity.class, intent).setup().get();
        WebView web = page.findViewById(R.id.webView);
        // Index 0 holds the title and index 1 the address. getLastLoadedUrl is null when the page
        // never called loadUrl.
        return new String[]{title(page, R.id.topbar), shadowOf(web).getLastLoadedUrl()};
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        AgreementActivity screen = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        screen.findViewById(R.id.yinsi).performClick();
        String[] privacy = page(shadowOf(screen).getNextStartedActivity());
        assertEquals("隐私协议", privacy[0]);
        assertEquals("https://portal.example/agent/Cooperate.html", privacy[1]);

        // Runs every task queued on the main looper, so the agreement screen is idle before the
        // second link is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.yonghu).performClick();
        String[] service = page(shadowOf(screen).getNextStartedActivity());
        assertEquals("用户服务协议", service[0]);
        assertEquals("https://portal.example/agent/userProtocol.html", service[1]);

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.top_back_btn).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void assistShowsTheServiceAndAdPagesAndAboutShowsTheVersion() throws Exception {
        logIn("10001", "123456");
        // A "display" of 19 selects the hotline page, whose address is
        // BuildConfig.ONLINESERVICEURL; the second assertion below pins that constant's value in
        // this setup. A "display" of 7 loads whatever "targetUrl" carries.
        String[] service = page(new Intent().putExtra("display", 19));
        assertEquals("客服热线", service[0]);
        assertEquals(BuildConfig.ONLINESERVICEURL, service[1]);
        assertEquals("https://example.com/yzg/service", service[1]);
        String[] ad = page(new Intent().putExtra("display", 7).putExtra("targetUrl", "https://example.com/yzg/act"));
        assertEquals("活动详情", ad[0]);
        assertEquals("https://example.com/yzg/act", ad[1]);

        AboutOursActivity about = Robolectric.buildActivity(AboutOursActivity.class).setup().get();
        assertEquals("关于我们", title(about, R.id.topBarView));
        assertEquals("版本号：1.0", ((TextView) about.findViewById(R.id.version_text)).getText().toString());
    }
}
