/*
 * Tests agent 10001's list of sub-agents with their terminal counts, reading both the per-agent
 * rows and the summary counters at the top of the screen. Every test calls open() first: it logs
 * in, builds the screen and waits until the RecyclerView has an adapter. Filters are driven
 * through the status tabs and the sliding menu, whose views the tests reach through the activity's
 * own fields. Each change is awaited, because the list reloads asynchronously.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ServiceTerminalActivityTest extends StandInTest {

    private ServiceTerminalActivity screen;
    private RecyclerView list;

    private void open() throws Exception {
        logIn("10001", "123456");
        screen = Robolectric.buildActivity(ServiceTerminalActivity.class).setup().get();
        list = screen.findViewById(R.id.listView);
        // Until the adapter exists, bind() and getItemCount() have nothing to read.
        waitFor(() -> list.getAdapter() != null);
    }

    @Test
    public void listsSubAgentsWithTheirTerminalCounts() throws Exception {
        open();
        View root = screen.getWindow().getDecorView();
        // Counters worked: 3 terminals, split as 1 bound and 2 not bound, with 1 active.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("李娜", text(bind(list, 0), R.id.name));
        assertEquals("终端台数:3台", text(bind(list, 0), R.id.terminal_number));
        assertEquals("3", text(root, R.id.terminal_number));
        assertEquals("1", text(root, R.id.bing_number));
        assertEquals("2", text(root, R.id.not_bing_number));
        assertEquals("1", text(root, R.id.active_number));

        // Status tab "未激活" counts only the sub-agents' inactive terminals.
        clickTab(screen.findViewById(R.id.recyclerView), 2);
        waitFor(() -> "终端台数:2台".equals(text(bind(list, 0), R.id.terminal_number)));
        assertEquals("0", text(root, R.id.active_number));
    }

    @Test
    public void todayCountsOnlyTheTerminalsOfToday() throws Exception {
        open();
        click(screen.findViewById(R.id.more_choice));
        // The menu's fields are read straight from the activity, and close_menu is clicked before
        // waiting, as in the name filter below.
        click(screen.today);
        click(screen.close_menu);
        // Of 李娜's three terminals only E350000101 was activated today.
        waitFor(() -> "终端台数:1台".equals(text(bind(list, 0), R.id.terminal_number)));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.terminal_number));
        assertEquals("1", text(screen.getWindow().getDecorView(), R.id.active_number));
    }

    @Test
    public void theFilterMenuSearchesByNameAndShowsTheEmptyView() throws Exception {
        open();
        click(screen.findViewById(R.id.more_choice));
        // The menu's own views, as init() found them in the sliding menu.
        screen.name.setText("李");
        click(screen.close_menu);
        // A one-letter name matches one of the two sub-agents.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李娜", text(bind(list, 0), R.id.name));

        click(screen.findViewById(R.id.more_choice));
        screen.name.setText("王");
        click(screen.close_menu);
        // No match shows rl_empty and hides the list, instead of showing an empty list.
        waitFor(() -> screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void theServiceStatePickerWithoutItsOptionsChangesNothing() throws Exception {
        // Deleting the type "17" menu rows before the screen loads leaves the service-state picker
        // with no options.
        server.store().remove("menus", row -> "17".equals(row.get("type").getAsString()));
        open();
        click(screen.findViewById(R.id.more_choice));
        click(screen.open_state);
        pick();
        // Picking from the empty picker must not fail and leaves the field's empty text as it was.
        assertEquals("", screen.open_state.getText().toString());
    }
}
