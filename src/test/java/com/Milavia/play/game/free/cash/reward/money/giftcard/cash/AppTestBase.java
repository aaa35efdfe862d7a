package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;


import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.UUID;
import java.util.concurrent.Callable;

import stubserver.StubServer;

/** Starts the stand-in server once and points the app at it; each test gets its own device. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StubServer server;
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
        context = RuntimeEnvironment.getApplication();
        deviceId = "device-" + UUID.randomUUID();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, deviceId);
    }

    protected SharedPreferences prefs() {
        return context.getSharedPreferences("LoginPrefs", Context.MODE_PRIVATE);
    }

    /** Runs the main looper until the server's answers have arrived and the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
