// Stand-in for Facebook Audience Network (an ad service, not rebuilt): only what the plug-in uses.
package com.facebook.ads;

public interface RewardedVideoAdListener {
    void onAdLoaded(Ad ad);
    void onAdClicked(Ad ad);
    void onError(Ad ad, AdError adError);
    void onLoggingImpression(Ad ad);
    void onRewardedVideoClosed();
    void onRewardedVideoCompleted();
}
