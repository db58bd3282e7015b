package com.privotix.unityplugin;

import android.net.Uri;

import com.google.firebase.messaging.RemoteMessage;
import com.lanrevo.sdk.Utile;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Forwards push-token refreshes and received FCM messages to one Unity GameObject.
 */
public class FireBaseMessage{

    final static String TAG = "FireBaseMessage";

    private static String mRemoteId = "";

    private static String mUnityGameObjectName = "";

    /**
     * Each call registers new anonymous listeners. addListener only rejects the same instance, so
     * calling this twice sends each event to Unity twice.
     */
    public static void InitRemote(String remoteId, String gameObjectName) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "InitRemote, remoteId: " + remoteId + ", gameObjectName: " + gameObjectName);
        }
        // All listeners read this field when they fire, so the latest call decides the target for
        // every registered listener.
        mUnityGameObjectName = gameObjectName;
        initRemote(remoteId);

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
                // Builds a JSON-ready map of top-level message fields plus a nested "notification"
                // map. The link is sent as its string form, or as "" when absent.
                Map<String, Object> remoteMessage_ = new HashMap<>();
                try {
                    remoteMessage_.put("from", message.getFrom());
                    remoteMessage_.put("to", message.getTo());
                    remoteMessage_.put("collapseKey", message.getCollapseKey());
                    remoteMessage_.put("messageId", message.getMessageId());
                    remoteMessage_.put("messageType", message.getMessageType());
                    remoteMessage_.put("sentTime", message.getSentTime());
                    remoteMessage_.put("ttl", message.getTtl());
                    remoteMessage_.put("data", message.getData());

                    RemoteMessage.Notification notifyInfo = message.getNotification();
                    Map<String, Object> notifyInfo_ = new HashMap<>();

                    notifyInfo_.put("title", notifyInfo.getTitle());
                    notifyInfo_.put("titleLocalizationKey", notifyInfo.getTitleLocalizationKey());
                    notifyInfo_.put("titleLocalizationArgs", notifyInfo.getTitleLocalizationArgs());
                    notifyInfo_.put("body", notifyInfo.getBody());
                    notifyInfo_.put("bodyLocalizationKey", notifyInfo.getBodyLocalizationKey());
                    notifyInfo_.put("bodyLocalizationArgs", notifyInfo.getBodyLocalizationArgs());
                    notifyInfo_.put("icon", notifyInfo.getIcon());
                    notifyInfo_.put("color", notifyInfo.getColor());
                    notifyInfo_.put("sound", notifyInfo.getSound());
                    notifyInfo_.put("tag", notifyInfo.getTag());
                    notifyInfo_.put("clickAction", notifyInfo.getClickAction());
                    Uri uri = notifyInfo.getLink();
                    notifyInfo_.put("link", uri != null ? uri.toString() : "");

                    remoteMessage_.put("notification", notifyInfo_);
                } catch (Throwable t) {
                    if (Utile.isDebug()) {
                        Utile.LogError(TAG, "InitRemote, onNotify, Throwable:" + t.toString());
                    }
                }
                if (Utile.isDebug()) {
                    Utile.LogDebug(TAG, "InitRemote, onNotify, remoteMessage:" + remoteMessage_.toString());
                }
                if (mUnityGameObjectName != null && !mUnityGameObjectName.isEmpty()) {
                    String remoteMessage = "";
                    try {
                        // If the JSON conversion throws, Unity receives an empty payload.
                        remoteMessage = new JSONObject(remoteMessage_).toString();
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
     * Only stores remoteId; the token is fetched here just for the debug log and is not sent to
     * Unity.
     */
    private static void initRemote(String remoteId) {
        mRemoteId = remoteId;
        String pushToken = MyFirebaseInstanceIdService.getToken();
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "initRemote, remoteId: " + remoteId + ", pushToken: "+pushToken);
        }
    }

}
