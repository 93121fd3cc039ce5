package com.belvalia.xzjb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvalia.xzjb.activity.MainActivity;
import com.belvalia.xzjb.activity.login.LoginActivity;
import com.belvalia.xzjb.networking.ApiConstants;
import com.belvalia.xzjb.networking.HttpUtil;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;
import stub.server.StubServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app under Robolectric against the backend stand-in, started once on a free loopback
 * port and reseeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = StubServer.start(0);
            System.setProperty("xzjb.server", server.address());
        }
        server.reset();
    }

    @After
    public void idle() {
        // ButterKnife re-enables clicks by a post to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Glide.tearDown();
    }

    /** Runs the main looper until no request is in flight and nothing is left to run. */
    protected static void settle() {
        OkHttpClient client;
        try {
            Field field = HttpUtil.class.getDeclaredField("client");
            field.setAccessible(true);
            client = (OkHttpClient) field.get(HttpUtil.getInstance());
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        for (int quiet = 0, i = 0; quiet < 3; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = client.dispatcher().runningCallsCount() == 0 ? quiet + 1 : 0;
            if (i > 1000) fail("requests still running");
            sleep(15);
        }
    }

    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            sleep(15);
        }
        fail("condition not reached");
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    protected static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        intent.setClassName("com.belvalia.xzjb", type.getName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    /** Starts the activity that the given one started last, as the system would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", next);
        if (!next.getComponent().getClassName().equals(expected.getName())) {
            fail("started " + next.getComponent().getClassName());
        }
        return start(expected, next);
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static void click(View root, int id) {
        View view = root.findViewById(id);
        assertNotNull("no view " + id, view);
        view.performClick();
        settle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first visible view under root whose text is the given one. */
    protected static TextView find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Logs in from the launcher with a seeded merchant (password 12345678) and opens the main screen. */
    protected static MainActivity loginAs(String tel) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.tel_editText, tel);
        type(login, R.id.password_editText, "12345678");
        click(login, R.id.login_textView);
        return follow(login, MainActivity.class);
    }

    protected static List<com.alibaba.fastjson.JSONObject> table(String name) {
        return server.table(name);
    }

    /** The first row of the server's table whose key holds value. */
    protected static com.alibaba.fastjson.JSONObject where(String table, String key, String value) {
        for (com.alibaba.fastjson.JSONObject row : server.table(table)) {
            if (value.equals(row.getString(key))) return row;
        }
        throw new AssertionError("no " + key + " " + value + " in " + table);
    }

    /** The SMS countdown's statics outlive a test; the next test starts as a fresh process would. */
    @After
    public void forgetCodeSends() {
        com.belvalia.xzjb.untils.MyCountDownTimer.FLAG_FIRST_IN = true;
    }

    /** Hands a WeChat Pay result to the app's own pay-result screen, as the SDK would. */
    protected static void payResult(int errCode) {
        com.tencent.mm.opensdk.modelpay.PayResp resp = new com.tencent.mm.opensdk.modelpay.PayResp();
        resp.errCode = errCode;
        Robolectric.buildActivity(com.belvalia.xzjb.wxapi.WXPayEntryActivity.class).create().get().onResp(resp);
        settle();
    }

    /** Runs step while the ApiConstants endpoint of this name answers 404, as a failing server would. */
    protected static void failing(String endpoint, Runnable step) {
        try {
            Field field = ApiConstants.class.getField(endpoint);
            String url = (String) field.get(null);
            field.set(null, server.address() + "api/none");
            try {
                step.run();
            } finally {
                field.set(null, url);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Detaches and attaches a page of the main screen, as its pager does: the page's view is built again. */
    protected static void rebuild(MainActivity main, androidx.fragment.app.Fragment page) {
        main.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        settle();
    }

    /** How many receivers are registered for the action. */
    protected static int receivers(String action) {
        int count = 0;
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getIntentFilter().hasAction(action)) count++;
        }
        return count;
    }

    /** The rows of the list with id recyclerView under root. */
    protected static int rows(View root) {
        return ((androidx.recyclerview.widget.RecyclerView) root.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Row i of the list, scrolled into view. */
    protected static View rowAt(RecyclerView list, int i) {
        list.scrollToPosition(i);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Drags the list's layout by dy: down (dy > 0) at the list's top, up at its end. */
    protected static void pull(RecyclerView list, int dy) {
        rowAt(list, dy > 0 ? 0 : list.getAdapter().getItemCount() - 1);
        list.scrollBy(0, -dy * 1000);  // to the very edge: a row is taller than the list here
        View layout = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        int[][] moves = {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, dy / 2},
                {MotionEvent.ACTION_MOVE, dy}, {MotionEvent.ACTION_UP, dy}};
        for (int[] m : moves) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, m[0], 100, 150 + m[1], 0));
        }
        settle();
    }
}
