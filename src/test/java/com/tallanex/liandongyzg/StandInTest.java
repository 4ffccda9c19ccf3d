package com.tallanex.liandongyzg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tallanex.liandongyzg.activity.CardNameListActivity;
import com.tallanex.liandongyzg.activity.LoginActivity;
import com.tallanex.liandongyzg.fragment.FragmentFactory;
import com.tallanex.liandongyzg.net.ActionOfUrl;
import com.tallanex.liandongyzg.utils.BuildConfig;
import com.tallanex.liandongyzg.widget.wheelview.WheelDataView;
import com.zxing.activity.CaptureActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import server.StandInServer;

/**
 * Starts the backend stand-in on a free port and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StandInTest {
    static {
        // Each test's stand-in may get the port of an earlier, stopped one: no pooled connection may outlive it.
        System.setProperty("http.keepAlive", "false");
    }

    protected StandInServer server;

    @Before
    public void startServer() throws Exception {
        // ButterKnife's click debounce re-enables itself through the main looper, which a test may
        // leave unrun; each test starts with clicks enabled.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        server = StandInServer.start(0);
        ActionOfUrl.JsonAction.POST_URL = server.baseUrl();
        ActionOfUrl.JsonAction.OCR_HOST = server.baseUrl().replaceFirst("/$", "");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Logs in through the login screen as a user does; returns the intent that opens the home screen. */
    protected Intent logIn(String agent, String password) throws InterruptedException {
        // Each login starts as on a new install; else the last user, saved by the ticked auto-login box, logs in by itself.
        BuildConfig.setBooleanPreferences("is_auto_login", false);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.agenetNumEdit, agent);
        type(login, R.id.passwordEdit, password);
        login.findViewById(R.id.loginBtn).performClick();
        Intent[] home = new Intent[1];
        waitFor(() -> (home[0] = shadowOf(login).getNextStartedActivity()) != null);
        return home[0];
    }

    /** Runs the main looper until the condition holds (network calls finish on other threads). */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in time");
    }

    // ---------------------------------------------------------------- screens and server

    /** Starts a screen with string extras given as name, value, name, value... */
    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The class name of the next screen the activity started, or null. */
    protected static String started(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** FragmentFactory keeps one fragment per position for the whole process; this forgets them. */
    protected static void clearFragmentFactory() throws Exception {
        Field cache = FragmentFactory.class.getDeclaredField("fragmentSparseArray");
        cache.setAccessible(true);
        ((SparseArray<?>) cache.get(null)).clear();
    }

    /** The view of the screen's (platform) fragment of the type. */
    protected static View fragmentView(Activity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError(type.getName());
    }

    /** The bank list that the caller opened: the user taps the row at position; its answer goes back. */
    protected static CardNameListActivity pickBank(Activity caller, int position) throws Exception {
        IntentForResult asked = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(CardNameListActivity.class.getName(), asked.intent.getComponent().getClassName());
        CardNameListActivity list = Robolectric.buildActivity(CardNameListActivity.class, asked.intent).setup().get();
        ListView rows = list.findViewById(R.id.card_lv);
        waitFor(() -> rows.getAdapter().getCount() > 0);
        rows.performItemClick(null, position, position);
        shadowOf(caller).receiveResult(asked.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        return list;
    }

    /** The area dialog: first province (广东省), first city (广州市). Returns the dialog. */
    protected static Dialog pickArea() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView cities = find(dialog.getWindow().getDecorView(), ListView.class, 1);
        cities.performItemClick(null, 0, 0);
        return dialog;
    }

    /** How often the action was called. */
    protected int calls(String action) {
        int n = 0;
        for (String call : server.calls()) {
            n += call.equals(action) ? 1 : 0;
        }
        return n;
    }

    /** A field of the stored terminal. */
    protected String terminal(String sn, String field) {
        return server.store().find("terminals", "sn", sn).get(field).getAsString();
    }

    /** Whether a request's progress dialog still shows. */
    protected static boolean loading() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof ProgressDialog && d.isShowing();
    }

    /** Waits for a call after the given count to come back and be handled. */
    protected void settle(int calls) throws InterruptedException {
        waitFor(() -> server.calls().size() > calls && !loading());
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the button that opens the scanner and hands the code back as a scan would. */
    protected static void scan(Activity screen, int requestCode, View button, String code) {
        while (shadowOf(screen).getNextStartedActivityForResult() != null) {
        }
        click(button);
        IntentForResult scanner = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scanner.intent.getComponent().getClassName());
        assertEquals(requestCode, scanner.requestCode);
        shadowOf(screen).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("qr_scan_result", code));
    }

    // ---------------------------------------------------------------- views

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A row of a ListView as its adapter makes it. */
    protected static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** The text of a view of a ListView's row. */
    protected static String rowText(ListView list, int position, int id) {
        return text(row(list, position), id);
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The main looper runs first (so ButterKnife's click debounce has reset), then a click. */
    protected static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    protected static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** As {@link #tap(View)}, with the toasts from before forgotten once the looper has run. */
    protected static void tapClearingToasts(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        view.performClick();
    }

    /** Every view of the type under root, depth first (root included). */
    protected static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The first view of the type under root showing the text (any text if null), or null. */
    protected static <T extends View> T find(View root, Class<T> type, String text) {
        for (T view : all(root, type)) {
            if (text == null || text.equals(((TextView) view).getText().toString())) {
                return view;
            }
        }
        return null;
    }

    /** The view of the type at the index (depth first) under root, or null. */
    protected static <T extends View> T find(View root, Class<T> type, int index) {
        List<T> views = all(root, type);
        return index < views.size() ? views.get(index) : null;
    }

    /** Whether a TextView under the view shows the text (e.g. the top bar's title). */
    protected static boolean shows(View view, String text) {
        return find(view, TextView.class, text) != null;
    }

    /** The first view under root (root included) that has a click listener, or null. */
    protected static View clickable(View root) {
        for (View view : all(root, View.class)) {
            if (view.hasOnClickListeners()) {
                return view;
            }
        }
        return null;
    }

    /** A row of a RecyclerView as its adapter binds it. */
    @SuppressWarnings("unchecked")
    protected static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Clicks the clickable view of a RecyclerView's row, as its adapter binds it. */
    protected static void clickRow(RecyclerView list, int position) {
        click(clickable(bind(list, position)));
    }

    /** Lays out a tab strip and clicks the clickable view of the tab at the position. */
    protected static void clickTab(RecyclerView tabs, int position) {
        tabs.scrollToPosition(position);
        tabs.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 2000, 400);
        click(clickable(tabs.findViewHolderForAdapterPosition(position).itemView));
    }

    /** Taps an entry of a top menu strip (MenuAdapter). */
    protected static void clickMenu(RecyclerView menu, int position) {
        bind(menu, position).findViewById(R.id.father_layout).performClick();
    }

    /** The rate field of a row of a rates list. */
    protected static EditText rate(Activity screen, int list, int row) {
        RecyclerView rates = screen.findViewById(list);
        return rates.getChildAt(row).findViewById(R.id.rate);
    }

    /** Sets the wheels of the shown option picker in order and presses its confirm button. */
    protected static void pick(int... indexes) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<NumberPicker> wheels = all(root, NumberPicker.class);
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setValue(indexes[i]);
        }
        find(root, TextView.class, "确定").performClick();
    }

    /** Waits for the option picker (not a request's progress dialog), picks as {@link #pick}, runs the looper. */
    protected static void pickWhenShown(int... indexes) throws InterruptedException {
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && !all(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class).isEmpty());
        pick(indexes);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Turns a date wheel to a row as a drag would, so its scrolling listeners hear of it. */
    protected static void turn(View wheel, int index) {
        ((WheelDataView) wheel).setCurrentItem(index);
        long t = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t, action, 0, 0, 0));
        }
    }

    /** Calls the listener ("refreshListener" or "loadMoreListener") the screen gave the pull-to-refresh layout. */
    protected static void pull(View layout, String listener) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(listener);
        f.setAccessible(true);
        Object l = f.get(layout);
        if (l instanceof OnRefreshListener) {
            ((OnRefreshListener) l).onRefresh((SmartRefreshLayout) layout);
        } else {
            ((OnLoadMoreListener) l).onLoadMore((SmartRefreshLayout) layout);
        }
    }
}
