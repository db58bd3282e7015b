/*
 * Listener contract for ad lifecycle events, each carrying the network type and ad unit id; load
 * failure also adds an integer error code.
 */
package com.lanrevo.sdk.advertisement;

public interface IInterstitialListener {
    void onAdClicked(AdvertisementType type, String strAdUnitId);
    void onAdClosed(AdvertisementType type, String strAdUnitId);
    void onAdFailedToLoad(AdvertisementType type, String strAdUnitId, int errorCode);
    void onAdLoaded(AdvertisementType type, String strAdUnitId);
    void onAdLeftApplication(AdvertisementType type, String strAdUnitId);
    void onAdOpened(AdvertisementType type, String strAdUnitId);
}
