package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.fragment.FragmentFactory;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

public class HomeActivityTest extends StandInTest {

    @Before
    public void clearFragmentCache() throws Exception {
        // FragmentFactory keeps one fragment per position for the process; each test gets new ones.
        Field cache = FragmentFactory.class.getDeclaredField("fragmentSparseArray");
        cache.setAccessible(true);
        ((SparseArray<?>) cache.get(null)).clear();
    }

    private static View tab(int position) {
        Fragment fragment = FragmentFactory.createFragment(position);
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int rows(View root, int id) {
        RecyclerView list = root.findViewById(id);
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }

    @Test
    public void fourTabsShowTheirFirstData() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, logIn("10001", "123456")).setup().get();

        // Home: the figures of the agent's home page.
        home.findViewById(R.id.layout_today).performClick();
        waitFor(() -> "1280.50".equals(text(tab(0), R.id.profit_money)));
        assertEquals("激活 5 台，", text(tab(0), R.id.active_number));
        assertEquals("交易量 356800.00元", text(tab(0), R.id.trade_money));
        assertEquals("2056.50元", text(tab(0), R.id.month_active));

        // Business school: the notices of the first type.
        home.findViewById(R.id.layout_machine).performClick();
        waitFor(() -> rows(tab(1), R.id.msg_list) == 2);

        // Partner profit: the menu, then the agent's sub-agent earnings under its first entry.
        home.findViewById(R.id.profit_layout).performClick();
        waitFor(() -> rows(tab(2), R.id.listView) == 2);
        assertEquals(4, rows(tab(2), R.id.recyclerView));
        assertEquals("38.50元", text(tab(2), R.id.myProfitSum));

        // Person: the agent's profile.
        home.findViewById(R.id.layout_personal).performClick();
        waitFor(() -> "张伟".equals(text(tab(3), R.id.tv_zhanghao)));
        assertEquals("邀请码：10001", text(tab(3), R.id.tv_team_name));
        assertTrue(server.calls().contains("ViewKyMerchantinfoAction/merchantQuery.action"));
    }
}
