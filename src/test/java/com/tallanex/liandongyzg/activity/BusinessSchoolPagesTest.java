/*
 * Opens the business school's picture and web screens with the two extras they read: a "title"
 * string and a serialisable "list" of addresses. It then checks the title in the top bar, and
 * either the address the WebView loaded or the number of pictures listed. open builds the intent
 * the same way for every screen, including when the list is null.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

/** The business school's picture and web pages, given the "title" and "list" extras they read. */
public class BusinessSchoolPagesTest extends StandInTest {
    /**
     * Two picture addresses. The tests compare against the entry at index 0 and against the count
     * of 2.
     */
    private static final ArrayList<String> PAGES = new ArrayList<>(Arrays.asList(
            "https://example.com/yzg/school1_1.png", "https://example.com/yzg/school1_2.png"));

    /** As BusinessSchoolFragment opens PicWebViewActivity: "title" and a bundle holding "list". */
    private static <T extends Activity> T open(Class<T> screen, String title, ArrayList<String> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtra("title", title);
        // The bundle is merged into the intent's extras, so "list" sits at the top level beside
        // "title".
        intent.putExtras(bundle);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void webPagesShowTheEntrysFirstAddressUnderItsTitle() {
        PicWebViewActivity pic = open(PicWebViewActivity.class, "如何快速拓展商户", PAGES);
        assertTrue(shows(pic.findViewById(R.id.topbar), "如何快速拓展商户"));
        // Only the first entry is loaded, although the list holds two.
        assertEquals(PAGES.get(0), shadowOf((WebView) pic.findViewById(R.id.webView)).getLastLoadedUrl());

        PicWebViewActivity blank = open(PicWebViewActivity.class, "常见问题解答", new ArrayList<>());
        // With an empty list nothing is loaded, so the last loaded address stays null.
        assertNull(shadowOf((WebView) blank.findViewById(R.id.webView)).getLastLoadedUrl());

        VideoActivity video = open(VideoActivity.class, "培训视频", PAGES);
        assertTrue(shows(video.findViewById(R.id.topbar), "培训视频"));
        WebView web = video.findViewById(R.id.webView);
        assertEquals(PAGES.get(0), shadowOf(web).getLastLoadedUrl());
        // The video page turns on JavaScript in its WebView settings.
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void picturePagesShowEveryPictureOrTheOneAddress() {
        BusinessSchoolPicActivity pics = open(BusinessSchoolPicActivity.class, "展业技巧", PAGES);
        assertTrue(shows(pics.findViewById(R.id.topbar), "展业技巧"));
        // The adapter holds one item per address, 2 here. A null list leaves the RecyclerView with
        // no adapter at all.
        assertEquals(2, ((RecyclerView) pics.findViewById(R.id.listView)).getAdapter().getItemCount());
        BusinessSchoolPicActivity none = open(BusinessSchoolPicActivity.class, "展业技巧", null);
        assertNull(((RecyclerView) none.findViewById(R.id.listView)).getAdapter());

        // a picture that can't be loaded (here: no address) takes the progress bar down and shows
        // the image view (a local file's load needs the JVM to open java.io to Robolectric)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewBusinessSchoolPicActivity.class)
                .putExtra("title", "每日一报");
        NewBusinessSchoolPicActivity one = Robolectric.buildActivity(NewBusinessSchoolPicActivity.class, intent).setup().get();
        assertTrue(shows(one.findViewById(R.id.topbar), "每日一报"));
        assertEquals(View.GONE, one.findViewById(R.id.progressbar).getVisibility());
        assertEquals(View.VISIBLE, one.findViewById(R.id.pic_image).getVisibility());
    }
}
