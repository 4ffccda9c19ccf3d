/*
 * Drives HomeActivity under Robolectric against the server's store and checks its four tabs: home
 * figures, business school notices, partner profit and the person page. It also covers the update
 * prompt, the startup notice and ad, leaving with the back key, an expired session and logout.
 * Each test edits store tables first, then opens the screen from the intent logIn returns and
 * switches tabs by clicking the bottom layouts. Tab views are read through
 * FragmentFactory.createFragment, whose cache and NewHomeFragment.choice_time the @Before step
 * resets so nothing carries over between tests. Started screens are read from the shadow
 * activity's queue of started intents, and each getNextStartedActivity call takes one off it.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.gson.JsonObject;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.fragment.NewHomeFragment;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.widget.AdPopUpDialog;
import com.tallanex.liandongyzg.widget.CommentTipDialog;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.Store;

public class HomeActivityTest extends StandInTest {

    @Before
    public void clearFragmentCache() throws Exception {
        // FragmentFactory keeps one fragment per position for the process; each test gets new ones.
        clearFragmentFactory();
        // The home tab keeps its period for the process; each test starts with 今日.
        NewHomeFragment.choice_time = "0";
    }

    /**
     * Builds HomeActivity from the login intent for the given agent number and the shared password
     * 123456, then runs it through create, start and resume with setup(). Every test that changes
     * the store does so before calling this.
     */
    private HomeActivity openHome(String agent) throws InterruptedException {
        return Robolectric.buildActivity(HomeActivity.class, logIn(agent, "123456")).setup().get();
    }

    /**
     * Returns the root view of the fragment at a tab position: 0 home, 1 business school, 2
     * partner profit, 3 person, as the tests use them. Because createFragment keeps one fragment
     * per position, this is the same instance the ViewPager shows. getView is read on every call,
     * so each check sees the current view.
     */
    private static View tab(int position) {
        Fragment fragment = FragmentFactory.createFragment(position);
        return fragment.getView();
    }

    /**
     * Returns -1 instead of a count while the RecyclerView has no adapter. A waitFor polling for a
     * count such as 2 then stays false until data arrives, rather than failing on a null adapter.
     */
    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    /** Lays out the list and taps the given view of its row. */
    private static void tapRow(RecyclerView list, int position, int viewId) {
        // Scrolling first puts the wanted adapter position among the rows that get bound.
        list.scrollToPosition(position);
        // Measuring and laying out by hand at 2000 by 2000 pixels binds view holders now. Without
        // this, findViewHolderForAdapterPosition has no holder to return for the tap.
        int size = View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 2000, 2000);
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    @Test
    public void fourTabsShowTheirFirstData() throws Exception {
        // Agent 10001 is the agent with earnings, notices and sub-agents in the store.
        HomeActivity home = openHome("10001");
        // The store holds no notice, so none shows.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof CommentTipDialog));

        // Home: today's figures of the agent's earnings, activations and trades.
        home.findViewById(R.id.layout_today).performClick();
        // choice_time "0" from @Before means the period is 今日, so these are today's figures.
        // month_active shows the same 305.60 with 元 added.
        waitFor(() -> "305.60".equals(text(tab(0), R.id.profit_money)));
        assertEquals("激活 1 台，", text(tab(0), R.id.active_number));
        assertEquals("交易量 1200.00元", text(tab(0), R.id.trade_money));
        assertEquals("305.60元", text(tab(0), R.id.month_active));

        // Business school: the notices of the first type.
        home.findViewById(R.id.layout_machine).performClick();
        // Two rows are the notices of the first type held in the store.
        waitFor(() -> rows(tab(1), R.id.msg_list) == 2);

        // Partner profit: the menu, then the agent's sub-agent earnings under its first entry.
        home.findViewById(R.id.profit_layout).performClick();
        // listView holds the sub-agent earning rows and recyclerView the four-entry menu. The sum
        // is read only after the rows are in.
        waitFor(() -> rows(tab(2), R.id.listView) == 2);
        assertEquals(4, rows(tab(2), R.id.recyclerView));
        assertEquals("38.50元", text(tab(2), R.id.myProfitSum));

        // Person: the agent's profile.
        home.findViewById(R.id.layout_personal).performClick();
        waitFor(() -> "张伟".equals(text(tab(3), R.id.tv_zhanghao)));
        assertEquals("邀请码：10001", text(tab(3), R.id.tv_team_name));
        // server.calls() records each action path requested, so this checks the profile came from
        // merchantQuery.
        assertTrue(server.calls().contains("ViewKyMerchantinfoAction/merchantQuery.action"));
    }

    @Test
    public void personTabShowsAProfileWithoutACorporationPhone() throws Exception {
        // Drops the field from the first agents row before opening. The test passes only if the
        // profile still fills in the name without it.
        server.store().table("agents").get(0).remove("corporationPhone");
        HomeActivity home = openHome("10001");
        home.findViewById(R.id.layout_personal).performClick();
        waitFor(() -> "张伟".equals(text(tab(3), R.id.tv_zhanghao)));
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // versionId 2 is above the installed version, so HomeActivity offers the update.
        JsonObject version = server.store().table("version").get(0);
        version.addProperty("versionId", "2");
        // Any address the stand-in answers serves as the package.
        version.addProperty("downloadUrl", server.baseUrl() + "PmsVersionUpgradeAction/queryviewKyMerchantinfo.action");
        HomeActivity home = openHome("10001");
        // A progress dialog is an AlertDialog too, so the update prompt is told by its class.
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.getClass() == AlertDialog.class));
        AlertDialog update = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.getClass() == AlertDialog.class).findFirst().get();
        // Confirming starts the download from downloadUrl; when it completes, an install intent is
        // started.
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent install = shadowOf(home).getNextStartedActivity();
        // The package is handed over as a content URI with the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void showsTheNoticeAndTheAdAndAsksTwiceBeforeLeaving() throws Exception {
        // A non-empty cpmNotice in appConfig makes the CommentTipDialog appear, unlike
        // fourTabsShowTheirFirstData, where none does.
        server.store().table("appConfig").get(0).addProperty("cpmNotice", "本周日凌晨系统升级");
        Intent intent = logIn("10001", "123456");
        // The imgUrl and targetUrl extras on the login intent make HomeActivity show the
        // AdPopUpDialog.
        intent.putExtra("imgUrl", "https://example.com/yzg/ad.png");
        intent.putExtra("targetUrl", "https://example.com/yzg/act");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();

        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        CommentTipDialog notice = null;
        AdPopUpDialog ad = null;
        // Both dialogs are open at once, so they are picked out of all shown dialogs by class. A
        // missing one leaves its variable null, and the lines below then throw.
        for (Dialog d : dialogs) {
            if (d instanceof CommentTipDialog) {
                notice = (CommentTipDialog) d;
            } else if (d instanceof AdPopUpDialog) {
                ad = (AdPopUpDialog) d;
            }
        }
        assertNotNull(find(notice.getWindow().getDecorView(), TextView.class, "本周日凌晨系统升级"));
        find(notice.getWindow().getDecorView(), TextView.class, "确定").performClick();
        assertFalse(notice.isShowing());

        // Tapping the ad opens its page.
        ViewGroup adRoot = (ViewGroup) ad.findViewById(android.R.id.content);
        ((ViewGroup) adRoot.getChildAt(0)).getChildAt(0).performClick();
        // The ad's image is the first child of its layout root. The page it opens is
        // AssistActivity with display 7 and the ad's targetUrl, and the ad closes.
        Intent page = shadowOf(home).getNextStartedActivity();
        assertEquals(AssistActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(7, page.getIntExtra("display", 0));
        assertEquals("https://example.com/yzg/act", page.getStringExtra("targetUrl"));
        assertFalse(ad.isShowing());

        // Back once warns, twice leaves.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press returns true, so the key is consumed, and only a toast appears.
        assertTrue(home.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The second press is checked through the last broadcast the application sent, whose
        // action must be "finish".
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertEquals("finish", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void homeTabOpensItsEntriesAndFiltersByDate() throws Exception {
        // Appends a pmsList2 entry with business code A095 to the login answer's function list, so
        // it becomes the last grid cell. Tapping it switches to the profit tab.
        JsonObject profitEntry = new JsonObject();
        profitEntry.addProperty("businesscode", "A095");
        profitEntry.addProperty("businessname", "分润");
        profitEntry.addProperty("status", "0");
        server.store().table("appConfig").get(0).getAsJsonArray("pmsList2").add(profitEntry);
        HomeActivity home = openHome("10001");
        waitFor(() -> "305.60".equals(text(tab(0), R.id.profit_money)));
        View page = tab(0);
        assertEquals("张伟，欢迎您！", text(page, R.id.user_name));

        // started gives the class name of the next started screen, or null when none was started,
        // so each tap is checked right after it.
        tap(page.findViewById(R.id.cash_out));
        assertEquals(RewardCashActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.share_layout));
        assertEquals(ShareCenterActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.message));
        assertEquals(NewMessageListActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.trade_search));
        assertEquals(TradeSearchActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.customer_search));
        assertEquals(MyCustomerActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.terminal_inventory));
        assertEquals(TerminalInventoryActivity.class.getName(), started(home));

        // The function grid shows the entries of the login answer and opens the one tapped.
        GridView grid = page.findViewById(R.id.gridView);
        // One cell per entry in BuildConfig.homeMiddleFunction, which the login fills; cell 0
        // opens the customer search.
        assertEquals(BuildConfig.homeMiddleFunction.size(), grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        assertEquals(MyCustomerActivity.class.getName(), started(home));
        // The profit entry turns to the profit tab.
        grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
        // Index 2 of the ViewPager is the profit tab. Tapping layout_today brings the home tab
        // back before the period checks.
        assertEquals(2, ((ViewPager) home.findViewById(R.id.myViewPager)).getCurrentItem());
        tap(home, R.id.layout_today);

        // The figures follow the period picked: yesterday only a trade, in all every earning, activation and trade.
        tap(page.findViewById(R.id.choice_layout));
        // pick takes the index in the period chooser: 1 gives 昨日 and 4 gives 累计.
        pick(1);
        assertEquals("昨日", text(page, R.id.choice_type));
        waitFor(() -> "交易量 300.00元".equals(text(tab(0), R.id.trade_money)));
        assertEquals("0.00", text(page, R.id.profit_money));
        assertEquals("激活 0 台，", text(page, R.id.active_number));
        tap(page.findViewById(R.id.choice_layout));
        pick(4);
        assertEquals("累计", text(page, R.id.choice_type));
        // For 累计, profit 404.60 is 99.00 above today's 305.60 and activations rise from 1 to 2.
        // month_active keeps 305.60 whatever the period.
        waitFor(() -> "404.60".equals(text(tab(0), R.id.profit_money)));
        assertEquals("激活 2 台，", text(page, R.id.active_number));
        assertEquals("交易量 27100.00元", text(page, R.id.trade_money));
        assertEquals("305.60元", text(page, R.id.month_active));
    }

    @Test
    public void anExpiredSessionClosesTheHomeScreenForTheNewLogin() throws Exception {
        HomeActivity home = openHome("10001");
        // The cash-out tap yields the intent that RewardCashActivity is then built from.
        tap(tab(0).findViewById(R.id.cash_out));
        Intent next = shadowOf(home).getNextStartedActivity();
        // Deletes agent 10001 from the store after the home screen opened but before the cash-out
        // screen loads. Its request then finds no agent.
        server.store().remove("agents", r -> "10001".equals(Store.str(r, "agentNumber")));
        RewardCashActivity cash = Robolectric.buildActivity(RewardCashActivity.class, next).setup().get();
        // The cash-out screen's own "请重新登录" dialog.
        Dialog[] tip = new Dialog[1];
        // The one-element array lets the lambda keep the dialog it found. The filter takes only a
        // CommentTipDialog whose base context is the cash-out screen, so any dialog of the home
        // screen is skipped.
        waitFor(() -> (tip[0] = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof CommentTipDialog
                && ((ContextWrapper) d.getContext()).getBaseContext() == cash).findFirst().orElse(null)) != null);
        find(tip[0].getWindow().getDecorView(), TextView.class, "确定").performClick();
        Intent login = shadowOf(cash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Confirming the tip opens LoginActivity from the cash-out screen and also finishes the
        // home screen.
        assertTrue(home.isFinishing());
        // The login screen opens without logging in by itself.
        assertNull(shadowOf(Robolectric.buildActivity(LoginActivity.class, login).setup().get()).getNextStartedActivity());
    }

    @Test
    public void unauthenticatedAgentIsSentToAuthentication() throws Exception {
        // Agent 10003 has zero figures and is not authenticated.
        HomeActivity home = openHome("10003");
        waitFor(() -> "0.00".equals(text(tab(0), R.id.profit_money)));
        tap(tab(0).findViewById(R.id.cash_out));
        // Cash-out, sharing, the real-name entry and the bank card entry all send this agent to
        // AuthenticationBeforeActivity.
        assertEquals(AuthenticationBeforeActivity.class.getName(), started(home));
        tap(tab(0).findViewById(R.id.share_layout));
        assertEquals(AuthenticationBeforeActivity.class.getName(), started(home));

        home.findViewById(R.id.layout_personal).performClick();
        // The profile shows 未实名 in place of a name and hides zhanghao_img.
        waitFor(() -> "未实名".equals(text(tab(3), R.id.tv_zhanghao)));
        assertEquals(View.GONE, tab(3).findViewById(R.id.zhanghao_img).getVisibility());
        tap(tab(3).findViewById(R.id.ll_real_auth));
        assertEquals(AuthenticationBeforeActivity.class.getName(), started(home));
        tap(tab(3).findViewById(R.id.ll_change_bank));
        assertEquals(AuthenticationBeforeActivity.class.getName(), started(home));
    }

    @Test
    public void businessSchoolSwitchesNoticeTypesAndOpensThem() throws Exception {
        HomeActivity home = openHome("10001");
        home.findViewById(R.id.layout_machine).performClick();
        waitFor(() -> rows(tab(1), R.id.msg_list) == 2);
        RecyclerView list = tab(1).findViewById(R.id.msg_list);

        // A picture of the first type opens its detail.
        tapRow(list, 1, R.id.pic_image);
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals(DailyPrintDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("https://example.com/yzg/school2.png", detail.getStringExtra("url"));

        // Another type lists its own notices; a row opens its pages.
        tap(tab(1).findViewById(R.id.policy_layout));
        waitFor(() -> rows(tab(1), R.id.msg_list) == 1);
        tapRow(list, 0, R.id.click_layout);
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(PicWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("服务商政策解读", web.getStringExtra("title"));
        // The list extra carries the notice's page images.
        assertEquals(List.of("https://example.com/yzg/school3_1.png"), web.getSerializableExtra("list"));

        // A type without notices shows the empty page.
        server.store().remove("notices", r -> "3".equals(Store.str(r, "noticeType")));
        tap(tab(1).findViewById(R.id.operation_layout));
        waitFor(() -> tab(1).findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void partnerProfitFiltersByPosTypeMenuAndName() throws Exception {
        HomeActivity home = openHome("10001");
        home.findViewById(R.id.profit_layout).performClick();
        waitFor(() -> rows(tab(2), R.id.listView) == 2);
        View page = tab(2);

        // Big POS: none, so the empty page.
        tap(page.findViewById(R.id.tv_trade_month));
        waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // With no rows the sum falls to 0.00元.
        assertEquals("0.00元", text(page, R.id.myProfitSum));

        // All POS under the menu's "激活返现".
        tap(page.findViewById(R.id.tv_all));
        waitFor(() -> rows(page, R.id.listView) == 2);
        // Menu row 2 is 激活返现. Tapping its father_layout narrows the list to one row, summing
        // 30.00元.
        tapRow(page.findViewById(R.id.recyclerView), 2, R.id.father_layout);
        waitFor(() -> rows(page, R.id.listView) == 1);
        assertEquals("30.00元", text(page, R.id.myProfitSum));

        // The side filter by sub-agent name.
        tap(page.findViewById(R.id.choice_icon));
        // The SlidingMenu sits two parents above the ViewPager, and its menu view holds the name
        // filter.
        View menu = ((SlidingMenu) home.findViewById(R.id.myViewPager).getParent().getParent()).getMenu();
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((EditText) menu.findViewById(R.id.user_name)).setText("王");
        // No sub-agent name matches 王, so the empty page shows.
        tap(menu.findViewById(R.id.sure));
        waitFor(() -> page.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);

        tap(page.findViewById(R.id.my_profit_layout));
        assertEquals(IncomeDetailsActivity.class.getName(), started(home));
    }

    @Test
    public void personTabOpensItsEntriesAndLogsOut() throws Exception {
        HomeActivity home = openHome("10001");
        home.findViewById(R.id.layout_personal).performClick();
        waitFor(() -> "张伟".equals(text(tab(3), R.id.tv_zhanghao)));
        View page = tab(3);
        assertEquals("13800000001", text(page, R.id.kefu_phone));

        tap(page.findViewById(R.id.ll_change_password));
        Intent reset = shadowOf(home).getNextStartedActivity();
        assertEquals(ForgetPasswordActivity.class.getName(), reset.getComponent().getClassName());
        // The password screen and the card screen both get type "1" from this tab.
        assertEquals("1", reset.getStringExtra("type"));
        tap(page.findViewById(R.id.ll_service_line));
        // The service line opens a screen carrying display 19.
        assertEquals(19, shadowOf(home).getNextStartedActivity().getIntExtra("display", 0));
        tap(page.findViewById(R.id.give_advice));
        assertEquals(AgreementActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_about_us));
        assertEquals(AboutOursActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_real_auth));
        assertEquals(AuthenticationAfterActivity.class.getName(), started(home));
        tap(page.findViewById(R.id.ll_change_bank));
        Intent card = shadowOf(home).getNextStartedActivity();
        assertEquals(CardInfoActivity.class.getName(), card.getComponent().getClassName());
        assertEquals("1", card.getStringExtra("type"));

        // quit opens a PopupWindow whose quitBtn confirms the logout.
        tap(page.findViewById(R.id.quit));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.quitBtn).performClick();
        assertEquals(LoginActivity.class.getName(), started(home));
        assertTrue(home.isFinishing());
        // Read with default true, so a missing key fails too. Only an explicit false passes.
        assertFalse(BuildConfig.isBooleanPreferences("is_auto_login", true));
        // The session is cleared on the server as well, which may happen after the screen change.
        waitFor(() -> server.calls().contains("sessionDealAction/clearSession.action"));
    }
}
