// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only what AdMob calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    private static RewardedVideoAd sRewardedVideoAd;

    public static void initialize(Context context, String appId) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
    }

    /** One rewarded video ad per app. */
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        if (sRewardedVideoAd == null) {
            sRewardedVideoAd = new RewardedVideoAd();
        }
        return sRewardedVideoAd;
    }
}
