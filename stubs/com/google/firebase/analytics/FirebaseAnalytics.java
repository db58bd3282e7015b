// Stand-in for Firebase (its servers are not rebuilt): only what the plug-in calls.
// A logged event is written to the log under the tag FirebaseAnalytics.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics sInstance;

    public static class Param {
        public static final String VALUE = "value";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        if (sInstance == null) {
            sInstance = new FirebaseAnalytics();
        }
        return sInstance;
    }

    public void logEvent(String name, Bundle params) {
        StringBuilder line = new StringBuilder("Logging event: ").append(name);
        for (String key : params.keySet()) {
            line.append(", ").append(key).append("=").append(params.get(key));
        }
        Log.i("FirebaseAnalytics", line.toString());
    }
}
