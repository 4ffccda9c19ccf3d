/*
 * Checks the daily picture grid and the picture detail screen. The grid loads its notices without
 * a login, opens DailyPrintDetailActivity with the picture's url, content and extends1 extras, and
 * keeps its rows on an empty further page. The detail test drives the share dialog's copy buttons
 * and reads the results off the system clipboard; the save button is checked only through its
 * toast.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.utils.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** DailyPrintActivity (no screen opens it) and DailyPrintDetailActivity. */
public class DailyPrintScreensTest extends StandInTest {

    @Test
    public void dailyPrintsShowAndOpenTheirPicture() throws Exception {
        DailyPrintActivity a = Robolectric.buildActivity(DailyPrintActivity.class).setup().get();
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        // The grid has no adapter until the notices arrive, so the test waits for one and for
        // loading to end.
        waitFor(() -> grid.getAdapter() != null && !loading());
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, a.findViewById(R.id.rl_empty).getVisibility());

        // Clicking the second picture must hand its own url, content and extends1 to the detail
        // screen.
        bind(grid, 1).findViewById(R.id.pic_image).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(DailyPrintDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://example.com/yzg/daily2.png", next.getStringExtra("url"));
        assertEquals("每日一报：5月5日", next.getStringExtra("content"));
        assertEquals("今日早报", next.getStringExtra("extends1"));

        // an empty further page keeps the pictures, a refresh reloads them
        int calls = server.calls().size();
        pull(a.findViewById(R.id.smart_refresh_layout), "loadMoreListener");
        settle(calls);
        assertEquals(2, grid.getAdapter().getItemCount());
        calls = server.calls().size();
        pull(a.findViewById(R.id.smart_refresh_layout), "refreshListener");
        settle(calls);
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    @Test
    public void withNoPicturesTheEmptyViewShows() throws Exception {
        // Removing every notice of type 5 from the store leaves the grid with nothing to show.
        server.store().remove("notices", n -> "5".equals(n.get("noticeType").getAsString()));
        DailyPrintActivity a = Robolectric.buildActivity(DailyPrintActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }

    @Test
    public void detailCopiesItsTextAndLinkAndSavesThePicture() throws Exception {
        // After logging in as 10001, AGENT_NUNBER holds 10001, and the copied link below carries
        // it as refereeAgentNo.
        logIn("10001", "123456");
        DailyPrintDetailActivity d = Robolectric.buildActivity(DailyPrintDetailActivity.class, new Intent()
                .putExtra("url", "https://example.com/yzg/daily1.png")
                .putExtra("content", "每日一报：5月6日")
                .putExtra("extends1", "今日早报")).setup().get();
        ClipboardManager clip = (ClipboardManager) d.getSystemService(Context.CLIPBOARD_SERVICE);

        d.findViewById(R.id.share_text).performClick();
        // The share dialog shows content as its title and extends1 as its body.
        Dialog board = ShadowDialog.getLatestDialog();
        assertTrue(board.isShowing());
        assertEquals("每日一报：5月6日", ((TextView) board.findViewById(R.id.title)).getText().toString());
        assertEquals("今日早报", ((TextView) board.findViewById(R.id.content)).getText().toString());
        // copy_context puts content and extends1 on the clipboard joined with no separator.
        board.findViewById(R.id.copy_context).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertEquals("每日一报：5月6日今日早报", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // The layout button closes the dialog and replaces the clipboard with the registration
        // link, built from POST_URL, the short name and the agent number.
        board.findViewById(R.id.layout).performClick();
        assertFalse(board.isShowing());
        assertEquals(ActionOfUrl.getURL(ActionOfUrl.JsonAction.POST_URL, "dzgResign.html?mercId="
                        + BuildConfig.SHORT_NAME + "&refereeAgentNo=" + BuildConfig.AGENT_NUNBER),
                clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("10001", BuildConfig.AGENT_NUNBER);

        // the click debounce of ButterKnife re-arms through the main looper
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.share_text).performClick();
        board = ShadowDialog.getLatestDialog();
        // The wechat button only has to close the dialog here.
        board.findViewById(R.id.wechat_layout).performClick();
        assertFalse(board.isShowing());

        shadowOf(Looper.getMainLooper()).idle();
        // save_text stores the picture and reports success in a toast.
        d.findViewById(R.id.save_text).performClick();
        assertEquals("图片保存成功！", ShadowToast.getTextOfLatestToast());
    }
}
