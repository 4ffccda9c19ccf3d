/*
 * Checks the start screen. offerVersion2 edits the store's version row so the update check finds
 * version 2. The optional 更新 dialog can be put off, after which LoginActivity opens. The forced
 * one offers only update or 退出: a failed download toasts 下载失败, and quitting finishes without
 * starting a screen. A further test shows the startup ad and skips it to login. awaitUpdateDialog
 * tells a new dialog from an earlier one, because ShadowAlertDialog keeps the latest dialog until
 * another shows.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.widget.AdPopUpDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start screen: the startup ad, then UpdateApk's version check and its dialog's branches. */
public class LoadingActivityTest extends StandInTest {

    /** Makes the server offer version 2 (the app is 1) with the given update flag. */
    private void offerVersion2(String updateFlag) {
        JsonObject version = server.store().table("version").get(0);
        version.addProperty("versionId", "2");
        // The two tests use updateFlag "0" for an optional update and "1" for a forced one.
        version.addProperty("updateFlag", updateFlag);
        version.addProperty("updatInfo", "修复已知问题");
        // The forced update test expects the download from this address to fail.
        version.addProperty("downloadUrl", server.baseUrl() + "missing/app.apk");
    }

    /** Waits for an update dialog other than the one given. */
    private static AlertDialog awaitUpdateDialog(AlertDialog previous) throws InterruptedException {
        // The title check skips other alert dialogs. Comparing with previous keeps the first
        // screen's dialog, which stays the latest until a new one shows, from passing for the
        // second one.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != previous && ShadowAlertDialog.getLatestAlertDialog() != null
                && "更新".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The message is 版本 with the installed version name 1.0, then 升级为 with versionId 2, then
        // updatInfo on a new line.
        assertEquals("版本1.0升级为2\n修复已知问题", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void optionalUpdateCanWaitAndThenTheLoginOpens() throws Exception {
        offerVersion2("0");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AlertDialog dialog = awaitUpdateDialog(null);
        // No screen starts while the dialog is open.
        assertNull(started(loading));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs what the click posted, so the start of LoginActivity and the
        // finish are visible.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("稍候再说", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals(LoginActivity.class.getName(), started(loading));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void forcedUpdateOffersOnlyUpdateOrQuit() throws Exception {
        offerVersion2("1");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AlertDialog dialog = awaitUpdateDialog(null);
        // The forced dialog's negative button reads 退出, where the optional one reads 稍候再说.
        assertEquals("退出", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

        // Updating downloads the package; a failed download says so.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));

        // A second LoadingActivity shows a new dialog after the failed download.
        LoadingActivity again = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        AlertDialog second = awaitUpdateDialog(dialog);
        second.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(again.isFinishing());
        // Quitting finishes the screen and starts nothing.
        assertNull(started(again));
    }

    @Test
    public void startupAdIsShownAndSkippingGoesToLogin() throws Exception {
        // A picUrl on the first startUpAds row makes the start screen show the AdPopUpDialog
        // before going on.
        server.store().table("startUpAds").get(0).addProperty("picUrl", "https://example.com/yzg/start.png");
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AdPopUpDialog);
        Dialog ad = ShadowDialog.getLatestDialog();
        // No screen starts while the ad is shown.
        assertNull(started(loading));
        ViewGroup root = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // Child 1 of the ad's layout root is tapped to skip, and LoginActivity opens at once.
        root.getChildAt(1).performClick();
        assertEquals(LoginActivity.class.getName(), started(loading));
    }
}
