/*
 * Turns each incoming Firebase message into a notification that opens SplashActivity when tapped.
 * The title and body come from the message's data map under the keys "title" and "body". They fill
 * both a small custom layout and an expanded one. Every message is posted under notification ID 0,
 * so a new message replaces the one still showing. Any exception while building or posting is
 * swallowed, so a failing message shows nothing.
 */
package com.Milavia.play.game.free.cash.reward.money.giftcard.cash.Utils;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.R;
import com.Milavia.play.game.free.cash.reward.money.giftcard.cash.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingServiceSingle extends FirebaseMessagingService {
    TextView txtName;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        try {
            Intent intent = new Intent(this, SplashActivity.class);
            // Closes any activities that sit above an existing SplashActivity in the task before
            // it is shown.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Request code 0 with FLAG_ONE_SHOT means this PendingIntent can be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                    intent, PendingIntent.FLAG_ONE_SHOT);
            RemoteViews smallView = new RemoteViews(getPackageName(),
                    R.layout.layout_small_notification);
            RemoteViews bigView = new RemoteViews(getPackageName(),
                    R.layout.layout_notification);

            // The channel ID "funtime" must match the channel created below, or the notification
            // will not show on Oreo and later.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "funtime")
                    .setSmallIcon(R.drawable.ic_app)
                    .setContentTitle(remoteMessage.getData().get("title"))
                    .setStyle(new NotificationCompat.DecoratedCustomViewStyle())
                    .setCustomContentView(smallView)
                    .setCustomBigContentView(bigView)
                    .setContentText(remoteMessage.getData().get("body"))
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent);

            // The title goes into both layouts, but the body goes only into the expanded one, so
            // the collapsed view shows just the header.
            smallView.setTextViewText(R.id.txt_notification_header, remoteMessage.getData().get("title"));
            bigView.setTextViewText(R.id.txt_notification_header, remoteMessage.getData().get("title"));

            bigView.setTextViewText(R.id.txt_notification_body, remoteMessage.getData().get("body"));

            NotificationManager notificationManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose ID already exists leaves the user's settings for it
                // unchanged, so repeating this on every message does not reset them.
                NotificationChannel channel = new NotificationChannel("funtime",
                        "Default channel",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // A fixed ID makes each notify call overwrite the previous notification instead of
            // adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        } catch (Exception e) {
        }


    }

    /**
     * Wipes this app's data. On KitKat and later it goes through ActivityManager; on older
     * versions it runs the "pm clear" shell command on its own package name. Failures are only
     * printed.
     */
    private void clearAppData() {
        try {
            // clearing app data
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).clearApplicationUserData();
            } else {
                String packageName = getApplicationContext().getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
