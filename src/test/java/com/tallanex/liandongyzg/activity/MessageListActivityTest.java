/*
 * Checks MessageListActivity's four tabs against the notices the server returns for a logged-in
 * agent. Each tab is backed by a fragment that FragmentFactory keeps under the pager position plus
 * 5. A test logs in, builds the screen, taps a tab, fetches that page's fragment from the factory
 * and waits for its list adapter to fill. Because the factory keeps its fragments between tests,
 * @Before clears it so each test gets pages bound to its own screen. The tests cover row text, the
 * detail Intent's extras, the tab underline, read-marking with the badge broadcast for super
 * notices, and the empty placeholder for an agent with no notices.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.fragment.ActiveMerchantFragment;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.fragment.OSNoticeFragment;
import com.tallanex.liandongyzg.fragment.OrderMessageFragment;
import com.tallanex.liandongyzg.fragment.SuperNoticeFragment;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.widget.CustomViewPager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class MessageListActivityTest extends StandInTest {
    /**
     * Set by open; show and tab read their views from it.
     */
    private MessageListActivity messages;

    /** FragmentFactory keeps its pages for the whole process; each test starts with none. */
    @Before
    public void forgetPages() throws Exception {
        clearFragmentFactory();
    }

    /** Nothing in the app opens this screen; it is started as a plain screen after login. */
    private void open() throws Exception {
        open("10001");
    }

    private void open(String agent) throws Exception {
        // Logging in first makes the screen's requests run as this agent; agent 10002 is the one
        // without notices in the placeholder test.
        logIn(agent, "123456");
        messages = Robolectric.buildActivity(MessageListActivity.class).setup().get();
    }

    /** Taps a tab and returns the list of the page it shows, once loaded. */
    private ListView tab(int tabId, int page, Class<? extends Fragment> type) throws Exception {
        ListView list = show(tabId, page, type);
        // Waits for at least one row because the page loads after a reply; callers then assert the
        // exact count.
        waitFor(() -> list.getAdapter().getCount() > 0);
        return list;
    }

    private ListView show(int tabId, int page, Class<? extends Fragment> type) {
        // Runs pending main-thread work so layout and pager setup are done before the click.
        shadowOf(Looper.getMainLooper()).idle();
        messages.findViewById(tabId).performClick();
        // The click must move the pager: pages are 0 active merchant, 1 order, 2 super notice, 3
        // OS notice.
        assertEquals(page, ((CustomViewPager) messages.findViewById(R.id.id_page_vp)).getCurrentItem());
        // This screen's factory keys are the page position plus 5, so page 2 is key 7.
        Fragment fragment = FragmentFactory.createFragment(page + 5);
        assertEquals(type, fragment.getClass());
        return fragment.getView().findViewById(R.id.common_listview_show);
    }

    @Test
    public void firstTabListsItsNoticesAndOpensOne() throws Exception {
        open();
        ListView list = tab(R.id.id_active_merchant_ll, 0, ActiveMerchantFragment.class);
        // Agent 10001 has two notices on this tab; row 0 is also the one opened below.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("系统通知", rowText(list, 0, R.id.msg_content));
        assertEquals("2024-05-06 09:00:00", rowText(list, 0, R.id.msg_date));

        // Passes a real row view so the item click listener sees position 0 as a user tap would.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("系统通知", detail.getStringExtra("msgTitle"));
        assertEquals("2024-05-06 09:00:00", detail.getStringExtra("msgDate"));
        assertEquals("系统升级通知，平台将于本周日凌晨2点至4点升级维护", detail.getStringExtra("msgContent"));
        // size carries the list's row count, 2 here.
        assertEquals(2, detail.getIntExtra("size", 0));
    }

    @Test
    public void eachTabShowsItsOwnPageAndNoticeType() throws Exception {
        open();
        ListView order = tab(R.id.id_order_message_ll, 1, OrderMessageFragment.class);
        assertEquals(1, order.getAdapter().getCount());
        assertEquals("激活通知", rowText(order, 0, R.id.msg_content));
        // Only the selected tab's underline is visible; the first tab's goes invisible.
        assertEquals(View.VISIBLE, messages.findViewById(R.id.id_tab_line_2).getVisibility());
        assertEquals(View.INVISIBLE, messages.findViewById(R.id.id_tab_line_1).getVisibility());

        ListView os = tab(R.id.id_os_notice_ll, 3, OSNoticeFragment.class);
        assertEquals(1, os.getAdapter().getCount());
        assertEquals("活动通知", rowText(os, 0, R.id.msg_content));
        assertEquals(View.VISIBLE, messages.findViewById(R.id.id_tab_line_4).getVisibility());

        // 超级老板: the row shows the text before the first "，" with the rest as its date
        ListView superList = tab(R.id.id_super_notice_ll, 2, SuperNoticeFragment.class);
        assertEquals(2, superList.getAdapter().getCount());
        assertEquals("您的提现申请已到账", rowText(superList, 0, R.id.msg_content));
        assertEquals("请注意查收", rowText(superList, 0, R.id.msg_date));
    }

    @Test
    public void openingASuperNoticeMarksItReadOnce() throws Exception {
        open();
        // the unread count is kept by the push part, which the first commit lacks
        BuildConfig.setSharedPreferences("badgecount", "2");
        ListView list = tab(R.id.id_super_notice_ll, 2, SuperNoticeFragment.class);
        // The same notice is opened twice, so the checks below show a second open changes nothing
        // more.
        for (int i = 0; i < 2; i++) {
            list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
            Intent detail = shadowOf(messages).getNextStartedActivity();
            assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("您的提现申请已到账", detail.getStringExtra("msgTitle"));
            // For a super notice the detail's content is the text after the first comma, while
            // msgDate holds the full time stamp rather than the row's date text.
            assertEquals("请注意查收", detail.getStringExtra("msgContent"));
            assertEquals("2024-05-03 18:00:00", detail.getStringExtra("msgDate"));
        }
        // Only the opened notice gets its read flag set; the key tuisong-5 stays false.
        assertTrue(BuildConfig.isBooleanPreferences("tuisong-4", false));
        assertFalse(BuildConfig.isBooleanPreferences("tuisong-5", false));
        // 2 minus one is 1, not 0: opening the already-read notice neither decrements again nor
        // broadcasts again.
        assertEquals("1", BuildConfig.getSharedPreferences("badgecount"));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("com.tallanex.klyshhr.myAction", sent.get(0).getAction());
        // The single broadcast carries the new count as a string.
        assertEquals("1", sent.get(0).getStringExtra("count"));
    }

    @Test
    public void tabsWithoutNoticesShowThePlaceholder() throws Exception {
        open("10002");
        // Each pair is a tab id and its page position; only the order and super tabs are checked
        // for this agent.
        for (int[] tab : new int[][]{{R.id.id_order_message_ll, 1}, {R.id.id_super_notice_ll, 2}}) {
            Class<? extends Fragment> type = tab[1] == 1 ? OrderMessageFragment.class : SuperNoticeFragment.class;
            ListView list = show(tab[0], tab[1], type);
            // The placeholder lives on the fragment's page view beside the list, so it is looked
            // up there.
            View page = FragmentFactory.createFragment(tab[1] + 5).getView();
            waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
            // The list is hidden while the placeholder shows.
            assertEquals(View.GONE, list.getVisibility());
        }
    }
}
