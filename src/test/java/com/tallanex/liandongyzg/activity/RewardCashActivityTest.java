/*
 * Checks the cash-out screen against the balances and cards the shared server holds for several
 * agents, and follows a successful request to the success screen. Each test logs in first, because
 * the screen loads the logged-in agent's balances and cards. open() then waits until the balance
 * text is filled. Results are read back from the server's accounts and drawings tables, and call
 * counts show that local amount checks send nothing. The cases are an individual agent, a company
 * with a public and a personal card, the card tap, refused amounts, and an agent with no card.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 提现 (RewardCashActivity) and 提现成功 (RewardCrashSuccessfulActivity). */
public class RewardCashActivityTest extends StandInTest {

    /** Opened from the home page's cash-out entry, with no extras. */
    private RewardCashActivity open() throws Exception {
        // A bare explicit Intent matches the home entry, which passes no extras, and the wait
        // covers the asynchronous balance load.
        RewardCashActivity cash = Robolectric.buildActivity(RewardCashActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RewardCashActivity.class)).setup().get();
        waitFor(() -> ((TextView) cash.findViewById(R.id.crash_money)).getText().length() > 0);
        return cash;
    }

    /**
     * Returns the first accounts row whose agentNumber matches; get() throws if the agent has
     * none, which fails the test.
     */
    private JsonObject account(String agent) {
        return server.store().table("accounts").stream()
                .filter(r -> agent.equals(r.get("agentNumber").getAsString())).findFirst().get();
    }

    @Test
    public void showsBalancesAndCashesOutToTheCard() throws Exception {
        // The login screen's defaults keep the password that cash-out sends.
        logIn("10001", "123456");
        RewardCashActivity cash = open();
        // The card field holds the four-digit tail that the drawing row records at the end.
        assertEquals("2056.50", ((TextView) cash.findViewById(R.id.crash_money)).getText().toString());
        assertEquals("6789", ((TextView) cash.findViewById(R.id.tv_bank_name)).getText().toString());
        assertEquals(2, ((ListView) cash.findViewById(R.id.listView)).getAdapter().getCount());
        EditText amount = cash.findViewById(R.id.cashout);
        // The hint starts at 420.00 for the kind selected first, the same figure the account's
        // serviceCharge holds in the amount-check test.
        assertEquals("最多取出420.00元", amount.getHint().toString());

        // "全部" fills the whole balance of the chosen kind.
        cash.findViewById(R.id.check_radio_profit).performClick();
        assertEquals("最多取出1280.50元", amount.getHint().toString());
        // 全部 copies the selected kind's full balance, so switching to profit first gives 1280.50.
        cash.findViewById(R.id.crash_all).performClick();
        assertEquals("1280.50", amount.getText().toString());

        cash.findViewById(R.id.check_radio_service).performClick();
        amount.setText("100");
        cash.findViewById(R.id.btn_select).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您是否要提出100元吗？", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // This path confirms through a custom Dialog whose sure_text sends the request, unlike the
        // company's profit case, which uses an AlertDialog.
        confirm.findViewById(R.id.sure_text).performClick();

        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(cash).getNextStartedActivity()) != null);
        assertEquals(RewardCrashSuccessfulActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(cash.isFinishing());
        // Worked number: 420.00 less the 100 drawn leaves 320.00, stored with two decimals like
        // the drawing's 100.00.
        assertEquals("320.00", account("10001").get("serviceCharge").getAsString());
        JsonObject drawing = server.store().table("drawings").get(0);
        assertEquals("100.00", drawing.get("amount").getAsString());
        assertEquals("6789", drawing.get("tail").getAsString());

        // The success screen is built from the started Intent, so its "100元" comes from what the
        // cash screen passed.
        RewardCrashSuccessfulActivity done = Robolectric.buildActivity(RewardCrashSuccessfulActivity.class, next[0])
                .setup().get();
        assertEquals("100元", ((TextView) done.findViewById(R.id.money)).getText().toString());
        done.findViewById(R.id.sure).performClick();
        assertTrue(done.isFinishing());
    }

    @Test
    public void aCompanyCashesOutToThePublicOrThePersonalCard() throws Exception {
        logIn("10004", "123456");
        RewardCashActivity cash = open();
        assertEquals("0001", ((TextView) cash.findViewById(R.id.tv_bank_name)).getText().toString());
        // Switching to the personal account reloads the card asynchronously, so the test waits for
        // tail 2333 instead of asserting at once.
        click(cash.findViewById(R.id.personal_account));
        waitFor(() -> "2333".equals(((TextView) cash.findViewById(R.id.tv_bank_name)).getText().toString()));

        // Profit cash-out asks through an alert whose "确定" sends it.
        cash.findViewById(R.id.check_radio_profit).performClick();
        ((EditText) cash.findViewById(R.id.cashout)).setText("80.5");
        click(cash.findViewById(R.id.btn_select));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认提现80.5元吗？",
                ((TextView) shadowOf(confirm).getView().findViewById(R.id.message)).getText().toString());
        click(confirm.getButton(DialogInterface.BUTTON_NEGATIVE));
        // The request completes asynchronously, so the test waits for the screen to finish before
        // reading the tables.
        waitFor(cash::isFinishing);
        JsonObject drawing = server.store().table("drawings").get(0);
        // The typed 80.5 is stored with two decimals, together with the tail of the personal card
        // chosen above.
        assertEquals("80.50", drawing.get("amount").getAsString());
        assertEquals("2", drawing.get("payType").getAsString());
        assertEquals("2333", drawing.get("tail").getAsString());
        // Profit cash-out is taken from dayBalance, not from serviceCharge.
        assertEquals("819.50", account("10004").get("dayBalance").getAsString());
    }

    @Test
    public void tappingTheCardOpensTheCompanysCardScreen() throws Exception {
        logIn("10004", "123456");
        // Built without open(), so the test waits for the public card tail itself before tapping
        // it.
        RewardCashActivity cash = Robolectric.buildActivity(RewardCashActivity.class).setup().get();
        waitFor(() -> "0001".equals(text(cash, R.id.tv_bank_name)));
        tap(cash, R.id.tv_bank_name);
        Intent card = shadowOf(cash).getNextStartedActivity();
        assertEquals(PublicBankCardAuthenticatingActivity.class.getName(), card.getComponent().getClassName());
        // The card screen gets type "1" and the company's name as extras.
        assertEquals("1", card.getStringExtra("type"));
        assertEquals("深圳联创科技有限公司", card.getStringExtra("name"));
    }

    @Test
    public void amountIsCheckedBeforeAnythingIsSent() throws Exception {
        logIn("10001", "123456");
        RewardCashActivity cash = open();
        // Counting calls after loading lets the final check show that no refused amount was sent.
        int calls = server.calls().size();
        click(cash.findViewById(R.id.btn_select));
        // An empty amount is refused before any balance check.
        assertEquals("提现金额不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) cash.findViewById(R.id.cashout)).setText("420.01");
        // 420.01 is one cent over the 420.00 service balance, the smallest amount refused at cent
        // precision.
        click(cash.findViewById(R.id.btn_select));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());

        cash.findViewById(R.id.check_radio_other).performClick();
        ((EditText) cash.findViewById(R.id.cashout)).setText("356.01");
        click(cash.findViewById(R.id.btn_select));
        // The other kind is checked against its own balance, which 356.01 exceeds.
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, server.calls().size());
        // The service balance is unchanged after both refusals.
        assertEquals("420.00", account("10001").get("serviceCharge").getAsString());
    }

    @Test
    public void anAgentWithoutACardIsOfferedToAddOne() throws Exception {
        logIn("10003", "123456");
        RewardCashActivity cash = open();
        // A zero balance still renders as 0.00, and the card text is swapped for the add-card
        // layout.
        assertEquals("0.00", ((TextView) cash.findViewById(R.id.crash_money)).getText().toString());
        assertEquals(View.VISIBLE, cash.findViewById(R.id.no_bank_layout).getVisibility());
        assertEquals(View.GONE, cash.findViewById(R.id.tv_bank_name).getVisibility());
        cash.findViewById(R.id.btn_add_bank).performClick();
        assertEquals(CardAuthenticatingActivity.class.getName(),
                shadowOf(cash).getNextStartedActivity().getComponent().getClassName());
        // Adding a card opens the card screen on top and leaves cash-out open to return to.
        assertFalse(cash.isFinishing());
    }
}
