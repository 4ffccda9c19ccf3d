/*
 * Covers creating a deduction against a subordinate agent: the form, the provider picker it opens
 * for a result, and the custom per-period editor. Helpers drive each picker as a user would.
 * chooseProvider runs the provider screen itself, then hands its result back to the form with
 * receiveResult, because the two activities are built separately. Created deductions are read from
 * the last row of the server's installments table. Tests cover an equal split, a custom split,
 * amounts in rows that are not laid out, the server's messages for an incomplete form, the empty
 * provider list and the confirm screen's title.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.jsondto.CustomDeductionDTO;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 新建下级代扣 with its provider picker (SubordinateServiceProviderActivity) and CustomDeductionActivity. */
public class SubordinateDeductionActivityTest extends StandInTest {

    /** Picks the option at index in the options picker the click opened. */
    private static void pick(Activity a, int id, int index) {
        tap(a, id);
        pick(index);
    }

    /** Sets today's date in the date dialog. */
    private static void pickDate(Activity a) {
        tap(a, R.id.date_layout);
        // Confirms the dialog with its preset date, which the form then shows as yyyy.MM.dd.
        ShadowDialog.getLatestDialog().findViewById(R.id.set).performClick();
    }

    /** Chooses the provider at row through SubordinateServiceProviderActivity, as the form does. */
    private void chooseProvider(SubordinateDeductionActivity form, int row) throws Exception {
        tap(form, R.id.choice_layout);
        // The form opens the picker for a result, so the request is taken from the
        // started-for-result queue.
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SubordinateServiceProviderActivity.class.getName(), started.intent.getComponent().getClassName());
        SubordinateServiceProviderActivity providers =
                Robolectric.buildActivity(SubordinateServiceProviderActivity.class, started.intent).setup().get();
        ListView list = providers.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        // Clicking the row finishes the picker with RESULT_OK and a result Intent.
        shadowOf(list).performItemClick(row);
        assertTrue(providers.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(providers).getResultCode());
        // Passing the started Intent lets the form match the result to its request code.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(providers).getResultIntent());
    }

    private static JsonObject lastInstallment(List<JsonObject> rows) {
        // The tests take the last row as the one just created; on an empty table the index is -1
        // and get throws.
        return rows.get(rows.size() - 1);
    }

    @Test
    public void anEqualDeductionIsCreatedForTheChosenSubordinate() throws Exception {
        logIn("10001", "123456");
        SubordinateDeductionActivity form = Robolectric.buildActivity(SubordinateDeductionActivity.class).setup().get();
        chooseProvider(form, 0);
        assertEquals("李娜", text(form, R.id.service_provider));

        ((EditText) form.findViewById(R.id.money)).setText("300");
        ((EditText) form.findViewById(R.id.text)).setText("机具款");
        // Index 2 is the third option, shown as 3期 and stored as number "3".
        pick(form, R.id.deduction_layout, 2);
        assertEquals("3期", text(form, R.id.number));
        pickDate(form);
        String date = text(form, R.id.time);
        // The date is kept for comparison with the stored row, which holds the same yyyy.MM.dd
        // text.
        assertTrue(date.matches("\\d{4}\\.\\d{2}\\.\\d{2}"));
        pick(form, R.id.deduction_way, 0);
        assertEquals("等额", text(form, R.id.fangshi));
        // Ticking a source adds it; ticking it off again removes it.
        tap(form, R.id.radio_button);
        tap(form, R.id.radio_button2);
        tap(form, R.id.radio_button2);
        tap(form, R.id.submit_button);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));

        JsonObject row = lastInstallment(server.store().table("installments"));
        // Row 0 of the picker is agent 10002; row 1 in the custom test is 10003.
        assertEquals("10002", row.get("subAgentNumber").getAsString());
        assertEquals("300.00", row.get("amount").getAsString());
        assertEquals("3", row.get("number").getAsString());
        assertEquals(date, row.get("date").getAsString());
        // The equal way is stored as installmentType "0"; the custom test sees "1".
        assertEquals("0", row.get("installmentType").getAsString());
        assertEquals("交易分润,", row.get("installFrom").getAsString());
        assertEquals("机具款", row.get("remark").getAsString());
    }

    @Test
    public void aCustomDeductionSplitsTheAmountPerPeriod() throws Exception {
        logIn("10001", "123456");
        SubordinateDeductionActivity form = Robolectric.buildActivity(SubordinateDeductionActivity.class).setup().get();
        // The custom way needs the periods, the date and the amount first.
        pick(form, R.id.deduction_way, 1);
        assertEquals("请选择代扣期数", ShadowToast.getTextOfLatestToast());
        pick(form, R.id.deduction_layout, 2);
        pick(form, R.id.deduction_way, 1);
        assertEquals("请选择生效日期", ShadowToast.getTextOfLatestToast());
        pickDate(form);
        pick(form, R.id.deduction_way, 1);
        assertEquals("请填写代扣金额", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.money)).setText("600");
        pick(form, R.id.deduction_way, 1);
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CustomDeductionActivity.class.getName(), started.intent.getComponent().getClassName());
        // The custom screen is started with request code 2, and its extras carry the period count,
        // the amount and the date as strings.
        assertEquals(2, started.requestCode);
        assertEquals("3", started.intent.getStringExtra("number"));
        assertEquals("600", started.intent.getStringExtra("money"));
        assertEquals(text(form, R.id.time), started.intent.getStringExtra("date"));

        // One row per period, a month apart from the first date (a short month keeps its last day).
        Intent open = new Intent(started.intent).putExtra("date", "2024.01.31");
        CustomDeductionActivity custom = Robolectric.buildActivity(CustomDeductionActivity.class, open).setup().get();
        assertEquals("600元", text(custom, R.id.deduction_money));
        ListView rows = custom.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows.getChildCount());
        // Worked: 2024 is a leap year, so a month after 01.31 is 02.29, and March has 31 days, so
        // the third period returns to day 31.
        String[] dates = {"2024.01.31", "2024.02.29", "2024.03.31"};
        for (int i = 0; i < 3; i++) {
            assertEquals("开始时间:" + dates[i], ((TextView) rows.getChildAt(i).findViewById(R.id.time)).getText().toString());
        }
        ((EditText) rows.getChildAt(0).findViewById(R.id.change_money)).setText("100");
        ((EditText) rows.getChildAt(2).findViewById(R.id.change_money)).setText("500");
        tap(custom, R.id.submit_button);
        // Period 2 was left blank, so the toast appears, yet the result is still set with only the
        // filled periods.
        assertEquals("填写数据不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
        Intent result = shadowOf(custom).getResultIntent();
        @SuppressWarnings("unchecked")
        List<CustomDeductionDTO> amounts = (List<CustomDeductionDTO>) result.getSerializableExtra("data");
        assertEquals(2, amounts.size());
        // Entries keep their period number, so the second entry is 第3期, not 第2期.
        assertEquals("第3期", amounts.get(1).getNumber());
        assertEquals("500", amounts.get(1).getMoney());

        // The custom result reaches the form before the provider is chosen, and the submit sends
        // its two entries as list.
        shadowOf(form).receiveResult(started.intent, Activity.RESULT_OK, result);
        chooseProvider(form, 1);
        tap(form, R.id.submit_button);
        waitFor(() -> "创建成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonObject row = lastInstallment(server.store().table("installments"));
        assertEquals("10003", row.get("subAgentNumber").getAsString());
        assertEquals("1", row.get("installmentType").getAsString());
        assertEquals(2, row.getAsJsonArray("list").size());
        // The second entry keeps the third period's date, 2024.03.31.
        assertEquals("2024.03.31", row.getAsJsonArray("list").get(1).getAsJsonObject().get("date").getAsString());
    }

    @Test
    public void periodsScrolledOffTheScreenKeepTheirAmounts() throws Exception {
        // 24 periods are more than the ListView lays out at once, which the next assertion checks.
        Intent open = new Intent().putExtra("number", "24").putExtra("money", "2400").putExtra("date", "2024.01.31");
        CustomDeductionActivity custom = Robolectric.buildActivity(CustomDeductionActivity.class, open).setup().get();
        ListView rows = custom.findViewById(R.id.listView);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rows.getChildCount() < 24);
        ((EditText) rows.getChildAt(0).findViewById(R.id.change_money)).setText("100");
        tap(custom, R.id.submit_button);
        @SuppressWarnings("unchecked")
        List<CustomDeductionDTO> amounts =
                (List<CustomDeductionDTO>) shadowOf(custom).getResultIntent().getSerializableExtra("data");
        // Only the first period was filled, so the result holds one entry; blank periods, shown or
        // not, add none.
        assertEquals(1, amounts.size());
        assertEquals("第1期", amounts.get(0).getNumber());
        assertEquals("100", amounts.get(0).getMoney());
    }

    @Test
    public void anIncompleteFormGetsTheServersMessage() throws Exception {
        logIn("10001", "123456");
        SubordinateDeductionActivity form = Robolectric.buildActivity(SubordinateDeductionActivity.class).setup().get();
        // Counting rows beforehand lets the last check show that none of the refused submits
        // created one.
        int before = server.store().table("installments").size();
        tap(form, R.id.submit_button);
        // These messages arrive asynchronously, in the order provider, amount, periods.
        waitFor(() -> "请选择下级服务商".equals(ShadowToast.getTextOfLatestToast()));
        chooseProvider(form, 0);
        tap(form, R.id.submit_button);
        waitFor(() -> "请输入正确的代扣金额".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) form.findViewById(R.id.money)).setText("300");
        tap(form, R.id.submit_button);
        waitFor(() -> "请输入代扣期数".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, server.store().table("installments").size());
    }

    @Test
    public void anAgentWithoutSubordinatesSeesTheEmptyState() throws Exception {
        // 10004 has no subordinates, so the picker shows its empty view and hides the list.
        logIn("10004", "123456");
        SubordinateServiceProviderActivity providers =
                Robolectric.buildActivity(SubordinateServiceProviderActivity.class).setup().get();
        waitFor(() -> providers.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, providers.findViewById(R.id.listView).getVisibility());
    }

    @Test
    public void createDeductionShowsItsTitle() {
        CreateDeductionActivity confirm = Robolectric.buildActivity(CreateDeductionActivity.class).setup().get();
        // find searches the top bar for a TextView with this text; the screen shows its title
        // without a login.
        assertTrue(find(confirm.findViewById(R.id.topBarView), TextView.class, "确认创建") != null);
    }
}
