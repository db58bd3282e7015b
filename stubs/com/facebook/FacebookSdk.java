// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): only what ShareFacebook calls.
package com.facebook;

public class FacebookSdk {
    private static String sApplicationId = null;

    public static void setApplicationId(String applicationId) {
        sApplicationId = applicationId;
    }

    public static String getApplicationId() {
        return sApplicationId;
    }
}
