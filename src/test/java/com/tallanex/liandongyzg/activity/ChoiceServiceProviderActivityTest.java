/*
 * Tests the subordinate picker opened from terminal allocation. After logging in, the picker is
 * built with the allocation direction extra, and the test waits for its list to load from the
 * server. It then filters the list with the search key. A tapped row must finish the screen with
 * RESULT_OK and return that row's id and name. A search with no match must hide the list and show
 * the empty view.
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

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The service-provider picker of the terminal allocation screens. */
public class ChoiceServiceProviderActivityTest extends StandInTest {

    /**
     * Login comes before setup because setup runs onCreate, and the list is requested from there,
     * as the adapter wait after setup shows.
     */
    private ChoiceServiceProviderActivity open() throws Exception {
        logIn("10001", "123456");
        // as IntervalAllocationFragment opens it: the allocation direction in "type"
        Intent intent = new Intent().putExtra("type", "1");
        return Robolectric.buildActivity(ChoiceServiceProviderActivity.class, intent).setup().get();
    }

    private static void search(ChoiceServiceProviderActivity choice, String query) {
        ((EditText) choice.findViewById(R.id.search_key)).setText(query);
        // Running queued main-looper work after setText lets anything posted by the edit settle
        // before the search is clicked, so the click sees the new key.
        shadowOf(Looper.getMainLooper()).idle();
        choice.findViewById(R.id.search_text).performClick();
    }

    @Test
    public void listsTheSubordinatesAndHandsTheTappedOneBack() throws Exception {
        ChoiceServiceProviderActivity choice = open();
        ListView list = choice.findViewById(R.id.listView);
        // The adapter is only set once the asynchronous load returns, so its presence marks the
        // data as loaded; the logged-in agent has two subordinates.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());

        search(choice, "李");
        waitFor(() -> list.getAdapter().getCount() == 1);
        // Passing no convertView makes the adapter inflate a fresh row, which lets the test read
        // the name shown at position 0.
        TextView name = list.getAdapter().getView(0, null, list).findViewById(R.id.name);
        assertEquals("李娜", name.getText().toString());
        // After the search only 李娜 remains, so position 0 is that row, and the result must carry
        // her id 10002.
        shadowOf(list).performItemClick(0);
        assertTrue(choice.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(choice).getResultCode());
        assertEquals("10002", shadowOf(choice).getResultIntent().getStringExtra("id"));
        assertEquals("李娜", shadowOf(choice).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void aSearchWithoutMatchesShowsTheEmptyStateAndBackCloses() throws Exception {
        ChoiceServiceProviderActivity choice = open();
        ListView list = choice.findViewById(R.id.listView);
        waitFor(() -> list.getAdapter() != null);
        search(choice, "不存在");
        waitFor(() -> choice.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());

        // Flushes main-thread work left over from the search before back is pressed, so the finish
        // check sees the click alone.
        shadowOf(Looper.getMainLooper()).idle();
        choice.findViewById(R.id.back).performClick();
        assertTrue(choice.isFinishing());
    }
}
