package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.facebook.internal.FacebookInitProvider;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.CBack;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.Constants;
import com.milavia.play.game.free.cash.reward.money.giftcard.asdfg.ServiceGenerator;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.Closeable;
import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/** Starts the stand-in server once and points the app at it; each test gets its own device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StubServer server;
    private static String serverUrl;
    protected Context context;
    protected String deviceId;

    @Before
    public void startServer() throws Exception {
        // Frames run only as the clock moves, so the endless button bounce cannot hold idle().
        ShadowChoreographer.setPaused(true);
        // A server started on its own can be given with -Dapi.base.url; else one runs in-process.
        if (server == null && System.getProperty("api.base.url") == null) {
            server = StubServer.start(0);
            System.setProperty("api.base.url", "http://127.0.0.1:" + server.getPort() + "/");
        }
        if (serverUrl == null) {
            serverUrl = System.getProperty("api.base.url");
        }
        System.setProperty("api.base.url", serverUrl);
        context = RuntimeEnvironment.getApplication();
        // The system starts the app's providers before its first screen; Robolectric only on use.
        Robolectric.setupContentProvider(FacebookInitProvider.class);
        deviceId = "device-" + UUID.randomUUID();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    /**
     * Ends a test only when no server call is in flight and every answer ran on the main looper,
     * so that no answer lands in the next test. OkHttp counts a call as finished only after
     * Retrofit posted its answer, so once both counts are 0 the answer is on the looper.
     */
    @After
    public void awaitServerAnswers() throws Exception {
        Dispatcher calls = ReflectionHelpers.<OkHttpClient>getStaticField(ServiceGenerator.class, "client").dispatcher();
        waitFor(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /**
     * Points the app at a port that takes each call and answers none until it is closed; then
     * every call fails. Closed at once, it fails each call.
     */
    protected static Closeable holdCalls() throws Exception {
        ServerSocket port = new ServerSocket(0);
        List<Socket> taken = new ArrayList<>();
        new Thread(() -> {
            try {
                while (true) {
                    taken.add(port.accept());
                }
            } catch (IOException closed) {
                for (Socket s : taken) {
                    try {
                        s.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }).start();
        System.setProperty("api.base.url", "http://127.0.0.1:" + port.getLocalPort() + "/");
        return port;
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
    }

    /** Runs the main looper, frames included, until the server's answers arrived and the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /** Calls the server as the app does; returns {answer, error message}. */
    protected static String[] send(int type, String... values) throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        for (int i = 0; i < values.length; i++) {
            params.put(i + "", values[i]);
        }
        final String[] out = new String[2];
        Constants.getInstance().callMethod(type, params, new CBack() {
            @Override
            public void success(String response) {
                out[0] = response;
            }

            @Override
            public void error(String message) {
                out[1] = message;
            }
        });
        waitFor(() -> out[0] != null || out[1] != null);
        return out;
    }

    /** The answer of a call that the server must take. */
    protected static String call(int type, String... values) throws Exception {
        String[] out = send(type, values);
        assertNull(out[1]);
        return out[0];
    }

    /** Creates a Facebook user linked to the device, as LoginActivity does, and returns its id. */
    protected static String newUser(String name, String coins, String device) throws Exception {
        String answer = call(0, name, name + "@example.com", "fb-" + device, "img", coins, device);
        return new JSONObject(answer).getJSONArray("response").getJSONObject(0).getString("id");
    }

    protected static <T extends Dialog> List<T> shown(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d)) {
                found.add(type.cast(d));
            }
        }
        return found;
    }

    /** How often the app sent the tracker event. */
    protected static int events(String name) {
        int n = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Tracker")) {
            n += item.msg.startsWith("event \"" + name + "\"") ? 1 : 0;
        }
        return n;
    }
}
