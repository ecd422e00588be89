package com.misalor;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.misalor.bean.User;
import com.misalor.qiangwei.MisaLorMainActivity;
import com.misalor.utils.NetUtils;
import com.misalor.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import server.StubServer;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Starts the server replacement for each test and points the app's setting at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobBase {
    protected StubServer server;
    /** Screens a test started; they end before the server stops. */
    protected final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // the app's classes outlive a test here: screens of earlier tests must not get this test's events
        Field events = EventBus.class.getDeclaredField("defaultInstance");
        events.setAccessible(true);
        events.set(null, null);
        server = StubServer.start(0);
        online();
    }

    @After
    public void stopServer() throws Exception {
        for (ActivityController<?> c : started) c.pause().stop().destroy();
        // replies still on their way arrive within this test, not in the next one's setup
        waitUntil(() -> NetUtils.client().dispatcher().runningCallsCount() == 0);
        // and so do the main-thread posts that follow them (decoded images, for one)
        long end = System.currentTimeMillis() + 3000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            quiet = shadowOf(Looper.getMainLooper()).isIdle() ? quiet + 1 : 0;
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop();
    }

    /** Starts the main screen, ended after the test. */
    protected MisaLorMainActivity main() {
        ActivityController<MisaLorMainActivity> c = Robolectric.buildActivity(MisaLorMainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a port where nothing listens: its requests fail as with no network. */
    protected static void offline() {
        System.setProperty("qiangwei.server", "http://127.0.0.1:1");
    }

    /** Points the app at the server again. */
    protected void online() {
        System.setProperty("qiangwei.server", "http://127.0.0.1:" + server.port());
    }

    /**
     * Offline, a load-more at the list's end fails (its spinner ends, the user is told); online, the same page
     * loads next, until {@code loaded} holds.
     */
    protected void loadMoreOfflineThenAgain(RecyclerView list, Callable<Boolean> loaded) throws Exception {
        offline();
        ShadowToast.reset();
        list.scrollBy(0, 100000);   // load more
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinning((ViewGroup) list.getParent()));
        online();
        list.scrollBy(0, -100000);
        list.scrollBy(0, 100000);
        waitUntil(loaded);
    }

    /**
     * A load-more offline, then again online, until the list holds {@code all} rows; offline again, a refresh
     * fails, and the user scrolls what the list then shows.
     */
    protected void offlineThenTheSamePage(final RecyclerView list, SmartRefreshLayout refresh, final int all) throws Exception {
        loadMoreOfflineThenAgain(list, () -> list.getAdapter().getItemCount() == all);   // the second page, not the one after it
        offline();
        ShadowToast.reset();
        refresh.autoRefresh();      // the list empties while it asks
        waitUntil(() -> "当前无网络".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(spinning(refresh));
        list.scrollBy(0, -100000);  // and the user scrolls what it shows
    }

    /** Whether a pull-to-refresh layout still shows its spinner (refreshing or loading more). */
    protected static boolean spinning(ViewGroup refresh) {
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i) instanceof ProgressBar) return refresh.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        return false;
    }

    /** Sets a value of the server's seed (its settings), read by the server at each request; null drops it. */
    protected void seed(String key, JsonElement value) throws Exception {
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(server);
        java.lang.reflect.Field s = db.getClass().getDeclaredField("seed");
        s.setAccessible(true);
        JsonObject seed = (JsonObject) s.get(db);
        if (value == null) seed.remove(key); else seed.add(key, value);
    }

    /** Waits until the app's requests are answered and their replies handled. */
    protected static void settle() throws Exception {
        waitUntil(() -> NetUtils.client().dispatcher().runningCallsCount() == 0);
        idle();
    }

    /** Makes the server answer a route (e.g. "Card/CardConfigDetail") with a failure code and no data. */
    protected void refuse(String route) throws Exception {
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("routes");
        f.setAccessible(true);
        ((java.util.Map<?, ?>) f.get(server)).remove(route.toLowerCase());
    }

    /** Idles the main looper until the condition holds: the app's replies arrive on the main thread. */
    protected static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            Thread.sleep(20);
        }
    }

    /** Posts JSON to the server's /api/{route} (e.g. "Card/GetCardInfoList") and returns its reply. */
    protected JsonObject api(String route, String json) throws Exception {
        Request req = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/" + route)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        return new JsonParser().parse(new OkHttpClient().newCall(req).execute().body().string()).getAsJsonObject();
    }

    /** Logs in by SMS code (a new mobile makes a new user) and stores the user as LoginActivity does. */
    protected User login(String mobile) throws Exception {
        api("User/GetVerCode", "{\"Mobile\":\"" + mobile + "\"}");
        String code = sentCode(mobile);
        JsonObject u = api("User/Login", "{\"Mobile\":\"" + mobile + "\",\"VerCode\":\"" + code + "\"}").getAsJsonObject("JsonData");
        User user = new Gson().fromJson(u, User.class);
        SPUtils.getInstance(RuntimeEnvironment.getApplication()).push(user);
        return user;
    }

    /** The code the server last sent to this mobile by text message (what the user reads off the phone). */
    protected String sentCode(String mobile) throws Exception {
        java.lang.reflect.Field f = StubServer.class.getDeclaredField("db");
        f.setAccessible(true);
        Object db = f.get(server);
        java.lang.reflect.Field codes = db.getClass().getDeclaredField("verCodes");
        codes.setAccessible(true);
        return (String) ((java.util.Map<?, ?>) codes.get(db)).get(mobile);
    }
}
