package com.lanrevo.sdk.advertisement;

/**
 * Rewarded video events of the AdMob wrapper. type and strAdUnitId tell the receiver which network
 * and ad unit raised each event.
 */
public interface IRewardedVideoAdListener {
    void onAdLoaded(AdvertisementType type, String strAdUnitId);
    void onAdFailedToLoad(AdvertisementType type, String strAdUnitId, int errorCode, String errorMessage);
    void onAdOpened(AdvertisementType type, String strAdUnitId);
    void onAdStarted(AdvertisementType type, String strAdUnitId);
    void onAdClosed(AdvertisementType type, String strAdUnitId);
    void onRewarded(AdvertisementType type, String strAdUnitId, String rewardType, int rewardAmount);
    void onLeftApplication(AdvertisementType type, String strAdUnitId);
}
