/*
 * Sets up Firebase for a Unity game and offers static helpers that Unity can call. FireBaseInit
 * reads project settings from the bundled google-services.json asset into mInitParameters. It uses
 * them to create the default FirebaseApp when none exists yet, then obtains the analytics instance
 * that FirebaseSetlogEvent needs. The remote-config helpers register defaults, fetch and activate
 * values and report success to a named Unity game object, while the getters fall back to empty,
 * false or zero on any throw. All state is static, so FireBaseInit must run before events are
 * logged or GetValue returns anything.
 */
package com.privotix.unityplugin;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.lanrevo.sdk.Utile;
import com.unity3d.player.UnityPlayer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FireBase {
    final static String TAG = "FireBase";

    /**
     * Project settings keyed ProjectId, ApiKey, ApplicationId, DatabaseUrl, GcmSenderId and
     * StorageBucket. init fills them, and GetValue and the FirebaseOptions builder read them.
     */
    private static HashMap<String, String> mInitParameters = new HashMap<String, String>();
    /**
     * Stays null until initAnalytics succeeds, and FirebaseSetlogEvent drops events while it is
     * null.
     */
    private static FirebaseAnalytics mFirebaseAnalytics = null;

    public static void FireBaseInit(Context context) {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "FireBaseInit, context: " + context);
        }
        init(context);
        initAnalytics(context);
    }

    /**
     * Logs one analytics event built from a Unity-side map. The event name comes from the "body"
     * entry, and "type" and "value" become string params in the bundle. Missing keys default to an
     * empty string, so {body: "level_up", value: "5"} logs event "level_up" with type "" and value
     * "5". A non-String entry throws a ClassCastException inside the try, and the event is skipped
     * with only a debug log.
     */
    public static void FirebaseSetlogEvent(HashMap<String, Object> parameters) {
        if (mFirebaseAnalytics == null) {
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "FirebaseSetlogEvent, FirebaseAnalytics is null");
            }
            return;
        }
        try {
            String name = "";
            if (parameters.containsKey("body")) {
                name = (String) parameters.get("body");
            }
            String type = "";
            if (parameters.containsKey("type")) {
                type = (String) parameters.get("type");
            }
            String value = "";
            if (parameters.containsKey("value")) {
                value = (String) parameters.get("value");
            }
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString(FirebaseAnalytics.Param.VALUE, value);
            mFirebaseAnalytics.logEvent(name, bundle);
            if (Utile.isDebug()) {
                Utile.LogDebug(TAG, "FirebaseSetlogEvent, parameters: " + parameters.toString());
            }
        } catch (Throwable t) {
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "FirebaseSetlogEvent, Throwable: " + t.toString());
            }
        }
    }

    /**
     * Returns a parsed project setting such as "ProjectId". A null, empty or unknown key gives an
     * empty string, as does any key that init did not manage to store.
     */
    public static String GetValue(String key) {
        if (key == null || key.isEmpty()) {
            return "";
        }
        if (mInitParameters != null && mInitParameters.containsKey(key)) {
            return mInitParameters.get(key);
        }
        return "";
    }

    /**
     * Defaults collected across InitDefaultKeyValue calls. The whole map is passed to setDefaults
     * each time a new key arrives.
     */
    protected static HashMap<String, Object> mRemoteConfigDefaults = new HashMap<>();

    /**
     * Starts an asynchronous fetch. On success it activates the fetched values and calls
     * OnFireBaseGetSuccess on gameObjectName with an empty message. A failed fetch sends nothing,
     * so Unity gets no callback in that case. The listener is scoped to activity, so it is removed
     * if that activity stops before the fetch completes.
     */
    public static void InitRemoteConfig(Activity activity,final String gameObjectName) {
        try {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            // 这里的数字是秒，代表缓存过期时间
            firebaseRemoteConfig.fetch(60).addOnCompleteListener(activity,
                    new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(@NonNull Task<Void> task) {
                            if (task != null) {
                                if (task.isSuccessful()) {
                                    // Fetched values stay invisible to the getters until they are
                                    // activated.
                                    firebaseRemoteConfig.activateFetched();
                                    UnityPlayer.UnitySendMessage(gameObjectName, "OnFireBaseGetSuccess", "");
                                }
                            }
                        }
                    });
        } catch (Throwable t) {
        }
    }

    /**
     * A repeated key is ignored, so the first value registered for a key is the one kept.
     */
    public static void InitDefaultKeyValue(String key, String value) {
        try{
            FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            if (!mRemoteConfigDefaults.containsKey(key)) {
                mRemoteConfigDefaults.put(key, value);
                firebaseRemoteConfig.setDefaults(mRemoteConfigDefaults);
            }
        }
        catch (Throwable t) {
        }
    }

    /**
     * Reads the active remote value for key. Any throw returns an empty string instead, as the
     * bool and long getters below return false and 0.
     */
    public static String GetRemoteConfigStringValueByKey(String key) {
        try {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return firebaseRemoteConfig.getString(key);
        } catch (Throwable th) {
        }
        return "";
    }

    public static boolean GetRemoteConfigBoolValueByKey(String key)  {
        try {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return firebaseRemoteConfig.getBoolean(key);
        } catch (Throwable th) {
        }
        return false;
    }

    public static long GetRemoteConfigLongValueByKey(String key) {
        try {
            final FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
            return firebaseRemoteConfig.getLong(key);
        } catch (Throwable th) {
        }
        return 0;
    }

    /**
     * Reads the whole asset through a 1 KB buffer, then takes the first client and its first API
     * key from the JSON. A missing field throws and skips the remaining puts, so mInitParameters
     * can end up partial. The second try block still runs afterwards.
     */
    private static void init(Context context) {
        try {
            InputStream inputStream = context.getResources().getAssets().open("google-services.json");
            int byteSize = 1024;
            byte[] responseBytes = null;
            byte[] buffers = new byte[byteSize];
            int length = 0;
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            while ((length = inputStream.read(buffers)) != -1) {
                outputStream.write(buffers, 0, length);
            }
            outputStream.flush();
            responseBytes = outputStream.toByteArray();
            outputStream.close();
            inputStream.close();
            // Decoded as ISO-8859-1, so each byte maps to exactly one char.
            String json = new String(responseBytes, "ISO-8859-1");
            JSONObject root = new JSONObject(json);
            JSONObject projectInfo = root.getJSONObject("project_info");
            JSONArray clients = root.getJSONArray("client");
            JSONObject client = clients.getJSONObject(0);
            JSONArray apiKeys = client.getJSONArray("api_key");
            JSONObject apiKey = apiKeys.getJSONObject(0);

            mInitParameters.put("ProjectId", projectInfo.getString("project_id"));
            mInitParameters.put("ApiKey", apiKey.getString("current_key"));
            mInitParameters.put("ApplicationId", client.getJSONObject("client_info").getString("mobilesdk_app_id"));
            mInitParameters.put("DatabaseUrl", projectInfo.getString("firebase_url"));
            mInitParameters.put("GcmSenderId", projectInfo.getString("project_number"));
            mInitParameters.put("StorageBucket", projectInfo.getString("storage_bucket"));
            if (Utile.isDebug()) {
                Utile.LogDebug(TAG, "init, parameters: " + mInitParameters.toString());
            }

            //把远程FB配置设置为不可开发者状态
            FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                    .setDeveloperModeEnabled(false)
                    .build();
            FirebaseRemoteConfig.getInstance().setConfigSettings(configSettings);
        } catch (Throwable t) {
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "init, Throwable: " + t.toString());
            }
        }

        // Creates the default app from the parsed settings only when no app exists yet. An app
        // that is already initialised is left as it is.
        try {
            List<FirebaseApp> apps = FirebaseApp.getApps(context);
            if (apps == null || apps.isEmpty()) {
                if (Utile.isDebug()) {
                    Utile.LogWarn(TAG, "init, FirebaseApp is not initialized");
                }
                FirebaseOptions.Builder builder = new FirebaseOptions.Builder();
                builder.setApiKey(mInitParameters.get("ApiKey"));
                builder.setApplicationId(mInitParameters.get("ApplicationId"));
                builder.setDatabaseUrl(mInitParameters.get("DatabaseUrl"));
                builder.setGcmSenderId(mInitParameters.get("GcmSenderId"));
                builder.setStorageBucket(mInitParameters.get("StorageBucket"));

                FirebaseApp.initializeApp(context, builder.build());
            } else {
                if (Utile.isDebug()) {
                    Utile.LogDebug(TAG, "init, FirebaseApp is initialized");
                }
            }
        } catch (Throwable t) {
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "init, Throwable: " + t.toString());
            }
        }
    }

        /**
         * Stores the analytics instance. If this throws, mFirebaseAnalytics stays null and later
         * events are dropped.
         */
        private static void initAnalytics(Context context){
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
            if (Utile.isDebug()) {
                Utile.LogDebug(TAG, "initAnalytics");
            }
        } catch (Throwable t) {
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "initAnalytics, Throwable: " + t.toString());
            }
        }
    }

    private static void Dispose(Context context){
    }
}
