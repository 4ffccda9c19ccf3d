/*
 * Checks the card recommendation page and its QR code. IntroduceCardActivity loads the
 * noteOnTheCard URL from appConfig in its WebView and, once the page finishes, shows a button that
 * opens QRCodeActivity, which renders a code. Opened with a plain intent and no card page set,
 * QRCodeActivity toasts 产生二维码失败 and shows no image.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 推荐办卡: IntroduceCardActivity (the card page) and QRCodeActivity (its QR code). */
public class IntroduceCardActivityTest extends StandInTest {

    @Test
    public void showsTheCardPageAndItsQrCode() throws Exception {
        // An address under the server's base URL, stored as appConfig's noteOnTheCard before
        // login.
        String page = server.baseUrl() + "card/apply.html";
        server.store().table("appConfig").get(0).addProperty("noteOnTheCard", page);
        logIn("10001", "123456");
        IntroduceCardActivity card = Robolectric.buildActivity(IntroduceCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntroduceCardActivity.class)).setup().get();
        WebView web = card.findViewById(R.id.webView_icon);
        // getLastLoadedUrl records the URL the activity passed to loadUrl.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());

        // Once the page has loaded, the progress bar goes and the button shows.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        // onPageFinished is called by hand through the shadow's WebViewClient, because
        // Robolectric's WebView does not load pages or fire callbacks itself.
        assertEquals(View.GONE, card.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, card.findViewById(R.id.button_layout).getVisibility());
        card.findViewById(R.id.to_qr).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        assertEquals(QRCodeActivity.class.getName(), next.getComponent().getClassName());

        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, next).setup().get();
        assertNotNull(((ImageView) qr.findViewById(R.id.qr_image)).getDrawable());
        // No toast at all means the code was made without the failure message.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noCardPageGivesNoQrCode() throws Exception {
        logIn("10001", "123456");
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)).setup().get();
        // Nothing else is in the intent, and appConfig has no noteOnTheCard here.
        assertEquals("产生二维码失败", ShadowToast.getTextOfLatestToast());
        assertNull(((ImageView) qr.findViewById(R.id.qr_image)).getDrawable());
    }
}
