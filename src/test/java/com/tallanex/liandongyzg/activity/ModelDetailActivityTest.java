/*
 * Exercises ModelDetailActivity, which shows a profit template's rates in two lists and submits
 * edited ones. Each test logs in as agent 10001, opens the screen with the extras a template row
 * would pass, and waits until either the rate adapter exists or the submit button is hidden after
 * a failed load. Saved edits are checked against the server's stored profitModels table through
 * storedRate, so an accepted save changes stored rates and a rejected one leaves them as they
 * were. Rejected inputs also stop on the device without calling the update endpoint.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

// A tall screen, so that every rate row is laid out.
@Config(qualifiers = "h2000dp")
public class ModelDetailActivityTest extends StandInTest {

    @Before
    public void logInAsTopAgent() throws Exception {
        // Each test needs a session before the screen requests the template.
        logIn("10001", "123456");
    }

    /** Opens the detail with the extras a row of ProfitModelActivity passes. */
    private ModelDetailActivity open(String modelName, String posType, String activeName) throws Exception {
        Intent intent = new Intent().putExtra("modelName", modelName).putExtra("beginTime", "2024-04-01")
                .putExtra("posType", posType).putExtra("activeName", activeName);
        ModelDetailActivity screen = Robolectric.buildActivity(ModelDetailActivity.class, intent).setup().get();
        // Either outcome ends the wait: an adapter for a loaded template, or the hidden submit
        // button for an unknown one.
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter() != null
                || screen.findViewById(R.id.submit_button).getVisibility() == View.GONE);
        // A short extra idle lets the rate rows bind before tests read their fields.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    private String storedRate(String modelName, String profitType) {
        // Finds the template by name, then the entry whose profitType matches, and returns its
        // tariffRate as text; returns null if either is absent.
        for (JsonObject model : server.store().table("profitModels")) {
            if (model.get("modelName").getAsString().equals(modelName)) {
                for (JsonElement e : model.getAsJsonArray("entries")) {
                    if (e.getAsJsonObject().get("profitType").getAsString().equals(profitType)) {
                        return e.getAsJsonObject().get("tariffRate").getAsString();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void showsTheTemplatesRatesAndSavesAnEditedRate() throws Exception {
        ModelDetailActivity screen = open("电签标准模板", "2", "A01");
        assertEquals("电签标准模板", ((TextView) screen.findViewById(R.id.model_name)).getText().toString());
        assertEquals("A01", ((TextView) screen.findViewById(R.id.model_type)).getText().toString());
        assertEquals("分润项目", ((TextView) screen.findViewById(R.id.title1)).getText().toString());
        assertEquals("返现项目", ((TextView) screen.findViewById(R.id.title3)).getText().toString());
        // Two profit rows in the upper list (credit, then scan, as storedRate confirms later) and
        // one cashback row in the lower list.
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter().getItemCount());
        assertEquals("0.55", rate(screen, R.id.recyclerView, 0).getText().toString());
        assertEquals("0.35", rate(screen, R.id.recyclerView, 1).getText().toString());
        assertEquals("120", rate(screen, R.id.listView, 0).getText().toString());

        // Only credit and cashback change; scan is submitted unchanged and must stay 0.35.
        rate(screen, R.id.recyclerView, 0).setText("0.58");
        rate(screen, R.id.listView, 0).setText("150");
        tap(screen, R.id.submit_button);
        waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.isFinishing());
        assertEquals("0.58", storedRate("电签标准模板", "credit"));
        assertEquals("0.35", storedRate("电签标准模板", "scan"));
        assertEquals("150", storedRate("电签标准模板", "active"));
    }

    @Test
    public void ratesOutsideTheirRangeOrFormatAreNotSent() throws Exception {
        ModelDetailActivity screen = open("电签标准模板", "2", "A01");
        EditText credit = rate(screen, R.id.recyclerView, 0);

        // 0.61 and 0.51 both fall outside the credit range and get the range message, while 0.60
        // passes further down.
        credit.setText("0.61");
        tap(screen, R.id.submit_button);
        assertEquals("贷记卡费率不能在可设置区间外", ShadowToast.getTextOfLatestToast());

        credit.setText("0.51");
        tap(screen, R.id.submit_button);
        assertEquals("贷记卡费率不能在可设置区间外", ShadowToast.getTextOfLatestToast());

        // A non-numeric value gets a format message, distinct from the range message.
        credit.setText("0.5a");
        tap(screen, R.id.submit_button);
        assertEquals("贷记卡费率填写数据不正确", ShadowToast.getTextOfLatestToast());

        // Yuan take at most two decimals.
        credit.setText("0.60");
        // Credit is back in range so validation reaches the cashback field, where three decimals
        // fail.
        rate(screen, R.id.listView, 0).setText("120.555");
        tap(screen, R.id.submit_button);
        assertEquals("激活返现填写数据不正确", ShadowToast.getTextOfLatestToast());

        // None of the four rejected taps reached the update endpoint, and the stored credit rate
        // is still 0.55.
        assertFalse(server.calls().contains("cloudAgentProfitDetail/updateAgentProfitDetail.action"));
        assertFalse(screen.isFinishing());
        assertEquals("0.55", storedRate("电签标准模板", "credit"));
    }

    @Test
    public void anUnknownTemplateShowsTheServersMessageAndNoSubmit() throws Exception {
        ModelDetailActivity screen = open("不存在的模板", "2", "A01");
        // The server's own message is shown for an unknown template.
        waitFor(() -> "模板不存在".equals(ShadowToast.getTextOfLatestToast()));
        // With no rates there is nothing to submit: the button is hidden and the empty view shown.
        assertEquals(View.GONE, screen.findViewById(R.id.submit_button).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty).getVisibility());
    }
}
