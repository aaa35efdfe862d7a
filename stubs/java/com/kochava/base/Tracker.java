// Stand-in for the Kochava tracker SDK, which no registry here serves: logs each event.
package com.kochava.base;

import android.content.Context;
import android.util.Log;

public class Tracker {

    private static final String TAG = "Tracker";
    private static Configuration configuration;

    public static void configure(Configuration configuration) {
        Tracker.configuration = configuration;
        Log.i(TAG, "configured for app " + configuration.appGuid + ", log level " + configuration.logLevel);
    }

    /**
     * Kochava's tracker sends events to its servers; this one only logs them.
     */
    public static void sendEvent(String name, String data) {
        String app = configuration != null ? configuration.appGuid : "(not configured)";
        Log.i(TAG, "event \"" + name + "\": " + data + " for app " + app);
    }

    public static class Configuration {
        String appGuid;
        int logLevel;

        public Configuration(Context context) {
        }

        public Configuration setAppGuid(String appGuid) {
            this.appGuid = appGuid;
            return this;
        }

        public Configuration setLogLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }
    }
}
