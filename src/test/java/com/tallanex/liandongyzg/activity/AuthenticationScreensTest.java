/*
 * Drives the real-name authentication screens the way a user would: taking photos, picking a bank
 * and an area, ticking the agreement and submitting. It then checks the toasts, the static
 * authentication state and the rows in the server store. takePhoto is the shared path for every
 * photo: it taps the picture, picks the take-photo entry in the popup, and checks that
 * CameraActivity was started for a result. It then writes the given text into a fresh file and
 * returns that file's path as the camera's result. The validation tests click submit after each
 * field is filled, so the sequence of toasts pins each form's check order; they end by asserting
 * that nothing was uploaded.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.wintone.bankcard.ScanCamera;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Real-name authentication: AuthenticationBeforeActivity, AuthenticationAfterActivity,
 * PublicAuthenticatingActivity, PublicAuthenticatingResultActivity,
 * CompanyAuthenticatingResultActivity, OCRResultActivity, NewAuthenticatingResultActivity and
 * CameraActivity. Photos come back from the camera as a file path; the cloud OCR goes to the
 * stand-in, which reads the fields written in the picture.
 */
public class AuthenticationScreensTest extends StandInTest {

    /**
     * Counter that names the photo files photo0.jpg, photo1.jpg and so on, so photos taken within
     * one test don't overwrite each other.
     */
    private int photos;

    /**
     * True once the ImageView has a drawable; this is how the tests tell that a photo has been
     * shown.
     */
    private static boolean hasImage(Activity activity, int id) {
        return ((ImageView) activity.findViewById(id)).getDrawable() != null;
    }

    /**
     * Taps the picture, chooses "拍照" and hands back a photo file from the camera screen. The
     * stand-in OCR reads a picture holding JSON text as the recognised fields.
     */
    private void takePhoto(Activity form, int picture, String written) throws Exception {
        click(form.findViewById(picture));
        // getLatestPopupWindow returns the most recent popup the app showed. The assertion
        // confirms that tapping the picture opened the choice popup.
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(choose.isShowing());
        click(choose.getContentView().findViewById(R.id.take_pic));
        IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // Post-increment: the first call writes photo0.jpg and the second photo1.jpg. The text is
        // written as UTF-8 bytes, so JSON with Chinese values arrives intact.
        File file = new File(form.getFilesDir(), "photo" + (photos++) + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(written.getBytes(StandardCharsets.UTF_8));
        }
        // Delivers RESULT_OK with a "path" extra to the form's onActivityResult, the same shape
        // CameraActivity returns in cameraHandsBackTheSavedPhoto.
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", file.getAbsolutePath()));
    }

    private JsonObject agent(String number) {
        // Looks up the agent row by agentNumber. The store's find returns null when no row
        // matches, as the realNames check further down relies on.
        return server.store().find("agents", "agentNumber", number);
    }

    private boolean uploaded() {
        // True once the enterprise image upload endpoint appears in the server's call log. The
        // validation tests use it to show that a rejected form sent nothing.
        return server.calls().contains("pic/FileEnterpriseAuthImgUpload");
    }

    // ------------------------------------------------------------------ AuthenticationBeforeActivity

    @Test
    public void personalAuthenticationReadsThePhotosAndSubmits() throws Exception {
        logIn("10003", "123456");
        AuthenticationBeforeActivity form = open(AuthenticationBeforeActivity.class);

        takePhoto(form, R.id.photo_image2, "{\"name\":\"陈静\",\"num\":\"110101199003071234\"}");
        // Recognition answers asynchronously, so the test waits for the name to appear before
        // reading the number.
        waitFor(() -> "陈静".equals(text(form, R.id.tv_scanname)));
        assertEquals("110101199003071234", text(form, R.id.tv_scannumber));
        takePhoto(form, R.id.photo_image3, "{\"issue\":\"北京市公安局\"}");
        // The back of the card gives no field the test reads, so the test only waits for the
        // picture.
        waitFor(() -> hasImage(form, R.id.photo_image3));
        takePhoto(form, R.id.bank_image, "{\"card_num\":\"6228480012345678901\"}");
        waitFor(() -> "6228480012345678901".equals(text(form, R.id.tv_cardnum)));

        click(form.findViewById(R.id.rl_bank_select));
        pickBank(form, 0);
        assertEquals("中国工商银行", text(form, R.id.tv_bank));
        click(form.findViewById(R.id.rl_bank_city));
        pickArea();
        assertEquals("广东省广州市", text(form, R.id.tv_area_province));
        click(form.findViewById(R.id.tv_agree));
        assertTrue(((CheckBox) form.findViewById(R.id.checkBox)).isChecked());

        // getNextStartedActivity removes the intent it returns. Draining the queue here leaves the
        // submit's intent as the next one.
        while (shadowOf(form).getNextStartedActivity() != null) {
            // the screens opened on the way (camera, bank list) are done with
        }
        click(form.findViewById(R.id.bt_complete));
        // A one-element array lets the lambda, which may only capture effectively final locals,
        // hand out the started intent.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(form).getNextStartedActivity()) != null);
        assertEquals(AuthenticationAfterActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(form.isFinishing());
        // Submitting sets the static state to "1" and the agent's status to "1". The three uploads
        // match the three photos taken: both ID sides and the bank card.
        assertEquals("1", BuildConfig.AUTHENTICATION_STATE);
        assertEquals("1", agent("10003").get("status").getAsString());
        assertEquals(3, server.store().rows("uploads", r -> true).size());
        JsonObject record = server.store().find("realNames", "agentNumber", "10003");
        assertEquals("陈静", record.get("shortName").getAsString());
        assertEquals("6228480012345678901", record.get("bankCardNumber").getAsString());
        // The saved record names the front photo by an address ending in /positive.jpg, not by the
        // local name photo0.jpg.
        assertTrue(record.get("positiveUrl").getAsString().endsWith("/positive.jpg"));

        // The details screen shows what was saved.
        AuthenticationAfterActivity after = Robolectric.buildActivity(AuthenticationAfterActivity.class, next[0])
                .setup().get();
        // The details screen loads the record itself after it starts, hence the wait.
        waitFor(() -> "陈静".equals(text(after, R.id.name_text)));
        assertEquals("110101199003071234", text(after, R.id.id_number_text));
    }

    @Test
    public void personalAuthenticationStopsAtTheFirstGap() throws Exception {
        logIn("10003", "123456");
        AuthenticationBeforeActivity form = open(AuthenticationBeforeActivity.class);
        View submit = form.findViewById(R.id.bt_complete);
        click(submit);
        // With nothing filled in, the first check to fail is the front photo.
        assertEquals("请拍摄有效身份证正面！", ShadowToast.getTextOfLatestToast());

        takePhoto(form, R.id.photo_image2, "{\"name\":\"陈静\",\"num\":\"1101011990\"}");
        // A ten-digit number is recognised and shown as it is. It fails only later, at the ID
        // number check that follows the back photo.
        waitFor(() -> "1101011990".equals(text(form, R.id.tv_scannumber)));
        click(submit);
        assertEquals("请拍摄有效身份证反面！", ShadowToast.getTextOfLatestToast());
        takePhoto(form, R.id.photo_image3, "{}");
        waitFor(() -> hasImage(form, R.id.photo_image3));
        click(submit);
        assertEquals(form.getString(R.string.check_id_card), ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_scannumber, "110101199003071234");
        click(submit);
        // Once the ID number is valid, the next gap is the card number. Eight digits then fail the
        // card number format check.
        assertEquals("请拍摄或输入银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_cardnum, "62284800");
        click(submit);
        assertEquals(form.getString(R.string.error_cardnum), ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_cardnum, "6228480012345678901");
        click(submit);
        assertEquals("请选择开户银行", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_bank_select));
        pickBank(form, 0);
        click(submit);
        assertEquals("请选择开户城市", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.rl_bank_city));
        pickArea();
        click(submit);
        // R.string.reader is the agreement check. It comes after bank and city, and it clears once
        // tv_agree is tapped.
        assertEquals(form.getString(R.string.reader), ShadowToast.getTextOfLatestToast());
        // A typed card number still needs the card's photo.
        click(form.findViewById(R.id.tv_agree));
        click(submit);
        assertEquals("请拍摄银行卡正面照", ShadowToast.getTextOfLatestToast());
        // No upload request was made and no realNames row exists for the agent, so each rejection
        // stopped before sending.
        assertFalse(uploaded());
        assertNull(server.store().find("realNames", "agentNumber", "10003"));

        // The SMS code button checks the phone first.
        type(form, R.id.tv_phone_num, "1380000");
        // A seven-digit phone is refused on the device. An eleven-digit one makes the server
        // record a code for that number, which lastCode reads back.
        click(form.findViewById(R.id.verifiedBtn));
        assertEquals(form.getString(R.string.correct_phone), ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_phone_num, "13800000003");
        click(form.findViewById(R.id.verifiedBtn));
        waitFor(() -> form.getString(R.string.verified_success).equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.lastCode("13800000003"));
    }

    // ------------------------------------------------------------------ AuthenticationAfterActivity

    @Test
    public void authenticationDetailsShowTheRecordOrTheServersMessage() throws Exception {
        logIn("10001", "123456");
        AuthenticationAfterActivity after = open(AuthenticationAfterActivity.class);
        waitFor(() -> "张伟".equals(text(after, R.id.name_text)));
        assertEquals("110101198001011234", text(after, R.id.id_number_text));

        // Logging in as another agent in the same test switches the account the next screen loads
        // for.
        logIn("10003", "123456");
        AuthenticationAfterActivity none = open(AuthenticationAfterActivity.class);
        waitFor(() -> "暂无实名信息".equals(ShadowToast.getTextOfLatestToast()));
        // With no record, the name field stays empty and the server's message appears as a toast.
        assertEquals("", text(none, R.id.name_text));
    }

    // ------------------------------------------------------------------ PublicAuthenticatingActivity

    @Test
    public void companyAuthenticationUploadsFourPhotosAndWaitsForReview() throws Exception {
        logIn("10004", "123456");
        PublicAuthenticatingActivity form = open(PublicAuthenticatingActivity.class);
        // The company name is filled in from the account and the ID name field is disabled.
        // Without a rejection message the reason view is hidden, and the private card section is
        // shown.
        assertEquals("深圳联创科技有限公司", text(form, R.id.company_name));
        assertFalse(form.findViewById(R.id.tv_scanname).isEnabled());
        assertEquals(View.GONE, form.findViewById(R.id.reason).getVisibility());
        assertEquals(View.VISIBLE, form.findViewById(R.id.ly_private_layout).getVisibility());

        takePhoto(form, R.id.photo_image2, "{\"name\":\"赵敏\",\"num\":\"440301199003034567\"}");
        waitFor(() -> "440301199003034567".equals(text(form, R.id.tv_scannumber)));
        takePhoto(form, R.id.photo_image3, "{}");
        waitFor(() -> hasImage(form, R.id.photo_image3));
        // The licence and signature pictures are asserted without a wait, because they show as
        // soon as the camera result is handled.
        takePhoto(form, R.id.photo_image, "licence");
        assertTrue(hasImage(form, R.id.photo_image));
        takePhoto(form, R.id.photo_image4, "autograph");
        assertTrue(hasImage(form, R.id.photo_image4));

        type(form, R.id.company_id, "91440300MA5F000001");
        type(form, R.id.tv_cardnum, "755912345620002");
        type(form, R.id.tv_banknumber, "104584000003");
        click(form.findViewById(R.id.rl_bank_select));
        pickBank(form, 2);
        assertEquals("中国银行", text(form, R.id.tv_bank));
        click(form.findViewById(R.id.rl_bank_city));
        pickArea();
        assertEquals("广东省广州市", text(form, R.id.tv_area_province));
        type(form, R.id.tv_subbranch, "深圳南山支行");

        // The private card comes from the card scanner.
        click(form.findViewById(R.id.takePhoto2));
        IntentForResult scan = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ScanCamera.class.getName(), scan.intent.getComponent().getClassName());
        // The scanner answers with code 100, not RESULT_OK, and puts the number under "StringR" as
        // a char array. The field shows it without spaces, so "6217 0000 1111 2222 333" becomes
        // 6217000011112222333.
        shadowOf(form).receiveResult(scan.intent, 100,
                new Intent().putExtra("StringR", "6217 0000 1111 2222 333".toCharArray()));
        assertEquals("6217000011112222333", text(form, R.id.tv_cardnum_private));
        // Its photo takes the bank photo's place among the four.
        takePhoto(form, R.id.bank_image, "card");
        click(form.findViewById(R.id.tv_agree));

        click(form.findViewById(R.id.bt_complete));
        waitFor(form::isFinishing);
        assertEquals("信息提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // A company submission sets the state to "2" and closes the form with the wait-for-review
        // toast. The record is stored as type "2" and keeps the business number under kek1.
        assertEquals("2", BuildConfig.AUTHENTICATION_STATE);
        assertEquals(4, server.store().rows("uploads", r -> true).size());
        JsonObject record = server.store().find("realNames", "agentNumber", "10004");
        assertEquals("2", record.get("type").getAsString());
        assertEquals("91440300MA5F000001", record.get("kek1").getAsString());
        assertEquals("6217000011112222333", record.get("privateBankCardNumber").getAsString());
        assertTrue(record.get("licenseUrl").getAsString().endsWith("/licenseUrl.jpg"));
        // The stored names don't follow the local files: the licence is saved as licenseUrl.jpg
        // and the signature picture as autograph.jpg.
        assertTrue(record.get("accounturl").getAsString().endsWith("/autograph.jpg"));
    }

    @Test
    public void companyAuthenticationShowsTheRejectionAndChecksTheForm() throws Exception {
        // The rejection text is set on the agent row and also passed to the form as the "string"
        // extra. The form shows it after a fixed prefix.
        agent("10004").addProperty("agenttext", "营业执照不清晰");
        logIn("10004", "123456");
        PublicAuthenticatingActivity form = open(PublicAuthenticatingActivity.class, "string", "营业执照不清晰");
        assertEquals(View.VISIBLE, form.findViewById(R.id.reason).getVisibility());
        assertEquals("驳回原因：营业执照不清晰", text(form, R.id.reason));

        View submit = form.findViewById(R.id.bt_complete);
        click(submit);
        assertEquals("请拍摄有效身份证正面！", ShadowToast.getTextOfLatestToast());
        // An ID front without a name still passes the photo check, so the test waits only for the
        // number.
        takePhoto(form, R.id.photo_image2, "{\"num\":\"440301199003034567\"}");
        waitFor(() -> "440301199003034567".equals(text(form, R.id.tv_scannumber)));
        takePhoto(form, R.id.photo_image3, "{}");
        waitFor(() -> hasImage(form, R.id.photo_image3));
        click(submit);
        // After the two photos the checks run in this order: business number, public card number,
        // then bank code. Once bank, area and branch are filled, the private card number is
        // checked, and the licence photo comes last.
        assertEquals("请输入工商编号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.company_id, "91440300MA5F000001");
        click(submit);
        assertEquals("请输入对公银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_cardnum, "755912345620002");
        click(submit);
        assertEquals("请输入联行号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_banknumber, "104584000003");
        click(form.findViewById(R.id.rl_bank_select));
        pickBank(form, 2);
        click(form.findViewById(R.id.rl_bank_city));
        pickArea();
        type(form, R.id.tv_subbranch, "深圳南山支行");
        click(submit);
        assertEquals("请输入对私银行卡号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.tv_cardnum_private, "6217000011112222333");
        click(form.findViewById(R.id.tv_agree));
        click(submit);
        assertEquals("请拍摄开户许可证", ShadowToast.getTextOfLatestToast());
        assertFalse(uploaded());
    }

    // ------------------------------------------------------------------ result screens

    @Test
    public void companyResultShowsTheReviewAndLeadsToTheDetails() throws Exception {
        logIn("10004", "123456");
        PublicAuthenticatingResultActivity result = open(PublicAuthenticatingResultActivity.class);
        // The state text is filled in by a request, so the test waits until it is non-empty before
        // comparing.
        waitFor(() -> text(result, R.id.state).length() > 0);
        assertEquals("已认证", text(result, R.id.state));
        assertEquals("深圳联创科技有限公司", text(result, R.id.company_name));
        click(result.findViewById(R.id.info_layout));
        Intent details = shadowOf(result).getNextStartedActivity();
        assertEquals(CompanyAuthenticatingResultActivity.class.getName(), details.getComponent().getClassName());

        CompanyAuthenticatingResultActivity company = Robolectric.buildActivity(
                CompanyAuthenticatingResultActivity.class, details).setup().get();
        waitFor(() -> text(company, R.id.register_time).length() > 0);
        assertEquals("2023-06-01 10:00:00", text(company, R.id.register_time));
        assertEquals("已认证", text(company, R.id.state));
        assertEquals("深圳联创科技有限公司", text(company, R.id.name));
        assertEquals("440301199003034567", text(company, R.id.id_number));
        // add_card leads to the personal card form.
        click(company.findViewById(R.id.add_card));
        assertEquals(CardAuthenticatingActivity.class.getName(),
                shadowOf(company).getNextStartedActivity().getComponent().getClassName());

        logIn("10003", "123456");
        open(PublicAuthenticatingResultActivity.class);
        // An agent without a record gets the no-record toast on this screen too.
        waitFor(() -> "暂无实名信息".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ OCRResultActivity, NewAuthenticatingResultActivity

    @Test
    public void ocrResultChecksTheFieldsAndThePhotos() throws Exception {
        logIn("10003", "123456");
        OCRResultActivity form = open(OCRResultActivity.class);
        View submit = form.findViewById(R.id.submit_button);
        // Submit checks the name first, then the ID number, then the photos.
        click(submit);
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(form, R.id.userName, "陈静");
        click(submit);
        assertEquals("请填写身份证号", ShadowToast.getTextOfLatestToast());
        type(form, R.id.userIdNumber, "110101199003071234");

        click(form.findViewById(R.id.photo_image));
        IntentForResult camera = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        File file = new File(form.getFilesDir(), "idcard.jpg");
        // An empty file is enough to send a path back from the camera. Even so, the form refuses
        // with info_complete_photo and sends nothing.
        new FileOutputStream(file).close();
        shadowOf(form).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("path", file.getAbsolutePath()));
        click(submit);
        assertEquals(form.getString(R.string.info_complete_photo), ShadowToast.getTextOfLatestToast());
        assertFalse(uploaded());

        NewAuthenticatingResultActivity done = open(NewAuthenticatingResultActivity.class);
        // The result screen's sure button finishes it.
        click(done.findViewById(R.id.sure));
        assertTrue(done.isFinishing());
    }

    // ------------------------------------------------------------------ CameraActivity

    @Test
    public void cameraHandsBackTheSavedPhoto() throws Exception {
        CameraActivity camera = open(CameraActivity.class);
        // Taking a picture finishes the camera with RESULT_OK and a "path" extra naming a file
        // that exists. The back button finishes it with RESULT_CANCELED.
        click(camera.findViewById(R.id.take_pictureIv));
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertTrue(new File(shadowOf(camera).getResultIntent().getStringExtra("path")).isFile());

        CameraActivity back = open(CameraActivity.class);
        click(back.findViewById(R.id.back));
        assertTrue(back.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }
}
