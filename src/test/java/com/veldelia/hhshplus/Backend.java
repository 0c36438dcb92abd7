/*
 * Support shared by the test suites. get starts StandInServer once and publishes its URL in the
 * hhshplus.base_url system property. loginAs fills SPHelper as a real login would, offline swaps
 * HttpManager's RxJavaManager for one built against a dead port, and until polls a condition while
 * draining the main looper. Each get call also clears sticky EventBus events, so callers post
 * their own sticky events after it.
 */
package com.veldelia.hhshplus;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bridador.base.http.HttpManager;
import com.bridador.base.http.rxjava.RxJavaManager;
import com.bridador.base.utils.SPHelper;
import com.bridador.base.utils.XUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.veldelia.backend.StandInServer;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** The backend stand-in, started once per test JVM, and what most tests begin with. */
public final class Backend {
    public static final String DEMO_PHONE = "13800138000";
    public static final String DEMO_PASS = "123456";
    private static StandInServer server;

    public static synchronized StandInServer get() {
        if (server == null) {
            // Port 0 lets the system pick a free port; the base URL property is set once, together
            // with the server.
            server = StandInServer.start(0, "stubs/backend/data.json");
            System.setProperty("hhshplus.base_url", server.baseUrl());
        }
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife re-enables clicks on the next main-looper pass, which a finished test may never reach
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        return server;
    }

    /** Logs in at the stand-in and stores what AppLoginActivity stores; returns the token. */
    public static String loginAs(String phone, String pass) throws IOException {
        // The sign is computed over the timestamp, in seconds, for the login route.
        long times = System.currentTimeMillis() / 1000;
        FormBody body = new FormBody.Builder().add("mobile", phone).add("pass", pass)
                .add("timestamp", String.valueOf(times)).add("is_new", "1")
                .add("sign", XUtils.sign(times, "login")).build();
        String reply = new OkHttpClient().newCall(new Request.Builder()
                .url(get().baseUrl() + "App/Api/login").post(body).build()).execute().body().string();
        // A reply without a result object makes the following lines throw before anything is
        // stored.
        JsonObject result = new JsonParser().parse(reply).getAsJsonObject().getAsJsonObject("result");
        SPHelper s = new SPHelper(RuntimeEnvironment.getApplication());
        s.putBoolean("IS_LOGIN", true);
        s.putString("TOKEN", result.get("token").getAsString());
        // level comes back as a string and is stored as an int.
        s.putInt("USER_LEVEL", Integer.parseInt(result.get("level").getAsString()));
        return result.get("token").getAsString();
    }

    /** Runs during with HttpManager's client pointed at a port nothing listens on, as when the network is down. */
    public static <T> T offline(Supplier<T> during) {
        // Calling get first makes sure the server and its real URL exist, so they can be restored
        // afterwards.
        String url = get().baseUrl();
        HttpManager http = HttpManager.getInstance();
        Object online = ReflectionHelpers.getField(http, "sRxJavaManager");
        System.setProperty("hhshplus.base_url", "http://127.0.0.1:1/");
        // Clearing the singleton makes getInstance build a new manager while the dead URL is set.
        // The finally block puts the old manager back in both places, even when during throws.
        ReflectionHelpers.setStaticField(RxJavaManager.class, "instance", null);
        ReflectionHelpers.setField(http, "sRxJavaManager", RxJavaManager.getInstance());
        try {
            return during.get();
        } finally {
            System.setProperty("hhshplus.base_url", url);
            ReflectionHelpers.setStaticField(RxJavaManager.class, "instance", online);
            ReflectionHelpers.setField(http, "sRxJavaManager", online);
        }
    }

    /** Runs the main looper until done holds (at most 20 s). */
    public static boolean until(BooleanSupplier done) {
        // Runs up to 1000 rounds of a 20 ms sleep and a looper drain, about 20 s. The condition is
        // checked before each round and once more for the result.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt is recorded on the thread and polling goes on.
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        return done.getAsBoolean();
    }
}
