/*
 * Keeps a static list of token-refresh listeners and notifies each one when Firebase refreshes the
 * instance ID token. Listeners then read the new token through getToken. Null listeners are
 * rejected, and a listener instance is added only once.
 */
package com.privotix.unityplugin;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.lanrevo.sdk.Utile;

import java.util.ArrayList;
import java.util.List;

public class MyFirebaseInstanceIdService extends FirebaseInstanceIdService {

    private static final String TAG = "MyFirebaseInstanceIdService";

    private static List<IFirebaseTokenRefreshedCallback> mTokenRefreshedCallbackList = new ArrayList<IFirebaseTokenRefreshedCallback>();

    public static void addListener(IFirebaseTokenRefreshedCallback l) {
        if (l == null) {
            return;
        }
        if (!mTokenRefreshedCallbackList.contains(l)) {
            mTokenRefreshedCallbackList.add(l);
        }
    }

    public static void removeListener(IFirebaseTokenRefreshedCallback l) {
        if (l == null) {
            return;
        }
        if (mTokenRefreshedCallbackList.contains(l)) {
            mTokenRefreshedCallbackList.remove(l);
        }
    }

    /**
     * Falls back to an empty string only when the Firebase call throws.
     */
    public static String getToken() {
        String token = "";
        try {
            token = FirebaseInstanceId.getInstance().getToken();
        } catch (Throwable t) {
            t.printStackTrace();
            if (Utile.isDebug()) {
                Utile.LogError(TAG, "getToken, Throwable: " + t.toString());
            }
        }
        return token;
    }

    /**
     * Called when the InstanceID token is updated; notifies all registered listeners.
     */
    @Override
    public void onTokenRefresh() {
        if (Utile.isDebug()) {
            Utile.LogDebug(TAG, "onTokenRefresh");
        }

        // Listeners run synchronously in registration order, and null entries are skipped.
        for (int i = 0; i < mTokenRefreshedCallbackList.size(); i++) {
            IFirebaseTokenRefreshedCallback callback = mTokenRefreshedCallbackList.get(i);
            if (callback != null) {
                callback.onNotify();
            }
        }
    }

}
