/*
 * Passes Firebase push tokens and messages to one Unity game object. InitRemote stores the object
 * name and registers two listeners with the messaging services. A token refresh sends the new
 * token to OnFirebaseTokenRefreshed. Each received message is flattened into a map, serialized as
 * JSON and sent to OnFirebaseMessageReceived. The object name is static, so a later InitRemote
 * call redirects both callbacks, and each call registers two new listener objects.
 */
package com.privotix.unityplugin;

import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrevo.sdk.Utile;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FireBaseMessage{

    final static String TAG = "FireBaseMessage";

    private static String mRemoteId = "";

    /**
     * Target object for both callbacks. While it is empty or null, nothing is sent to Unity.
     */
    private static String mUnityGameObjectName = "";

    public static void InitRemote(String remoteId, String gameObjectName) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "InitRemote, remoteId: " + remoteId + ", gameObjectName: " + gameObjectName);
        }
        mUnityGameObjectName = gameObjectName;
        initRemote(remoteId);

        // onNotify takes no arguments, so the callback reads the token again itself.
        MyFirebaseInstanceIdService.addListener(new IFirebaseTokenRefreshedCallback() {
            @Override
            public void onNotify() {
                String token = MyFirebaseInstanceIdService.getToken();
                if (Utile.isDebug()) {
                    Utile.LogDebug(TAG, "InitRemote, onNotify, token:" + token);
                }
                if (mUnityGameObjectName != null && !mUnityGameObjectName.isEmpty()) {
                    UnityPlayer.UnitySendMessage(mUnityGameObjectName, "OnFirebaseTokenRefreshed", token);
                }
            }
        });

        MyFirebaseMessagingService.addListener(new IFirebaseMessageReceivedCallback() {
            @Override
            public void onNotify(RemoteMessage message) {
                // Any throw while copying fields stops the copy at that point. The entries already
                // in the map are still serialized and sent.
                Map<String, Object> messageMap = new HashMap<>();
                try {
                    messageMap.put("from", message.getFrom());
                    messageMap.put("to", message.getTo());
                    messageMap.put("collapseKey", message.getCollapseKey());
                    messageMap.put("messageId", message.getMessageId());
                    messageMap.put("messageType", message.getMessageType());
                    messageMap.put("sentTime", message.getSentTime());
                    messageMap.put("ttl", message.getTtl());
                    messageMap.put("data", message.getData());

                    RemoteMessage.Notification notification = message.getNotification();
                    Map<String, Object> notificationMap = new HashMap<>();

                    notificationMap.put("title", notification.getTitle());
                    notificationMap.put("titleLocalizationKey", notification.getTitleLocalizationKey());
                    notificationMap.put("titleLocalizationArgs", notification.getTitleLocalizationArgs());
                    notificationMap.put("body", notification.getBody());
                    notificationMap.put("bodyLocalizationKey", notification.getBodyLocalizationKey());
                    notificationMap.put("bodyLocalizationArgs", notification.getBodyLocalizationArgs());
                    notificationMap.put("icon", notification.getIcon());
                    notificationMap.put("color", notification.getColor());
                    notificationMap.put("sound", notification.getSound());
                    notificationMap.put("tag", notification.getTag());
                    notificationMap.put("clickAction", notification.getClickAction());
                    Uri uri = notification.getLink();
                    // A null link becomes an empty string, so the notification entry always
                    // carries a link string.
                    notificationMap.put("link", uri != null ? uri.toString() : "");

                    messageMap.put("notification", notificationMap);
                } catch (Throwable t) {
                    if (Utile.isDebug()) {
                        Utile.LogError(TAG, "InitRemote, onNotify, Throwable:" + t.toString());
                    }
                }
                if (Utile.isDebug()) {
                    Utile.LogDebug(TAG, "InitRemote, onNotify, remoteMessage:" + messageMap.toString());
                }
                if (mUnityGameObjectName != null && !mUnityGameObjectName.isEmpty()) {
                    String remoteMessage = "";
                    try {
                        // new JSONObject(Map) wraps the nested notification map as a JSON object.
                        // If serialization throws, an empty message is sent instead.
                        remoteMessage = new JSONObject(messageMap).toString();
                    } catch (Throwable throwable) {
                        if (Utile.isDebug()) {
                            Utile.LogError(TAG, "InitRemote, onNotify, Throwable: " + throwable.toString());
                        }
                    }
                    UnityPlayer.UnitySendMessage(mUnityGameObjectName, "OnFirebaseMessageReceived", remoteMessage);
                }
            }
        });
    }

    /**
     * Stores the id and reads the current token, which is only logged here. The token reaches
     * Unity only through the refresh callback.
     */
    private static void initRemote(String remoteId) {
        mRemoteId = remoteId;
        String pushToken = MyFirebaseInstanceIdService.getToken();
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "initRemote, remoteId: " + remoteId + ", pushToken: "+pushToken);
        }
    }

}
