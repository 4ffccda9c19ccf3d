/*
 * Exercises the profit-template list as agent 10001 in both of its modes. Type "0" is the agent's
 * own templates, with tabs, search, paging, a swipe delete and an add button. Type "1" with a
 * sub-agent id is a picker that opens the setting screen. The list has a header row, so the
 * helpers subtract getHeaderViewsCount() when counting rows and add it when reading an item.
 * Results are checked on screen and also in the server's profitModels table and its call log.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.jsondto.ProfitModelDTO;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfitModelActivityTest extends StandInTest {

    @Before
    public void logInAsTopAgent() throws Exception {
        logIn("10001", "123456");
    }

    /** Opens the list as ProfitRuleActivity's "add" button and ServiceCustomerManageActivity do. */
    private ProfitModelActivity open(String type, String id, int posType) throws Exception {
        Intent intent = new Intent().putExtra("type", type).putExtra("posType", posType);
        if (id != null) {
            intent.putExtra("id", id);
        }
        ProfitModelActivity screen = Robolectric.buildActivity(ProfitModelActivity.class, intent).setup().get();
        // The wait ends when the list has data rows or the empty view shows, so open() also
        // returns for lists with no templates.
        waitFor(() -> rows(screen) > 0 || screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static ListView list(ProfitModelActivity screen) {
        return screen.findViewById(R.id.listView);
    }

    private static int rows(ProfitModelActivity screen) {
        ListView list = list(screen);
        // Without an adapter the count is zero; with one, the header row is taken off, so a single
        // template gives 1.
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount();
    }

    private static String name(ProfitModelActivity screen, int row) {
        ListView list = list(screen);
        // The header offset is added, so row 0 means the first template and not the header.
        return ((ProfitModelDTO.CloudAgentProfitDetailBean) list.getAdapter()
                .getItem(row + list.getHeaderViewsCount())).getModelName();
    }

    @Test
    public void listsTheTemplatesOfEachTabAndOpensTheDetail() throws Exception {
        // Type "0" and posType 2 give the agent's own 电签 tab, which holds a single template.
        ProfitModelActivity screen = open("0", null, 2);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.top_layout).getVisibility());
        assertEquals(1, rows(screen));
        assertEquals("电签标准模板", name(screen, 0));

        // The tab click reloads the list, so the wait checks both the new count and the new name.
        screen.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> rows(screen) == 1 && "大POS标准模板".equals(name(screen, 0)));

        // A tap on the first row (position 1: the list's header row comes first).
        list(screen).performItemClick(null, 1, 0);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(ModelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the template's fields as string extras, with posType turned into
        // the string "3".
        assertEquals("大POS标准模板", detail.getStringExtra("modelName"));
        assertEquals("2024-04-02", detail.getStringExtra("beginTime"));
        assertEquals("3", detail.getStringExtra("posType"));
        assertEquals("B01", detail.getStringExtra("activeName"));

        // In own mode the top-right button starts the creation screen.
        screen.findViewById(R.id.top_right_btn).performClick();
        assertEquals(CreateEPOSProfitModelActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchByNameKeepsTheFilterUntilAPullRefresh() throws Exception {
        ProfitModelActivity screen = open("0", null, 2);
        EditText key = screen.findViewById(R.id.search_key);
        key.setText("冲量");
        // The call count is taken first so the wait below is not met by the call from the initial
        // load.
        int before = calls("cloudAgentProfitDetail/selectAgentProfitDetail.action");
        screen.findViewById(R.id.icon_search).performClick();
        waitFor(() -> calls("cloudAgentProfitDetail/selectAgentProfitDetail.action") > before
                && screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list(screen).getVisibility());
        // A search that finds nothing hides the list, shows the empty view and clears the key
        // field.
        assertEquals("", key.getText().toString());

        // "电签" matches the one 电签 template, so the list comes back and the empty view goes away.
        key.setText("电签");
        screen.findViewById(R.id.icon_search).performClick();
        waitFor(() -> list(screen).getVisibility() == View.VISIBLE && rows(screen) == 1);
        assertEquals(View.GONE, screen.findViewById(R.id.rl_empty).getVisibility());
    }

    /** Drags a finger dy pixels down (negative: up) over the view and lets go. */
    private static void pull(View layout, int dy) {
        long t = SystemClock.uptimeMillis();
        // Touches begin at the view's centre so the whole drag stays inside it.
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Four equal steps: for dy = -600 the moves land at -150, -300, -450 and -600 pixels from
        // the start.
        for (int i = 1; i <= 4; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 4f, 0));
        }
        // The release comes 50 ms after the down event, at the full offset.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    @Test
    public void pullUpLoadsTheNextPageAndPullDownDropsTheNameFilter() throws Exception {
        // Twenty copies of a stored template, with ids 101–120 and names 模板01–模板20, push the tab
        // past one page.
        for (int i = 1; i <= 20; i++) {
            JsonObject model = server.store().table("profitModels").get(1).deepCopy();
            model.addProperty("id", 100 + i);
            model.addProperty("modelName", String.format("模板%02d", i));
            server.store().insert("profitModels", model);
        }
        ProfitModelActivity screen = open("0", null, 2);
        // The first page holds 20 rows; the 21st only arrives with the next page.
        assertEquals(20, rows(screen));
        ListView list = list(screen);
        View refresh = screen.findViewById(R.id.smart_refresh_layout);
        // Scrolling to the last row and populating the items leaves the list at its end, where a
        // pull up counts as load-more.
        list.setSelection(list.getCount() - 1);
        shadowOf(list).populateItems();
        pull(refresh, -600);
        waitFor(() -> rows(screen) == 21);
        // Position 20 is the 21st row, 模板20, from the second page.
        assertEquals("模板20", name(screen, 20));

        ((EditText) screen.findViewById(R.id.search_key)).setText("模板0");
        // Idling runs the work the text change queued before the search tap.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.icon_search).performClick();
        // "模板0" matches 模板01 through 模板09, which is 9 rows.
        waitFor(() -> rows(screen) == 9);

        // The list is back at the top, so a pull down counts as refresh. That drops the name
        // filter and reloads the first page of 20 with 电签标准模板 first.
        list.setSelection(0);
        shadowOf(list).populateItems();
        pull(refresh, 600);
        waitFor(() -> rows(screen) == 20);
        assertEquals("电签标准模板", name(screen, 0));
    }

    @Test
    public void swipeMenuDeletesATemplateAfterConfirming() throws Exception {
        ProfitModelActivity screen = open("0", null, 2);
        ListView list = list(screen);
        shadowOf(list).populateItems();
        // The first data row sits after the header; its second child is the swipe menu, whose
        // first child is the delete button.
        ViewGroup row = (ViewGroup) list.getChildAt(list.getHeaderViewsCount());
        ViewGroup menu = (ViewGroup) row.getChildAt(1);
        assertEquals("删除", ((TextView) menu.getChildAt(0)).getText().toString());

        // Cancel keeps it.
        menu.getChildAt(0).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除该模板吗？", ((TextView) confirm.findViewById(R.id.tv_message)).getText().toString());
        confirm.findViewById(R.id.cancel).performClick();
        assertFalse(confirm.isShowing());
        // Cancelling leaves both stored templates in place.
        assertEquals(2, server.store().table("profitModels").size());

        menu.getChildAt(0).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast())
                && screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        // Only the 大POS template is left, so the 电签 tab now shows the empty view and hides the
        // list.
        assertEquals(1, server.store().table("profitModels").size());
        assertEquals("大POS标准模板", server.store().table("profitModels").get(0).get("modelName").getAsString());
        assertEquals(View.GONE, list.getVisibility());
    }

    /**
     * Type "1" with id 10002 opens the list as a picker for that sub-agent, without the tabs or
     * the add button.
     */
    @Test
    public void aLowerAgentsListOpensTheSettingScreen() throws Exception {
        // ServiceCustomerManageActivity opens it for sub-agent 10002's E-POS rule.
        ProfitModelActivity screen = open("1", "10002", 2);
        assertEquals(View.GONE, screen.findViewById(R.id.top_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.top_right_btn).getVisibility());
        assertEquals(1, rows(screen));

        list(screen).performItemClick(null, 1, 0);
        Intent set = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetModelDetailActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("电签标准模板", set.getStringExtra("modelName"));
        assertEquals("10002", set.getStringExtra("id"));
        // The setting screen gets type "0" and a string posType, not the list's own type "1" and
        // int posType.
        assertEquals("0", set.getStringExtra("type"));
        assertEquals("2", set.getStringExtra("posType"));
        assertEquals("A01", set.getStringExtra("activeName"));
        // A row tap starts only the setting screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
