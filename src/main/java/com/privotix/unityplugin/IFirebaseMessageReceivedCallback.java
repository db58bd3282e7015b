package com.privotix.unityplugin;

import com.google.firebase.messaging.RemoteMessage;

/**
 * Told by MyFirebaseMessagingService of each received message.
 */
public interface IFirebaseMessageReceivedCallback {
    void onNotify(RemoteMessage message);
}
