/*
 * Robolectric checks of app parts outside the screens: the push-message service, start-up of the
 * application class, and two view models. The push test builds the service through Robolectric and
 * delivers a data message. It then inflates the small and big custom views of the recorded
 * notification into throwaway FrameLayouts to read their text. The start test reads the first log
 * line under the tag Tracker, which is written while the application starts.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.AFApplication;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils.MyFirebaseMessagingServiceSingle;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.giftcard.DashboardViewModel;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.ui.settings.NotificationsViewModel;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppServicesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Reads the text of the TextView with the given id inside an inflated view.
     */
    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** A push message becomes a notification showing its title and body that opens the app. */
    @Test
    public void pushMessageBecomesNotificationOpeningTheApp() {
        MyFirebaseMessagingServiceSingle service = Robolectric.buildService(MyFirebaseMessagingServiceSingle.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "New offers").addData("body", "Earn 500 coins today").build());

        // The shadow NotificationManager is expected to hold the notification under id 0.
        Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
        // Both layouts are RemoteViews, and apply inflates them so their TextViews can be read.
        // The small view is checked for the title only; the big view is checked for both title and
        // body.
        View small = n.contentView.apply(app, new FrameLayout(app));
        View big = n.bigContentView.apply(app, new FrameLayout(app));
        assertEquals("New offers", text(small, R.id.txt_notification_header));
        assertEquals("New offers", text(big, R.id.txt_notification_header));
        assertEquals("Earn 500 coins today", text(big, R.id.txt_notification_body));
        // Tapping the notification should start SplashActivity, which is read from the intent
        // saved in its PendingIntent.
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** The app's start configures the tracker. */
    @Test
    public void appStartConfiguresTracker() {
        assertTrue(app instanceof AFApplication);
        // The first Tracker line is expected to hold the configured app id and log level 3.
        assertEquals("configured for app YOUR_KOCHAVA_APP_GUID, log level 3", ShadowLog.getLogsForTag("Tracker").get(0).msg);
    }

    @Test
    public void viewModelsGiveTheirText() {
        // Each view model's LiveData holds its fixed text at once, with no observer attached.
        assertEquals("This is giftcard fragment", new DashboardViewModel().getText().getValue());
        assertEquals("This is settings fragment", new NotificationsViewModel().getText().getValue());
    }
}
