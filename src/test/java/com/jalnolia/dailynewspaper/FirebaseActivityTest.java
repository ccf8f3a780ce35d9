/*
 * Sends FirebaseActivity a message in each payload form, then checks the single notification it
 * posts and the token it logs. Each test builds a RemoteMessage from a Bundle and calls
 * onMessageReceived. assertShown then reads the shadow NotificationManager for the channel, the
 * title and the text.
 */
package com.jalnolia.dailynewspaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FirebaseActivityTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets a fresh service;
     * setupService runs its creation lifecycle first.
     */
    private final FirebaseActivity service = Robolectric.setupService(FirebaseActivity.class);

    @Test
    public void dataMessageIsShownFromItsTitleAndBodyKeys() {
        Bundle message = new Bundle();
        message.putString("title", "Election day");
        message.putString("body", "Results tonight");
        service.onMessageReceived(new RemoteMessage(message));
        assertShown("Election day", "Results tonight");
    }

    @Test
    public void dataMessageWithoutBodyIsShownWithItsTitle() {
        Bundle message = new Bundle();
        message.putString("title", "Election day");
        service.onMessageReceived(new RemoteMessage(message));
        assertShown("Election day", null);
    }

    @Test
    public void messageWithoutDataIsShownFromItsNotificationPayload() {
        Bundle message = new Bundle();
        // The gcm.n keys form a notification payload with no data entries, so the title and body
        // shown can only come from that payload.
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.title", "Breaking");
        message.putString("gcm.n.body", "Storm warning");
        service.onMessageReceived(new RemoteMessage(message));
        assertShown("Breaking", "Storm warning");
    }

    @Test
    public void newTokenIsLogged() {
        service.onNewToken("token-42");
        assertEquals("token-42", ShadowLog.getLogsForTag("TOKENFIREBASE").get(0).msg);
    }

    private void assertShown(String title, String text) {
        NotificationManager manager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel must exist and must be the one the notification names; a count of exactly
        // one means each message posts a single notification.
        assertNotNull(manager.getNotificationChannel("com.jalnolia.test"));
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("com.jalnolia.test", shown.getChannelId());
        assertEquals(title, shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        CharSequence shownText = shown.extras.getCharSequence(Notification.EXTRA_TEXT);
        // A missing text stays null here instead of failing on toString, which the message without
        // a body needs.
        assertEquals(text, shownText == null ? null : shownText.toString());
    }
}
