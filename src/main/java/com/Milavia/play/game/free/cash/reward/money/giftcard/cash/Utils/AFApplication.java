/*
 * Configures the Kochava tracker when the application process starts, using the app GUID stored in
 * the appGUID field and log level 3.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils;

import android.app.Application;

import com.kochava.base.Tracker;

public class AFApplication extends Application {

    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    String appGUID;

    @Override
    public void onCreate() {
        super.onCreate();
        appGUID = "YOUR_KOCHAVA_APP_GUID";
        // The application context is used so the tracker is not tied to the lifetime of any single
        // screen.
        Tracker.Configuration configuration = new Tracker.Configuration(getApplicationContext())
                .setAppGuid(appGUID).setLogLevel(3);
        Tracker.configure(configuration);
    }

}
