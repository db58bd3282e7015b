/*
 * Callback contract through which providers report rewarded-video events, each tagged with the
 * network type and ad unit id. In ShareFBAudienceNetwork's mapping, onRewarded always receives an
 * empty reward name and amount 0.
 */
package com.lanrevo.sdk.advertisement;

public interface IRewardedVideoListener {
    void onRewarded(AdvertisementType type, String strAdUnitId, String rewardName, int rewardAmount);
    void onRewardedVideoAdFailedToLoad(AdvertisementType type, String strAdUnitId, int errorCode, String errorDescription);
    void onRewardedVideoAdLoaded(AdvertisementType type, String strAdUnitId);
    void onRewardedVideoAdOpened(AdvertisementType type, String strAdUnitId);
    void onRewardedVideoAdClosed(AdvertisementType type, String strAdUnitId);

    void onRewardedVideoStarted(AdvertisementType type, String strAdUnitId);
    void onRewardedVideoClicked(AdvertisementType type, String strAdUnitId);

    void onRewardedVideoAdLeftApplication(AdvertisementType type, String strAdUnitId);
}
