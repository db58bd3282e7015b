/*
 * Receives Firebase Cloud Messaging callbacks and forwards each incoming message to a static list
 * of listeners, such as the one FireBaseMessage registers. onMessageReceived logs the message
 * fields when debugging and then notifies the listeners in registration order. The other callbacks
 * only log. Registration rejects null and duplicate listeners.
 */
package com.privotix.unityplugin;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lanrevo.sdk.Utile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMessagingService";
    /**
     * Static, so listeners registered from plugin code are seen by whatever service instance the
     * system creates.
     */
    private static List<IFirebaseMessageReceivedCallback> mFirebaseMessageReceivedCallbackList = new ArrayList<IFirebaseMessageReceivedCallback>();

    public static void addListener(IFirebaseMessageReceivedCallback l) {
        if (l == null) {
            return;
        }
        if (!mFirebaseMessageReceivedCallbackList.contains(l)) {
            mFirebaseMessageReceivedCallbackList.add(l);
        }
    }

    public static void removeListener(IFirebaseMessageReceivedCallback l) {
        if (l == null) {
            return;
        }
        if (mFirebaseMessageReceivedCallbackList.contains(l)) {
            mFirebaseMessageReceivedCallbackList.remove(l);
        }
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "onMessageReceived, messageType: " + remoteMessage.getMessageType() + ", messageId: " + remoteMessage.getMessageId() + ", sentTime: " + remoteMessage.getSentTime() + ", from: " + remoteMessage.getFrom() + ", to: " + remoteMessage.getTo() + ", ttl: " + remoteMessage.getTtl());
        }
        try {
            Map<String, String> datas = remoteMessage.getData();
            // The null checks keep logging from failing on a message without data or a
            // notification block, so such a message still reaches the listeners.
            if (datas != null && Utile.isDebug()) {
                Utile.LogDebug(TAG, "onMessageReceived, datas: " + datas);
            }
            // 服务器所发送的通知放在RemoteMessage.Notification中
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            if (notification != null && Utile.isDebug()) {
                String info = "";
                info += ", title: " + notification.getTitle();
                info += ", body: " + notification.getBody();
                info += ", icon: " + notification.getIcon();
                info += ", sound: " + notification.getSound();
                info += ", tag: " + notification.getTag();
                info += ", color: " + notification.getColor();
                info += ", clickAction: " + notification.getClickAction();
                info += ", link: " + notification.getLink();
                Utile.LogDebug(TAG, "onMessageReceived, notification" + info);
            }

            //Notify Listener
            onMessageReceivedNotify(remoteMessage);

        } catch (Throwable t) {
            // A throw from any listener also lands here, which stops the remaining listeners for
            // this message.
            t.printStackTrace();
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "onMessageReceived, Throwable: " + t.toString());
            }
        }
    }

    /**
     * Called if the FCM server deletes pending messages.
     */
    @Override
    public void onDeletedMessages() {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "onDeletedMessages");
        }
    }

    /**
     * Called when the message has been successfully sent to the server.
     *
     * @param msgId FCM message identifier.
     */
    @Override
    public void onMessageSent(String msgId) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "onMessageSent, msgId: " + msgId);
        }
    }

    /**
     * Called when the message could not be sent to the server.
     *
     * @param msgId     FCM message identifier.
     * @param exception The exception describing the failure.
     */
    @Override
    public void onSendError(String msgId, Exception exception) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "onSendError, msgId: " + msgId + ", exception: " + exception.toString());
        }
    }

    /**
     * Calls each listener synchronously, one after another in list order. A null entry is skipped.
     */
    private void onMessageReceivedNotify(RemoteMessage remoteMessage) {
        for (int i = 0; i < mFirebaseMessageReceivedCallbackList.size(); i++) {
            IFirebaseMessageReceivedCallback callback = mFirebaseMessageReceivedCallbackList.get(i);
            if (callback != null) {
                callback.onNotify(remoteMessage);
            }
        }
    }

}
