package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        waitFor(() -> list.getAdapter() != null);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private View row(int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = list.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(list, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    private static View clickable(View v) {
        if (v.hasOnClickListeners()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View c = clickable(((ViewGroup) v).getChildAt(i));
                if (c != null) {
                    return c;
                }
            }
        }
        return null;
    }

    private void clickTab(int position) {
        RecyclerView tabs = screen.findViewById(R.id.recyclerView);
        tabs.scrollToPosition(position);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 2000, 400);
        click(clickable(tabs.findViewHolderForAdapterPosition(position).itemView));
    }

    @Test
    public void listsSubAgentsWithTheirTerminalCounts() throws Exception {
        open();
        View root = screen.getWindow().getDecorView();
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("李娜", text(row(0), R.id.name));
        assertEquals("终端台数:3台", text(row(0), R.id.terminal_number));
        assertEquals("3", text(root, R.id.terminal_number));
        assertEquals("1", text(root, R.id.bing_number));
        assertEquals("2", text(root, R.id.not_bing_number));
        assertEquals("1", text(root, R.id.active_number));

        // Status tab "未激活" counts only the sub-agents' inactive terminals.
        clickTab(2);
        waitFor(() -> "终端台数:2台".equals(text(row(0), R.id.terminal_number)));
        assertEquals("0", text(root, R.id.active_number));
    }

    @Test
    public void theFilterMenuSearchesByNameAndShowsTheEmptyView() throws Exception {
        open();
        click(screen.findViewById(R.id.more_choice));
        // The menu's own views, as init() found them in the sliding menu.
        screen.name.setText("李");
        click(screen.close_menu);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("李娜", text(row(0), R.id.name));

        click(screen.findViewById(R.id.more_choice));
        screen.name.setText("王");
        click(screen.close_menu);
        waitFor(() -> screen.findViewById(R.id.rl_empty).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
    }
}
