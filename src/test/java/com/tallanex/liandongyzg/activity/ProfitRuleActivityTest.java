/*
 * Checks the profit-rule screen as agent 10001, both for the agent's own rules and for a
 * sub-agent's. The screen fills two lists, rules in recyclerView and cash-back items in listView,
 * for the chosen mode and tab. Reloads are detected by a change in the adapter instance or in its
 * counts. From here the screen leads to the template list with a type and posType that depend on
 * how it was opened. When the store has no modes for the tab, the screen shows the empty view and
 * makes no rule request.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfitRuleActivityTest extends StandInTest {

    @Before
    public void logInAsTopAgent() throws Exception {
        logIn("10001", "123456");
    }

    private ProfitRuleActivity open(Intent intent) throws Exception {
        ProfitRuleActivity screen = Robolectric.buildActivity(ProfitRuleActivity.class, intent).setup().get();
        // The wait ends on a set rule adapter or on the empty view, so open() returns in both the
        // data case and the no-mode case.
        waitFor(() -> adapter(screen, R.id.recyclerView) != null
                || screen.findViewById(R.id.rl_empty3).getVisibility() == View.VISIBLE);
        return screen;
    }

    private static RecyclerView.Adapter<?> adapter(ProfitRuleActivity screen, int id) {
        return ((RecyclerView) screen.findViewById(id)).getAdapter();
    }

    @Test
    public void showsOwnRulesPerModeAndTab() throws Exception {
        // ServiceCustomerManageActivity's agreement button: own number, type "0", no posType.
        ProfitRuleActivity screen = open(new Intent().putExtra("id", "10001").putExtra("type", "0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.top_layout).getVisibility());
        // In own mode the change-rule button is hidden; it only shows for a sub-agent.
        assertEquals(View.GONE, screen.findViewById(R.id.change_rule).getVisibility());
        assertEquals("A01电签标准活动", text(screen, R.id.model_name));
        assertEquals("分润项目", text(screen, R.id.title1));
        assertEquals("下级成本", text(screen, R.id.title2));
        assertEquals("返现项目", text(screen, R.id.title3));
        assertEquals(2, adapter(screen, R.id.recyclerView).getItemCount());
        // The first mode has two rule rows and one cash-back row.
        assertEquals(1, adapter(screen, R.id.listView).getItemCount());

        // The old adapter is kept because the next mode may have the same counts, so only a new
        // adapter instance shows that a reload happened.
        RecyclerView.Adapter<?> before = adapter(screen, R.id.recyclerView);
        screen.findViewById(R.id.model_type).performClick();
        // The second option of the mode picker is A02, which the label shows at once.
        pick(1);
        assertEquals("A02电签冲量活动", text(screen, R.id.model_name));
        waitFor(() -> adapter(screen, R.id.recyclerView) != before);

        // The main looper is idled so the next tap is not swallowed by the click debounce.
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.tv_trade_month).performClick();
        waitFor(() -> "B01大POS标准活动".equals(text(screen, R.id.model_name))
                && adapter(screen, R.id.recyclerView).getItemCount() == 2
                && adapter(screen, R.id.listView).getItemCount() == 1);

        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.top_right_btn).performClick();
        Intent models = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfitModelActivity.class.getName(), models.getComponent().getClassName());
        assertEquals("0", models.getStringExtra("type"));
        // After the switch to the 大POS tab, the add button passes posType 3 as an int, together
        // with own type "0".
        assertEquals(3, models.getIntExtra("posType", 0));
    }

    @Test
    public void aLowerAgentsRulesLeadToChangingItsTemplate() throws Exception {
        // ServiceCustomerManageActivity's D-POS button for a sub-agent whose rule is set.
        ProfitRuleActivity screen = open(new Intent().putExtra("type", "1").putExtra("id", "10002")
                .putExtra("posType", 3));
        // Opened for a sub-agent, the screen hides the tabs and shows the rule for the posType it
        // was given.
        assertEquals(View.GONE, screen.findViewById(R.id.top_layout).getVisibility());
        assertEquals("B01大POS标准活动", text(screen, R.id.model_name));
        // the template 10001 applied to it (大POS标准模板), not the general rule (0.50, 150)
        assertEquals("0.55", text(bind(screen.findViewById(R.id.recyclerView), 0), R.id.profit));
        assertEquals("180", text(bind(screen.findViewById(R.id.listView), 0), R.id.profit));

        // Change-rule opens the template list as a picker for the same sub-agent and posType.
        screen.findViewById(R.id.change_rule).performClick();
        Intent models = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProfitModelActivity.class.getName(), models.getComponent().getClassName());
        assertEquals("1", models.getStringExtra("type"));
        assertEquals("10002", models.getStringExtra("id"));
        assertEquals(3, models.getIntExtra("posType", 0));
    }

    @Test
    public void noModesShowsTheEmptyStateAndAsksForNoRules() throws Exception {
        // Removing every mode with posType "2" leaves the default tab with nothing to choose.
        server.store().table("activityTypes").removeIf(t -> "2".equals(t.get("posType").getAsString()));
        ProfitRuleActivity screen = open(new Intent().putExtra("id", "10001").putExtra("type", "0"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rl_empty3).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.model_layout).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.transaction_layout).getVisibility());
        // With no mode, the screen never requests rules.
        assertFalse(server.calls().contains("cloudAgentProfitDetail/selectAgentProfitRule.action"));
    }
}
