/*
 * Checks that Firebase token refreshes and incoming messages reach Unity through
 * MyFirebaseInstanceIdService and MyFirebaseMessagingService. The tests start both services with
 * Robolectric intents carrying the Firebase action names. FireBaseMessage.InitRemote names the
 * Unity object, and a received message is sent as JSON with from, messageId, data and, when
 * present, notification. Both services keep static listener lists, which setUp replaces with empty
 * lists so listeners added in one test do not fire in the next.
 */
package com.privotix.unityplugin;

import static com.privotix.unityplugin.UnityMessages.last;
import static com.privotix.unityplugin.UnityMessages.sent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.firebase.iid.FirebaseInstanceId;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FireBaseMessageTest {
    @Before
    public void setUp() throws Exception {
        UnityMessages.setStatic(MyFirebaseInstanceIdService.class, "mTokenRefreshedCallbackList", new ArrayList<>());
        UnityMessages.setStatic(MyFirebaseMessagingService.class, "mFirebaseMessageReceivedCallbackList", new ArrayList<>());
    }

    private static void refreshToken() {
        Intent intent = new Intent("com.google.firebase.INSTANCE_ID_EVENT");
        // create() followed by startCommand(0, 1) delivers the intent as a system start would,
        // with no flags and start id 1.
        Robolectric.buildService(MyFirebaseInstanceIdService.class, intent).create().startCommand(0, 1);
    }

    private static void receive(Intent message) {
        Robolectric.buildService(MyFirebaseMessagingService.class, message).create().startCommand(0, 1);
    }

    private static Intent message() {
        // A data message: from and google.message_id come out as from and messageId, and the
        // remaining extra, level, lands in the data object.
        return new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("from", "000000000000")
                .putExtra("google.message_id", "m-1")
                .putExtra("level", "3");
    }

    @Test
    public void tokenAndMessagesReachTheGame() throws Exception {
        FireBaseMessage.InitRemote("remote-1", "Game");
        refreshToken();
        // Title and body come from the gcm.notification extras; the link, absent here, is sent as
        // an empty string.
        receive(message().putExtra("gcm.notification.title", "Hi").putExtra("gcm.notification.body", "Level up"));

        // The refresh message carries the current token from FirebaseInstanceId, so the expected
        // text is built at assertion time.
        assertEquals("Game.OnFirebaseTokenRefreshed(" + FirebaseInstanceId.getInstance().getToken() + ")", sent().get(0));
        JSONObject received = last("Game", "OnFirebaseMessageReceived");
        assertEquals("000000000000", received.getString("from"));
        assertEquals("m-1", received.getString("messageId"));
        assertEquals("3", received.getJSONObject("data").getString("level"));
        JSONObject notification = received.getJSONObject("notification");
        assertEquals("Hi", notification.getString("title"));
        assertEquals("Level up", notification.getString("body"));
        assertEquals("", notification.getString("link"));
    }

    @Test
    public void aDataOnlyMessageStillReachesTheGame() throws Exception {
        FireBaseMessage.InitRemote("remote-1", "Game");
        receive(message());

        JSONObject received = last("Game", "OnFirebaseMessageReceived");
        assertEquals("3", received.getJSONObject("data").getString("level"));
        // Without notification extras, the JSON has no notification key at all.
        assertFalse(received.has("notification"));
    }

    @Test
    public void listenersAreAddedOnceAndNeverNull() {
        final int[] calls = {0};
        IFirebaseTokenRefreshedCallback listener = new IFirebaseTokenRefreshedCallback() {
            @Override
            public void onNotify() {
                calls[0]++;
            }
        };
        // Adding the same listener twice and adding null must leave one entry and no null, so one
        // refresh counts once. No InitRemote runs in this test, so nothing is sent to Unity.
        MyFirebaseInstanceIdService.addListener(listener);
        MyFirebaseInstanceIdService.addListener(listener);
        MyFirebaseInstanceIdService.addListener(null);
        MyFirebaseMessagingService.addListener(null);

        refreshToken();
        receive(message());
        assertEquals(1, calls[0]);
        assertEquals(Arrays.asList(), sent());
    }
}
