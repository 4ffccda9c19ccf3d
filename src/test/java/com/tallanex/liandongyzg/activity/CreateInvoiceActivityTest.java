/*
 * Exercises invoice creation end to end. A new invoice opens with type "0", and a pending one
 * opens with type "1" and its time. After the server's billing details load, the form is filled,
 * including a tracking number from the scanner screen and a photo from the camera screen, and then
 * submitted. Checks read the server's invoices table, which starts with three rows. They confirm
 * what a save writes, that failed checks write nothing, and that a pending invoice is overwritten
 * rather than appended. The record screen must then list the new row.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.zxing.activity.CaptureActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

public class CreateInvoiceActivityTest extends StandInTest {

    /** Opened as InvoiceManageActivity does: "开票" passes type "0", a pending row type "1" and its time. */
    private CreateInvoiceActivity open(String type, String time) throws Exception {
        logIn("10001", "123456");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateInvoiceActivity.class);
        intent.putExtra("type", type);
        if (time != null) {
            intent.putExtra("time", time);
        }
        CreateInvoiceActivity create = Robolectric.buildActivity(CreateInvoiceActivity.class, intent).setup().get();
        // The company details arrive asynchronously, so waiting for a non-empty company name
        // ensures the form is loaded before any test types into it.
        waitFor(() -> text(create, R.id.company_name).length() > 0);
        return create;
    }

    /** Takes the photo through the camera screen the app opens. */
    private static void takePhoto(CreateInvoiceActivity create) throws Exception {
        tap(create, R.id.take_photo_image);
        // The camera screen is started for a result; taking it from the started-activity queue
        // lets the test answer it directly.
        Intent camera = shadowOf(create).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        // A real 40x30 JPEG is written to a temporary file, so the path returned to the screen
        // points at a decodable image.
        File photo = File.createTempFile("invoice", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The photo's path is returned under the "path" extra, as the camera screen's result.
        shadowOf(create).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("path", photo.getAbsolutePath()));
    }

    @Test
    public void newInvoiceShowsTheBillingDetailsAndIsSentWithItsPhoto() throws Exception {
        CreateInvoiceActivity create = open("0", null);
        assertEquals("北京联动云科技有限公司", text(create, R.id.company_name));
        assertEquals("0200001234567890123", text(create, R.id.company_id_number));
        assertEquals("北京市朝阳区建国路88号", text(create, R.id.receive_address));
        assertEquals("", text(create, R.id.money));

        type(create, R.id.money, "500");
        type(create, R.id.send_name, "李娜");
        type(create, R.id.send_phone, "13800000002");
        type(create, R.id.send_company, "中通快递");
        // the tracking number is scanned
        tap(create, R.id.scan_number);
        Intent scan = shadowOf(create).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned code comes back under "qr_scan_result" and fills the tracking-number field,
        // as the next assertion shows.
        shadowOf(create).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", "ZT778899"));
        assertEquals("ZT778899", text(create, R.id.send_id));
        takePhoto(create);

        tap(create, R.id.sure);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(create.isFinishing());
        List<JsonObject> invoices = server.store().table("invoices");
        // Three invoices exist before the test, so the new one is the fourth, at index 3.
        assertEquals(4, invoices.size());
        JsonObject saved = invoices.get(3);
        assertEquals("10001", saved.get("agentNumber").getAsString());
        // The typed amount "500" is saved with two decimals as "500.00".
        assertEquals("500.00", saved.get("billAmount").getAsString());
        assertEquals("ZT778899", saved.get("trackingNumber").getAsString());
        assertEquals("待审核", saved.get("status").getAsString());
        // The stored image name ends in /invoice.jpg, not the temporary file's name, so the upload
        // is renamed on the way.
        assertTrue(saved.get("imageUrl").getAsString().endsWith("/invoice.jpg"));

        // the invoice record list shows it
        InvoiceRecordActivity record = Robolectric.buildActivity(InvoiceRecordActivity.class).setup().get();
        ListView list = record.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getCount());
        TextView money = list.getAdapter().getView(3, null, list).findViewById(R.id.money);
        assertEquals("500.00", money.getText().toString());
    }

    @Test
    public void eachMissingFieldIsAskedForBeforeAnythingIsSent() throws Exception {
        CreateInvoiceActivity create = open("0", null);
        // Each step pairs the expected toast with the value typed into fields[i] just before
        // submit. That value answers the previous step's prompt: step 1 types "100" into money and
        // then expects the sender prompt. Step 0 types nothing, so fields[0] is never used.
        String[][] steps = {{"请输入开票金额", null}, {"请输入寄件人", "100"}, {"请输入寄件人电话", "王强"},
                {"请输入快递单号", "13800000003"}, {"请输入快递公司", "YT123"}, {"请拍摄发票照片", "圆通"}};
        int[] fields = {0, R.id.money, R.id.send_name, R.id.send_phone, R.id.send_id, R.id.send_company};
        for (int i = 0; i < steps.length; i++) {
            if (steps[i][1] != null) {
                type(create, fields[i], steps[i][1]);
            }
            tap(create, R.id.sure);
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
        }
        // Walking through every local check must not post the invoice even once.
        assertFalse(server.calls().contains("ControInvoicesAction/saveInvoices.action"));

        // a wrong amount gets the server's message and the screen stays
        type(create, R.id.money, "0");
        takePhoto(create);
        tap(create, R.id.sure);
        waitFor(() -> "请输入正确的开票金额".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(create.isFinishing());
        assertEquals(3, server.store().table("invoices").size());
    }

    @Test
    public void pendingInvoiceIsFilledInAndSavedInPlaceKeepingItsPhoto() throws Exception {
        CreateInvoiceActivity create = open("1", "2024-05-01 10:00:00");
        // The pending invoice's own fields load separately from the company details, so the money
        // field is awaited on its own.
        waitFor(() -> text(create, R.id.money).length() > 0);
        assertEquals("1000.00", text(create, R.id.money));
        assertEquals("张伟", text(create, R.id.send_name));
        assertEquals("顺丰速运", text(create, R.id.send_company));

        type(create, R.id.money, "1200");
        tap(create, R.id.sure);
        waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        List<JsonObject> invoices = server.store().table("invoices");
        // The count stays at three because the pending invoice at index 0 is updated in place.
        assertEquals(3, invoices.size());
        assertEquals("1200.00", invoices.get(0).get("billAmount").getAsString());
        // No new photo was taken, so the saved invoice keeps its earlier image URL.
        assertEquals("https://example.com/yzg/invoice.png", invoices.get(0).get("imageUrl").getAsString());
    }
}
