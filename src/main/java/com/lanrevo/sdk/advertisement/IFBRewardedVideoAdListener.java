/*
 * No-op implementation of the Audience Network RewardedVideoAdListener. A subclass overrides only
 * the callbacks it needs; ShareFBAudienceNetwork subclasses it anonymously for each ad unit.
 */
package com.lanrevo.sdk.advertisement;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.RewardedVideoAdListener;

public class IFBRewardedVideoAdListener implements RewardedVideoAdListener {
    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onRewardedVideoClosed() {

    }

    @Override
    public void onRewardedVideoCompleted() {

    }
}
