/*
 * Walks the app's first start: the agreement dialog's decline and accept paths with the is_first
 * preference, the three guide pages, the loading screen on to login, and later starts that skip
 * the guide.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.utils.BuildConfig;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class GuideActivityTest extends StandInTest {

    @Test
    public void firstUseAsksForTheAgreementAndTheGuideLeadsToLogin() throws Exception {
        // Declining closes the app and asks again next time.
        GuideActivity first = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.cancel_layout).performClick();
        assertTrue(first.isFinishing());
        // Declining leaves is_first true, so the agreement shows again on the next start.
        assertTrue(BuildConfig.isBooleanPreferences("is_first", true));

        ActivityController<GuideActivity> again = Robolectric.buildActivity(GuideActivity.class).setup();
        GuideActivity guide = again.get();
        agreement = ShadowDialog.getLatestDialog();
        // Back leaves the agreement up: it is answered by its buttons alone.
        agreement.onBackPressed();
        assertTrue(agreement.isShowing());
        agreement.findViewById(R.id.submit_layout).performClick();
        assertFalse(agreement.isShowing());
        // Accepting sets is_first to false.
        assertFalse(BuildConfig.isBooleanPreferences("is_first", true));

        // Three guide pages; the last one goes on to the loading screen.
        ViewGroup root = guide.findViewById(R.id.guide_rootlayout);
        // The pager is searched for under the root layout instead of being looked up by id.
        ViewPager pager = findPager(root);
        assertEquals(3, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        // Idling lets the pager show the last page before its children are checked for click
        // listeners.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Every child that has a click listener is clicked, so the last page's control gets tapped
        // whichever child it is.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                pager.getChildAt(i).performClick();
            }
        }
        // The wait ends on either a started screen or the guide finishing, and the assert then
        // requires that the guide finished.
        waitFor(() -> shadowOf(guide).getNextStartedActivity() != null || guide.isFinishing());
        assertTrue(guide.isFinishing());

        // The loading screen asks for the ad and the version, then opens the login screen.
        LoadingActivity loading = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(loading).getNextStartedActivity()) != null);
        assertEquals(LoginActivity.class.getName(), next[0].getComponent().getClassName());

        // Later starts go straight on to the loading screen.
        GuideActivity later = Robolectric.buildActivity(GuideActivity.class).setup().get();
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(later).getNextStartedActivity()) != null);
        assertEquals(LoadingActivity.class.getName(), started[0].getComponent().getClassName());
    }

    /**
     * Searches the view tree depth first. It checks each child before descending into it and
     * returns the first ViewPager found, or null if there is none.
     */
    private static ViewPager findPager(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) group.getChildAt(i);
            }
            if (group.getChildAt(i) instanceof ViewGroup) {
                ViewPager pager = findPager((ViewGroup) group.getChildAt(i));
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }
}
