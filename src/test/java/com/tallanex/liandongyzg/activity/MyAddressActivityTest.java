/*
 * Tests the address list and its editor against the server's addresses table for agent 10001, who
 * starts with two addresses, the default one first. Choosing a row writes it into
 * InitApplication's static tgAddress and tgMobile fields and closes the list. The editor is
 * started for a result with type add or edit; it checks fields in a fixed order, saves, and
 * finishes with result code 100, and the list reloads once that result is handed back. Setting a
 * default and deleting through a confirmation dialog are checked both in the store and in row
 * order.
 */
package com.tallanex.liandongyzg.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.tallanex.liandongyzg.R;
import com.tallanex.liandongyzg.StandInTest;
import com.tallanex.liandongyzg.app.InitApplication;
import com.tallanex.liandongyzg.widget.TopBarView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** 收货地址 and its editor (EditMyAddressActivity). */
public class MyAddressActivityTest extends StandInTest {

    /**
     * Set by open and used by the tests that follow it.
     */
    private MyAddressActivity addresses;
    private ListView list;

    private void open(String agent, int rows) throws Exception {
        logIn(agent, "123456");
        addresses = Robolectric.buildActivity(MyAddressActivity.class).setup().get();
        list = addresses.findViewById(R.id.common_listview_show);
        // Waits for the expected row count, since the list fills after the reply.
        waitFor(() -> list.getAdapter().getCount() == rows);
    }

    private List<JsonObject> mine() {
        // Agent 10001's rows in stored order; a new address is appended, so it becomes index 2
        // after the two seeded ones.
        return server.store().rows("addresses", a -> a.get("agentNumber").getAsString().equals("10001"));
    }

    @Test
    public void listsTheDefaultFirstAndTappingOneChoosesIt() throws Exception {
        open("10001", 2);
        assertEquals("收货地址：北京市朝阳区建国路88号SOHO现代城A座1201", text(row(list, 0), R.id.tvew_address_show));
        assertEquals("收货人：张伟", text(row(list, 1), R.id.tvew_personal_show));
        // Tapping the non-default second row shows any row can be chosen.
        shadowOf(list).performItemClick(1);
        assertEquals("北京市海淀区中关村大街27号中关村大厦8层", InitApplication.tgAddress);
        assertEquals("13800000001", InitApplication.tgMobile);
        assertTrue(addresses.isFinishing());
    }

    @Test
    public void aNewAddressIsCheckedSavedAndListed() throws Exception {
        open("10001", 2);
        ((TopBarView) addresses.findViewById(R.id.topbar)).getmIvRight().performClick();
        // The editor is opened for a result so the list can reload when it returns.
        ShadowActivity.IntentForResult started = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals(EditMyAddressActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals("add", started.intent.getStringExtra("type"));

        EditMyAddressActivity edit = Robolectric.buildActivity(EditMyAddressActivity.class, started.intent).setup().get();
        View save = edit.findViewById(R.id.save);
        // Each save with a blank field stops at that field's prompt, in order: name, mobile,
        // region, detailed address.
        save.performClick();
        assertEquals("请输入收货人", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_name, "王强");
        save.performClick();
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_mobile, "13900000009");
        save.performClick();
        assertEquals("请输入所在地区", ShadowToast.getTextOfLatestToast());
        type(edit, R.id.et_city, "广州市天河区");
        save.performClick();
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // Nothing was stored while a field was missing.
        assertEquals(2, mine().size());
        type(edit, R.id.et_address, "体育西路1号");
        save.performClick();
        waitFor(edit::isFinishing);
        // 100 is the result code the list reloads on.
        assertEquals(100, shadowOf(edit).getResultCode());
        JsonObject added = mine().get(2);
        assertEquals("王强", added.get("name").getAsString());
        // A new address is saved as non-default, status 0.
        assertEquals("0", added.get("status").getAsString());

        // Robolectric does not deliver the editor's result by itself; the test hands it back to
        // trigger the reload.
        shadowOf(addresses).receiveResult(started.intent, 100, null);
        waitFor(() -> list.getAdapter().getCount() == 3);
        // Region and detailed address are joined with no separator after the label.
        assertEquals("收货地址：广州市天河区体育西路1号", text(row(list, 2), R.id.tvew_address_show));
    }

    @Test
    public void anAddressIsEditedMadeDefaultAndDeleted() throws Exception {
        open("10001", 2);
        row(list, 1).findViewById(R.id.tv_edit).performClick();
        ShadowActivity.IntentForResult started = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals("edit", started.intent.getStringExtra("type"));
        EditMyAddressActivity edit = Robolectric.buildActivity(EditMyAddressActivity.class, started.intent).setup().get();
        // The editor is prefilled from the row being edited.
        assertEquals("北京市海淀区", ((EditText) edit.findViewById(R.id.et_city)).getText().toString());
        type(edit, R.id.et_address, "中关村大街1号");
        edit.findViewById(R.id.save).performClick();
        waitFor(edit::isFinishing);
        // Id 2 is agent 10001's second address, the row just edited.
        assertEquals("中关村大街1号", server.store().find("addresses", "id", "2").get("address").getAsString());
        shadowOf(addresses).receiveResult(started.intent, 100, null);
        waitFor(() -> text(row(list, 1), R.id.tvew_address_show).endsWith("中关村大街1号"));

        // The second address becomes the default: it moves up and is the chosen one.
        row(list, 1).findViewById(R.id.tv_moren).performClick();
        // Both the store and the reordered list must agree before going on.
        waitFor(() -> "1".equals(server.store().find("addresses", "id", "2").get("status").getAsString())
                && "收货地址：北京市海淀区中关村大街1号".equals(text(row(list, 0), R.id.tvew_address_show)));
        // Making one address the default clears the flag on the previous default.
        assertEquals("0", server.store().find("addresses", "id", "1").get("status").getAsString());
        assertEquals("北京市海淀区中关村大街1号", InitApplication.tgAddress);

        // Deleting the default makes the one left the default.
        row(list, 0).findViewById(R.id.tv_delete).performClick();
        // Nothing is deleted until the dialog's ok is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        // After id 2 goes, the remaining id 1 is promoted to status 1.
        waitFor(() -> mine().size() == 1 && "1".equals(mine().get(0).get("status").getAsString()));
        assertNull(server.store().find("addresses", "id", "2"));
    }

    @Test
    public void anAgentWithoutAddressesIsToldSo() throws Exception {
        // A leftover name is planted so the test can see it cleared when agent 10003, who has no
        // addresses, opens the list.
        InitApplication.tgName = "旧地址";
        logIn("10003", "123456");
        Robolectric.buildActivity(MyAddressActivity.class).setup();
        waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(InitApplication.tgName);
    }
}
