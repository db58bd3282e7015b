// Stand-in for Firebase (its servers are not rebuilt): only what the plug-in calls.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> sApps = new ArrayList<>();

    private FirebaseApp() {
    }

    public static List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(sApps);
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options) {
        FirebaseApp app = new FirebaseApp();
        sApps.add(app);
        return app;
    }
}
