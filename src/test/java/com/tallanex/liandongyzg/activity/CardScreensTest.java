/*
 * Walks the settlement card screens as different agents: showing the bound cards, searching the
 * bank list, and filling the private and public card forms until they save. The form tests click
 * submit after each field is filled, so the sequence of toasts pins each form's check order. They
 * then read the saved banks row through bank to see what was stored. Screens opened for a result
 * (the card form, the bank list, the card scanner) are answered with receiveResult or by finishing
 * the child screen. The parent's reload is awaited with waitFor or waitForToast.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.wintone.bankcard.ScanCamera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settlement card screens: BindingCardActivity, CardInfoActivity, CardNameListActivity,
 * ChoiceBankCardActivity, CardAuthenticatingActivity, PublicBankCardAuthenticatingActivity.
 */
public class CardScreensTest extends StandInTest {

    /**
     * Returns the agent's banks row, or null when the agent has none, as for agent 10003 before a
     * card is saved.
     */
    private JsonObject bank(String agent) {
        return server.store().find("banks", "agentNumber", agent);
    }

    /**
     * Waits until the latest toast matches the text, for toasts that follow a server reply.
     */
    private void waitForToast(String text) throws InterruptedException {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ BindingCardActivity

    @Test
    public void bindingCardShowsTheCardsAndOpensTheChange() throws Exception {
        logIn("10004", "123456");
        // Agent 10004 has both a company card and a personal card, so both sections show and the
        // add-card view is hidden.
        BindingCardActivity both = open(BindingCardActivity.class, "type", "1");
        waitFor(() -> text(both, R.id.company_name).length() > 0);
        assertEquals("深圳联创科技有限公司", text(both, R.id.company_name));
        assertEquals("755912345610001", text(both, R.id.company_bank_number));
        assertEquals(View.VISIBLE, both.findViewById(R.id.company_account).getVisibility());
        assertEquals("赵敏", text(both, R.id.personal_name));
        assertEquals("中国建设银行", text(both, R.id.bank_name));
        assertEquals(View.GONE, both.findViewById(R.id.no_bank).getVisibility());

        // The change goes to the card form with the holder's name; its OK reloads the cards.
        click(both.findViewById(R.id.rl_change_card));
        IntentForResult change = shadowOf(both).getNextStartedActivityForResult();
        assertEquals(ChoiceBankCardActivity.class.getName(), change.intent.getComponent().getClassName());
        assertEquals("赵敏", change.intent.getStringExtra("realName"));
        // The row is edited before the OK result is delivered. The new bank name can therefore
        // appear only if the screen reloads the cards on RESULT_OK.
        bank("10004").addProperty("banknamePrivate", "招商银行");
        shadowOf(both).receiveResult(change.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> "招商银行".equals(text(both, R.id.bank_name)));
    }

    @Test
    public void bindingCardWithoutACardOffersToAddOne() throws Exception {
        logIn("10003", "123456");
        // Agent 10003 has no banks row: only the add-card view shows, and tapping it opens the
        // personal card form.
        BindingCardActivity none = open(BindingCardActivity.class, "type", "1");
        waitFor(() -> none.findViewById(R.id.no_bank).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, none.findViewById(R.id.personal_content).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.company_account).getVisibility());
        assertEquals(View.GONE, none.findViewById(R.id.rl_change_card).getVisibility());
        click(none.findViewById(R.id.no_bank));
        assertEquals(CardAuthenticatingActivity.class.getName(),
                shadowOf(none).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ CardInfoActivity

    @Test
    public void cardInfoShowsThePrivateOrThePublicCard() throws Exception {
        logIn("10001", "123456");
        // Agent 10001 sees the private card together with the change entry. Company agent 10004
        // sees the public card, and the change entry is hidden.
        CardInfoActivity info = open(CardInfoActivity.class, "type", "1");
        waitFor(() -> text(info, R.id.card_number).length() > 0);
        assertEquals("中国工商银行", text(info, R.id.bank_name));
        assertEquals("6222020200123456789", text(info, R.id.card_number));
        assertEquals(View.VISIBLE, info.findViewById(R.id.change_card_layout).getVisibility());
        click(info.findViewById(R.id.change_card_layout));
        assertEquals(CardAuthenticatingActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        logIn("10004", "123456");
        CardInfoActivity company = open(CardInfoActivity.class, "type", "1");
        waitFor(() -> text(company, R.id.card_number).length() > 0);
        assertEquals("中国银行", text(company, R.id.bank_name));
        assertEquals("755912345610001", text(company, R.id.card_number));
        assertEquals(View.GONE, company.findViewById(R.id.change_card_layout).getVisibility());
    }

    // ------------------------------------------------------------------ CardNameListActivity

    @Test
    public void bankListSearchesByName() throws Exception {
        logIn("10001", "123456");
        CardNameListActivity list = open(CardNameListActivity.class);
        ListView rows = list.findViewById(R.id.card_lv);
        // The list fills asynchronously with seven banks; the search below narrows it to one.
        waitFor(() -> rows.getAdapter().getCount() == 7);

        type(list, R.id.title_bar_common_et_search, "建设");
        click(list.findViewById(R.id.title_bar_common_tv_search));
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // performItemClick with a null view and id 0 still invokes the item listener. The listener
        // ends the screen with result code 200 and returns the bank's name and code.
        rows.performItemClick(null, 0, 0);
        assertEquals(200, shadowOf(list).getResultCode());
        assertEquals("中国建设银行", shadowOf(list).getResultIntent().getStringExtra("cardName"));
        assertEquals("105", shadowOf(list).getResultIntent().getStringExtra("bankCode"));

        CardNameListActivity none = open(CardNameListActivity.class);
        ListView noRows = none.findViewById(R.id.card_lv);
        waitFor(() -> noRows.getAdapter().getCount() == 7);
        type(none, R.id.title_bar_common_et_search, "花旗");
        click(none.findViewById(R.id.title_bar_common_tv_search));
        // A search with no match shows the no-data toast and empties the list.
        waitForToast("暂无数据");
        assertEquals(0, noRows.getAdapter().getCount());
    }

    // ------------------------------------------------------------------ ChoiceBankCardActivity

    @Test
    public void changingTheCardChecksTheFormAndSavesIt() throws Exception {
        logIn("10001", "123456");
        ChoiceBankCardActivity form = open(ChoiceBankCardActivity.class, "realName", "张伟");
        assertEquals("张伟", text(form, R.id.tv_receiver_name));
        View save = form.findViewById(R.id.btn_submit);

        click(save);
        assertEquals(form.getString(R.string.inputCardOne), ShadowToast.getTextOfLatestToast());
        // Spaces are ignored. "6217 0000 1234" has 12 digits and fails the format check, while the
        // 19-digit entry passes on to the repeat field.
        type(form, R.id.et_card_number, "6217 0000 1234");
        click(save);
        assertEquals(form.getString(R.string.error_cardnum), ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_card_number, "6217 0000 1234 5678 901");
        click(save);
        assertEquals("请再次输入卡号", ShadowToast.getTextOfLatestToast());
        // The repeat is compared without spaces. 6217000012345678900 differs from the first entry
        // in its last digit, while 6217000012345678901 matches "6217 0000 1234 5678 901".
        type(form, R.id.et_card_number_again, "6217000012345678900");
        click(save);
        assertEquals("两次输入的银行卡号不一致", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_card_number_again, "6217000012345678901");
        click(save);
        assertEquals(form.getString(R.string.open_city), ShadowToast.getTextOfLatestToast());

        // The city comes from the three-level picker once the area file is read.
        waitFor(() -> {
            click(form.findViewById(R.id.rl_bank_city));
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirming the default selection fills in province, city and district as one string.
        click(find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "确定"));
        assertEquals("广东省广州市天河区", text(form, R.id.tv_bank_city));
        click(save);
        assertEquals(form.getString(R.string.select_bankname), ShadowToast.getTextOfLatestToast());
        // While validation fails, no updateBank request is made.
        assertTrue(server.calls().stream().noneMatch(c -> c.endsWith("updateBank.action")));

        click(form.findViewById(R.id.rl_which_bank));
        // pickBank returns the bank list screen, which finishes once a row is chosen. Index 3
        // gives the bank whose code is 105.
        assertTrue(pickBank(form, 3).isFinishing());
        assertEquals("中国建设银行", text(form, R.id.tv_card_bank));
        click(save);
        waitFor(form::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The saved number has no spaces, and the bank code is stored next to the bank name.
        assertEquals("6217000012345678901", bank("10001").get("clrMercPrivate").getAsString());
        assertEquals("中国建设银行", bank("10001").get("banknamePrivate").getAsString());
        assertEquals("105", bank("10001").get("bankCode").getAsString());
    }

    // ------------------------------------------------------------------ CardAuthenticatingActivity

    @Test
    public void cardAuthenticationTakesTheScannedCard() throws Exception {
        logIn("10003", "123456");
        CardAuthenticatingActivity form = open(CardAuthenticatingActivity.class);
        type(form, R.id.name, "陈静");
        type(form, R.id.id_number_edit, "110101199003071234");

        // The scan icon opens the card scanner, whose number lands in the card field.
        click(form.findViewById(R.id.image_scan));
        IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ScanCamera.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner screen is built from the exact intent the form started. The test fills its
        // first EditText and taps its confirm, and hands its result code and intent back
        // unchanged.
        ScanCamera scanner = Robolectric.buildActivity(ScanCamera.class, scan.intent).setup().get();
        View root = scanner.findViewById(android.R.id.content);
        find(root, EditText.class, 0).setText("6228 4800 1234 5678 9");
        find(root, TextView.class, "确定").performClick();
        shadowOf(form).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        // Spaces are dropped, so "6228 4800 1234 5678 9" becomes the 17-digit 62284800123456789.
        assertEquals("62284800123456789", text(form, R.id.card_number));

        click(form.findViewById(R.id.bank_name));
        assertTrue(pickBank(form, 1).isFinishing());
        click(form.findViewById(R.id.city_name_layout));
        // pickArea returns the area dialog, which is closed once a choice is made.
        assertFalse(pickArea().isShowing());
        assertEquals("广东省广州市", text(form, R.id.city_name));
        click(form.findViewById(R.id.submit_text));
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Submitting creates the banks row with the private number, the bank name and the holder's
        // name.
        JsonObject card = bank("10003");
        assertEquals("62284800123456789", card.get("clrMercPrivate").getAsString());
        assertEquals("中国农业银行", card.get("banknamePrivate").getAsString());
        assertEquals("陈静", card.get("namePrivate").getAsString());
    }

    @Test
    public void cardAuthenticationNamesTheFirstMissingField() throws Exception {
        logIn("10003", "123456");
        CardAuthenticatingActivity form = open(CardAuthenticatingActivity.class);
        View submit = form.findViewById(R.id.submit_text);
        click(submit);
        assertEquals("请输入持卡人姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.name, "陈静");
        // A 14-digit ID number fails the ID check. On the next try, 18 characters ending in a
        // lowercase x pass.
        type(form, R.id.id_number_edit, "11010119900307");
        click(submit);
        assertEquals(form.getString(R.string.check_id_card), ShadowToast.getTextOfLatestToast());
        type(form, R.id.id_number_edit, "11010119900307123x");
        click(submit);
        assertEquals(form.getString(R.string.inputCardOne), ShadowToast.getTextOfLatestToast());
        // "6228a" is not empty, so it gets past the empty check and fails the format check.
        type(form, R.id.card_number, "6228a");
        click(submit);
        assertEquals(form.getString(R.string.error_cardnum), ShadowToast.getTextOfLatestToast());
        type(form, R.id.card_number, "62284800123456789");
        click(submit);
        assertEquals(form.getString(R.string.select_bankname), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.bank_name));
        assertTrue(pickBank(form, 0).isFinishing());
        click(submit);
        assertEquals(form.getString(R.string.open_city), ShadowToast.getTextOfLatestToast());
        // A cancelled scan keeps the number typed.
        click(form.findViewById(R.id.bank_image));
        IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        // A cancelled scan with no result intent leaves the typed number in place. With the city
        // still missing, nothing is saved and the form stays open.
        shadowOf(form).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertEquals("62284800123456789", text(form, R.id.card_number));
        assertNull(bank("10003"));
        assertFalse(form.isFinishing());
    }

    // ------------------------------------------------------------------ PublicBankCardAuthenticatingActivity

    @Test
    public void publicCardAuthenticationSavesTheCompanyCard() throws Exception {
        logIn("10004", "123456");
        // The "type" and "name" extras supply the company name shown in the form.
        PublicBankCardAuthenticatingActivity form = open(PublicBankCardAuthenticatingActivity.class,
                "type", "1", "name", "深圳联创科技有限公司");
        assertEquals("深圳联创科技有限公司", text(form, R.id.company_name));
        View submit = form.findViewById(R.id.submit);
        // The checks run in this order: card number, bank, city, then branch.
        click(submit);
        assertEquals(form.getString(R.string.inputCardOne), ShadowToast.getTextOfLatestToast());
        type(form, R.id.card_number, "755912345620002");
        click(submit);
        assertEquals(form.getString(R.string.select_bankname), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.bank_name));
        assertTrue(pickBank(form, 2).isFinishing());
        click(submit);
        assertEquals(form.getString(R.string.open_city), ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.bank_city));
        assertFalse(pickArea().isShowing());
        click(submit);
        assertEquals("请输入开户支行", ShadowToast.getTextOfLatestToast());
        type(form, R.id.subbranch, "深圳南山支行");
        click(submit);
        waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject card = bank("10004");
        assertEquals("755912345620002", card.get("clrMercPublic").getAsString());
        assertEquals("中国银行", card.get("banknamePublic").getAsString());
        assertEquals("深圳联创科技有限公司", card.get("namePublic").getAsString());
        // The private card already in agent 10004's row is kept; only the public fields are
        // written.
        assertEquals("6217000011112222333", card.get("clrMercPrivate").getAsString());
    }
}
