// Stand-in for Facebook Audience Network (an ad service, not rebuilt): only what the plug-in uses.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** The stand-in runs no ads process of its own. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static void initialize(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
    }
}
