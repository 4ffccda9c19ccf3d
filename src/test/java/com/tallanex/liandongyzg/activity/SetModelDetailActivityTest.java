/*
 * Tests the screen that shows a profit template's rates and applies the template to a lower agent.
 * Setup logs in as 10001 and builds ProfitModelActivity with the extras of the lower-agent path,
 * so the tests can check whether a submit also closes that screen. open() builds the detail screen
 * with the extras ProfitModelActivity passes, waits for the list adapter and advances the main
 * looper before any assertion. One test applies the template and reads the agent row back; the
 * other shows which type and which agent a submit is refused for.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class SetModelDetailActivityTest extends StandInTest {

    /**
     * Kept so the tests can see whether a successful submit finishes it too.
     */
    private ProfitModelActivity models;

    @Before
    public void logInAndOpenTheLowerAgentsTemplates() throws Exception {
        logIn("10001", "123456");
        // ServiceCustomerManageActivity -> ProfitModelActivity (type "1") -> this screen.
        Intent intent = new Intent().putExtra("type", "1").putExtra("id", "10003").putExtra("posType", 2);
        models = Robolectric.buildActivity(ProfitModelActivity.class, intent).setup().get();
    }

    /** The extras ProfitModelActivity passes for a lower agent's row. */
    private SetModelDetailActivity open(String lowerAgent, String type) throws Exception {
        Intent intent = new Intent().putExtra("modelName", "电签标准模板").putExtra("beginTime", "2024-04-01")
                .putExtra("id", lowerAgent).putExtra("type", type).putExtra("posType", "2")
                .putExtra("activeName", "A01");
        SetModelDetailActivity screen = Robolectric.buildActivity(SetModelDetailActivity.class, intent).setup().get();
        waitFor(() -> ((RecyclerView) screen.findViewById(R.id.listView)).getAdapter() != null);
        // Advances the main looper by 100 ms so that tasks posted with a short delay have run
        // before child views are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return screen;
    }

    @Test
    public void showsTheTemplateAndAppliesItToTheLowerAgent() throws Exception {
        SetModelDetailActivity screen = open("10003", "0");
        assertEquals("电签标准模板", text(screen.getWindow().getDecorView(), R.id.model_name));
        assertEquals("A01", text(screen.getWindow().getDecorView(), R.id.model_type));
        assertEquals("分润项目", text(screen.getWindow().getDecorView(), R.id.top_type));
        assertEquals("我的成本", text(screen.getWindow().getDecorView(), R.id.top_describe));
        assertEquals("返现项目", text(screen.getWindow().getDecorView(), R.id.mid_type));
        RecyclerView trades = screen.findViewById(R.id.recyclerView);
        assertEquals(2, trades.getAdapter().getItemCount());
        View credit = trades.getChildAt(0);
        assertEquals("贷记卡费率", text(credit, R.id.type));
        assertEquals("0.55%", text(credit, R.id.describe));
        // The range text gives the bounds a new rate must fall within; the current 0.55% lies
        // inside 0.52%-0.60%.
        assertEquals("请设置在0.52%-0.60%之间", text(credit, R.id.describe1));

        screen.findViewById(R.id.submit_button).performClick();
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // The toast is read after the next Intent appears, by which time the success toast has
        // been shown.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(ServiceCustomerManageActivity.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10003", next[0].getStringExtra("id"));
        assertEquals("电签标准模板", next[0].getStringExtra("modelName"));
        assertTrue(screen.isFinishing());
        // Success closes both the detail screen and the template list that led to it, and returns
        // to ServiceCustomerManageActivity with the agent id and the template name.
        assertTrue(models.isFinishing());
        JsonObject agent = server.store().find("agents", "agentNumber", "10003");
        // The agent row records the rule flag and the template name in profitModel2.
        assertEquals("1", agent.get("ePosRule").getAsString());
        assertEquals("电签标准模板", agent.get("profitModel2").getAsString());
    }

    @Test
    public void onlyTypeZeroMaySubmitAndOnlyForOwnLowerAgents() throws Exception {
        // Type "1" hides the submit button altogether.
        assertEquals(View.GONE, open("10003", "1").findViewById(R.id.submit_button).getVisibility());

        // 10004 is 10002's sub-agent, not 10001's.
        SetModelDetailActivity screen = open("10004", "0");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit_button).getVisibility());
        screen.findViewById(R.id.submit_button).performClick();
        // The refusal arrives asynchronously and leaves both screens open and the agent row
        // without profitModel2.
        waitFor(() -> "请选择下级服务商".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(models.isFinishing());
        assertFalse(server.store().find("agents", "agentNumber", "10004").has("profitModel2"));
    }
}
