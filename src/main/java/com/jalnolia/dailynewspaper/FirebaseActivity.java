/*
 * Turns incoming push messages into system notifications. onMessageReceived picks one of two
 * showNotification overloads, depending on whether the message carries data entries. Both
 * overloads build the same kind of notification on a shared channel id and differ only in where
 * the title and text come from. On Android 8.0 (API 26) and later, each call registers the channel
 * before posting. onNewToken only logs the registration token.
 */
package com.jalnolia.dailynewspaper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Random;

public class FirebaseActivity extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // A message with no data entries is shown from its notification payload. A message with
        // any data entries is shown from the "title" and "body" data keys instead; a missing key
        // leaves that line of the notification empty.
        if(remoteMessage.getData().isEmpty()) {
            showNotification(remoteMessage.getNotification().getTitle(),
                    remoteMessage.getNotification().getBody());
        } else{
        showNotification(remoteMessage.getData());
    }}

    /**
     * Builds the notification from the values of the data map's "title" and "body" keys. The rest
     * of the body mirrors the two-string overload below, so a change to the channel or to the
     * notification's look has to be made in both.
     */
    private void showNotification(Map<String,String> data) {
        String title=data.get("title");
        String content=data.get("body");

        NotificationManager notificationManager= (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        // The other overload uses the same id, so both post to one channel.
        String NOTIFICATION_CHANNEL_ID ="com.jalnolia.test";

        // Channels exist only from API 26 on. Older devices take sound, light and vibration from
        // the builder's setDefaults call instead.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("EDMT Channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            // The pattern alternates off and on times in milliseconds: start at once, vibrate
            // 1000, pause 500, vibrate 1000.
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            notificationChannel.enableLights(true);

            // Creating a channel whose id already exists on the device does not reapply its light
            // or vibration settings. Changes made above therefore don't reach a channel that was
            // created earlier.
            notificationManager.createNotificationChannel(notificationChannel);
        }

        // Below API 26 the compat builder ignores the channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);

        // Auto-cancel dismisses the notification when it is tapped. On API 26 and later, the
        // channel rather than these defaults governs sound, vibration and lights.
        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_action_name)
                .setContentTitle(title)
                .setContentText(content)
                .setContentInfo("info");
        // A fresh random id for each post means every message adds a new notification instead of
        // replacing an earlier one.
        notificationManager.notify(new Random().nextInt(),builder.build());

    }




    /**
     * Same steps as the map overload, but the title and body come straight from the message's
     * notification payload.
     */
    private void showNotification(String title, String body) {

        NotificationManager notificationManager= (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID ="com.jalnolia.test";

        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            NotificationChannel notificationChannel=new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                    "Notification",
                    NotificationManager.IMPORTANCE_DEFAULT);

            notificationChannel.setDescription("EDMT Channel");
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.BLUE);
            notificationChannel.setVibrationPattern(new long[]{0,1000,500,1000});
            notificationChannel.enableLights(true);

            notificationManager.createNotificationChannel(notificationChannel);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);

        builder.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ic_action_name)
                .setContentTitle(title)
                .setContentText(body)
                .setContentInfo("info");
        notificationManager.notify(new Random().nextInt(),builder.build());

    }

    /**
     * Called when the messaging library issues a new registration token for this install. The
     * token is only written to the debug log under the "TOKENFIREBASE" tag; nothing here stores it
     * or sends it elsewhere.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        Log.d("TOKENFIREBASE",token);
    }
}
