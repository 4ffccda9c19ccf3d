/*
 * Tests the screens that create profit templates for ePOS, big POS and mPOS terminals. The ePOS
 * screen loads activity types, then the rate rule of the selected type, and shows profit rows in
 * one list and cashback rows in another. Tests edit a template, submit it, and read it back from
 * the server's profitModels table. They also cover local and server-side rejection, the notice
 * dialog, mode switching by wheel and tabs, and the empty state. The big-POS and mPOS screens are
 * checked for their rule request, their start date and creation. Counting calls per action path
 * tells when a fresh request has gone out.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

// A tall screen, so that every rate row is laid out.
@Config(qualifiers = "h2000dp")
public class CreateProfitModelActivityTest extends StandInTest {

    /**
     * Action paths passed to calls(); comparing a count before and after a step shows whether that
     * step sent a new request.
     */
    private static final String TYPES = "cloudGeneralParamtetrrAction/selectModelType.action";
    private static final String RULE = "cloudGeneralParamtetrrAction/selectCloudGeneralParamtetr.action";
    private static final String INSERT = "cloudAgentProfitDetail/insertAgentProfitDetail.action";

    @Before
    public void logInAsTopAgent() throws Exception {
        logIn("10001", "123456");
    }

    /** ProfitModelActivity's create button opens it without extras. */
    private CreateEPOSProfitModelActivity openEPos() throws Exception {
        CreateEPOSProfitModelActivity screen = Robolectric.buildActivity(CreateEPOSProfitModelActivity.class).setup().get();
        // The rate list gets its adapter only after the rule loads; settle then runs 100 ms of
        // main-looper time so rows are laid out before tests read them.
        waitFor(() -> list(screen, R.id.listView).getAdapter() != null);
        settle();
        return screen;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static RecyclerView list(Activity screen, int id) {
        return screen.findViewById(id);
    }

    @Test
    public void createsAnEPosTemplateFromTheRuleOfTheFirstMode() throws Exception {
        CreateEPOSProfitModelActivity screen = openEPos();
        assertEquals("A01电签标准活动", text(screen, R.id.model_type));
        assertEquals("分润项目", text(screen, R.id.title1));
        assertEquals("返现项目", text(screen, R.id.title3));
        // The first mode's rule gives two profit rows.
        assertEquals(2, list(screen, R.id.recyclerView).getAdapter().getItemCount());
        // Each rate starts at the lowest value it may take.
        assertEquals("0.52", rate(screen, R.id.recyclerView, 0).getText().toString());
        assertEquals("100", rate(screen, R.id.listView, 0).getText().toString());

        ((EditText) screen.findViewById(R.id.model_name)).setText("新电签模板");
        rate(screen, R.id.recyclerView, 0).setText("0.56");
        rate(screen, R.id.listView, 0).setText("130");
        tap(screen, R.id.submit_button);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());

        JsonObject model = server.store().find("profitModels", "modelName", "新电签模板");
        assertEquals("10001", model.get("agentNo").getAsString());
        assertEquals("2", model.get("posType").getAsString());
        assertEquals("A01", model.get("activityType").getAsString());
        StringBuilder rates = new StringBuilder();
        for (JsonElement e : model.getAsJsonArray("entries")) {
            rates.append(e.getAsJsonObject().get("profitType").getAsString()).append('=')
                    .append(e.getAsJsonObject().get("tariffRate").getAsString()).append(' ');
        }
        // Entries are saved in order: the edited credit row, the untouched scan row at its
        // starting 0.30, then the cashback row at 130, with rates kept as typed strings.
        assertEquals("credit=0.56 scan=0.30 active=130 ", rates.toString());
    }

    @Test
    public void wrongInputIsRejectedBeforeOrByTheServer() throws Exception {
        CreateEPOSProfitModelActivity screen = openEPos();
        // The name is checked first, so an empty name stops submission before any rate is looked
        // at.
        tap(screen, R.id.submit_button);
        assertEquals("模板名称不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) screen.findViewById(R.id.model_name)).setText("新电签模板");
        // 0.39 lies outside the scan row's allowed range and "0.3x" fails number parsing; both are
        // caught on the screen, so the insert action is never called.
        rate(screen, R.id.recyclerView, 1).setText("0.39");
        tap(screen, R.id.submit_button);
        assertEquals("扫码费率不能在可设置区间外", ShadowToast.getTextOfLatestToast());

        rate(screen, R.id.recyclerView, 1).setText("0.3x");
        tap(screen, R.id.submit_button);
        assertEquals("扫码费率填写数据格式不正确", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls(INSERT));

        // A name already in use for this mode gets the server's answer; the screen stays.
        rate(screen, R.id.recyclerView, 1).setText("0.38");
        ((EditText) screen.findViewById(R.id.model_name)).setText("电签标准模板");
        tap(screen, R.id.submit_button);
        waitFor(() -> "模板名称已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        // The table still holds only its two original templates.
        assertEquals(2, server.store().table("profitModels").size());
    }

    @Test
    public void tabsModesAndTheNoticeChangeWhatIsShown() throws Exception {
        CreateEPOSProfitModelActivity screen = openEPos();
        tap(screen, R.id.notice);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        assertEquals("设置说明", ((TextView) notice.findViewById(R.id.title)).getText().toString());
        assertEquals("分润设置不能低于上级给您的成本，设置后次日生效。",
                ((TextView) notice.findViewById(R.id.content)).getText().toString());
        notice.findViewById(R.id.close).performClick();
        assertFalse(notice.isShowing());

        // The rule-call count taken before picking a mode proves that the new mode fetches its own
        // rule.
        int rules = calls(RULE);
        tap(screen, R.id.model_type_layout);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        NumberPicker wheel = find(picker, NumberPicker.class, null);
        // A maximum index of 1 means the wheel offers two modes.
        assertEquals(1, wheel.getMaxValue());
        wheel.setValue(1);
        find(picker, TextView.class, "确定").performClick();
        assertEquals("A02电签冲量活动", text(screen, R.id.model_type));
        waitFor(() -> calls(RULE) > rules);

        // The second tab selects the first big-POS mode; the wait also checks the static row data
        // now carries that mode's debit-card row.
        tap(screen, R.id.tv_trade_month);
        waitFor(() -> "B01大POS标准活动".equals(text(screen, R.id.model_type)));
        waitFor(() -> list(screen, R.id.recyclerView).getAdapter().getItemCount() == 2
                && CreateEPOSProfitModelActivity.list.get(0).getValue().get(1).getProfitName().equals("借记卡费率"));

        // With no mode for a tab, the form gives way to the empty view.
        server.store().table("activityTypes").removeIf(t -> "2".equals(t.get("posType").getAsString()));
        int types = calls(TYPES);
        tap(screen, R.id.tv_trade_day);
        // Waiting for both a new type call and the empty view keeps the test from passing on state
        // left over from before the tab tap.
        waitFor(() -> calls(TYPES) > types && screen.findViewById(R.id.rl_empty3).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.submit_button).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.model_layout).getVisibility());
    }

    @Test
    public void bigAndMPosScreensAskForTheirRuleAndKeepTheStartDateFromToday() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Adds one to the four-digit year and keeps the rest of today's date, giving the value
        // expected after moving the year wheel forward.
        String nextYear = (Integer.parseInt(today.substring(0, 4)) + 1) + today.substring(4);
        for (Class<? extends Activity> type : java.util.List.of(CreateBigPOSProfitModelActivity.class,
                CreateMPOSProfitModelActivity.class)) {
            int rules = calls(RULE);
            Activity screen = Robolectric.buildActivity(type).setup().get();
            // Each screen requests its rule while being created, so the count must rise after
            // setup.
            waitFor(() -> calls(RULE) > rules);
            assertEquals(today, text(screen, R.id.data_text));

            // A day before today gives today.
            tap(screen, R.id.iv_data_picker);
            Dialog dates = ShadowDialog.getLatestDialog();
            WheelDataView year = dates.findViewById(R.id.year);
            // Moving the year back gives a date before today, which the screen replaces with
            // today.
            year.setCurrentItem(year.getCurrentItem() - 1);
            dates.findViewById(R.id.set).performClick();
            assertFalse(dates.isShowing());
            assertEquals(today, text(screen, R.id.data_text));

            tap(screen, R.id.iv_data_picker);
            dates = ShadowDialog.getLatestDialog();
            year = dates.findViewById(R.id.year);
            // A date a year ahead is accepted unchanged.
            year.setCurrentItem(year.getCurrentItem() + 1);
            dates.findViewById(R.id.set).performClick();
            assertEquals(nextYear, text(screen, R.id.data_text));
        }
    }

    @Test
    public void bigAndMPosScreensCreateATemplateWithItsNameAndStartDate() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        java.util.List<Class<? extends Activity>> screens = java.util.List.of(CreateBigPOSProfitModelActivity.class,
                CreateMPOSProfitModelActivity.class);
        // Matches the screens by index: big POS saves posType 3 and mPOS saves posType 1.
        String[] posTypes = {"3", "1"};
        for (int i = 0; i < 2; i++) {
            Activity screen = Robolectric.buildActivity(screens.get(i)).setup().get();
            tap(screen, R.id.submit_button);
            assertEquals("模板名称不能为空", ShadowToast.getTextOfLatestToast());
            ((EditText) screen.findViewById(R.id.model_name)).setText("新模板" + posTypes[i]);
            tap(screen, R.id.submit_button);
            waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()) && screen.isFinishing());
            // Clearing toasts stops the first screen's success toast from satisfying the second
            // iteration's wait.
            ShadowToast.reset();

            JsonObject model = server.store().find("profitModels", "modelName", "新模板" + posTypes[i]);
            assertEquals("10001", model.get("agentNo").getAsString());
            assertEquals(posTypes[i], model.get("posType").getAsString());
            // With the date left alone, the saved start time is today.
            assertEquals(today, model.get("beginTime").getAsString());
        }
    }
}
