/*
 * Audience Network rewarded-video provider that the manager reaches through getInstance and
 * reflection. init starts the Audience Network SDK and creates a map from ad unit id to
 * RewardedVideoAd. load fills that map with one ad per id and wires that ad's callbacks to the
 * caller's IRewardedVideoListener. show, isLoaded and isAdInvalidated read the map, while destroy
 * and destroyAll empty it. Apart from getInstance and hasRewardedVideoAd, each method catches its
 * own exceptions and falls back to a no-op or false.
 */
package com.lanrevo.sdk.advertisement;

import android.app.Activity;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.RewardedVideoAd;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class ShareFBAudienceNetwork extends AdvertisementBase {
    private static final String TAG = "ShareFBAudienceNetwork";
    /**
     * Lazily created singleton; the manager fetches it reflectively and keeps it in its
     * mAvailableAd map.
     */
    private static ShareFBAudienceNetwork mInstance = null;

    //分享的视屏广告
    private HashMap<String,RewardedVideoAd> mMapRewardedVideoAds = null;

    public static ShareFBAudienceNetwork getInstance() {
        if (mInstance == null) {
            mInstance = new ShareFBAudienceNetwork();
        }
        return mInstance;
    }

    /**
     * Must run before load, because the ad map exists only after this; without it, load's put
     * throws and is caught by load's catch. Each call replaces the map with an empty one.
     */
    @Override
    public void init(Activity activity, String appId) {
        super.init(activity, appId);
        try {
            AudienceNetworkAds.isInAdsProcess(mActivity);
            // If initialize throws, the map below is never created, and later loads cannot store
            // ads.
            AudienceNetworkAds.initialize(this.mActivity);

            mMapRewardedVideoAds = new HashMap<String,RewardedVideoAd>();

        } catch (Throwable ex) {
            if (mDebug) {
                Log.e(TAG, "init, Throwable: " + ex.toString());
            }
        }
    }


    /**
     * False before init, while the map is still null, and for ids never loaded or already
     * destroyed.
     */
    public boolean hasRewardedVideoAd(String id) {
        if (mMapRewardedVideoAds == null) {
            return false;
        }
        if(mMapRewardedVideoAds.containsKey(id)){
            return true;
        }
        return false;
    }

    /**
     * The first call for an id builds the ad, attaches the adapter listener and caches the ad, so
     * the listener given then receives all later events for that id. Later calls reuse the cached
     * ad, ignore their listener argument, and reload only when the ad is not yet loaded.
     */
    public void load(String scene, String id,IRewardedVideoListener rewardedVideoListener, boolean bRetry) {
        try {
            if (!hasRewardedVideoAd(id)) {
                RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(mActivity, id);
                // The anonymous adapter captures id and the caller's listener, and tags every
                // forwarded event with AdvertisementType.facebook.
                rewardedVideoAd.setAdListener(new IFBRewardedVideoAdListener(){
                    @Override
                    public void onAdLoaded(Ad ad) {
                        rewardedVideoListener.onRewardedVideoAdLoaded(AdvertisementType.facebook,id);
                    }
                    @Override
                    public void onAdClicked(Ad ad) {
                        rewardedVideoListener.onRewardedVideoClicked(AdvertisementType.facebook,id);
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The SDK's error code and message are passed through unchanged to
                        // onRewardedVideoAdFailedToLoad.
                        int errCode = adError.getErrorCode();
                        String errMsg = adError.getErrorMessage();
                        rewardedVideoListener.onRewardedVideoAdFailedToLoad(AdvertisementType.facebook,id,errCode,errMsg);
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                        // A logged impression is reported to the caller as the video having
                        // started.
                        rewardedVideoListener.onRewardedVideoStarted(AdvertisementType.facebook,id);
                    }

                    @Override
                    public void onRewardedVideoClosed() {
                        rewardedVideoListener.onRewardedVideoAdClosed(AdvertisementType.facebook,id);
                    }

                    @Override
                    public void onRewardedVideoCompleted() {
                        // This callback carries no reward details, so completion is reported as a
                        // reward with an empty name and amount 0.
                        rewardedVideoListener.onRewarded(AdvertisementType.facebook,id, "", 0);
                    }
                });
                rewardedVideoAd.loadAd();
                // The ad is cached right after loadAd is requested, so a second load for the same
                // id takes the else branch instead of creating another ad.
                mMapRewardedVideoAds.put(id,rewardedVideoAd);
            } else {
                RewardedVideoAd rewardedVideoAd = mMapRewardedVideoAds.get(id);
                if (rewardedVideoAd == null) {
                    return;
                }
                // A loaded ad is not requested again; an unloaded one, e.g. after a failed load,
                // is loaded again.
                if (rewardedVideoAd.isAdLoaded()) {
                    return;
                }
                rewardedVideoAd.loadAd();
            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "LoadAd, Exception: " + ex.toString());
            }
        }
    }

    /**
     * Shows only when the id is cached, loaded and not invalidated. Every other case returns
     * silently with no listener callback, so callers should check isLoaded and isAdInvalidated
     * first.
     */
    @Override
    public void show(String scene, String id) {
        try {
            if (this.hasRewardedVideoAd(id)) {
                RewardedVideoAd rewardedVideoAd = mMapRewardedVideoAds.get(id);
                if (rewardedVideoAd == null) {
                    return;
                }
                if (!rewardedVideoAd.isAdLoaded()) {
                    return;
                }
                if (rewardedVideoAd.isAdInvalidated()) {
                    return;
                }
                rewardedVideoAd.show();
            }

        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "ShowAd, Exception: " + ex.toString());
            }
        }
    }


    /**
     * False both for ids never loaded and for ads whose load has not finished.
     */
    public boolean isLoaded(String scene, String id){
        try {
            if (this.hasRewardedVideoAd(id)) {
                RewardedVideoAd rewardedVideoAd = mMapRewardedVideoAds.get(id);

                if (rewardedVideoAd == null) {
                    return false;
                }
                boolean isLoaded = rewardedVideoAd.isAdLoaded();
                if (mDebug) {
                    Log.d(TAG, "isLoaded, isLoaded is " + isLoaded);
                }
                return isLoaded;
            }
            return false;

        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "isLoaded, Exception: " + ex.toString());
            }
        }
        return false;
    }

    /**
     * Also false for unknown ids, so false alone does not mean a showable ad exists.
     */
    public boolean isAdInvalidated(String scene, String id){
        try {
            if (this.hasRewardedVideoAd(id)) {
                RewardedVideoAd rewardedVideoAd = mMapRewardedVideoAds.get(id);

                if (rewardedVideoAd == null) {
                    return false;
                }
                boolean isAdInvalidated = rewardedVideoAd.isAdInvalidated();
                if (mDebug) {
                    Log.d(TAG, "IsAdInvalidated, isAdInvalidated is " + isAdInvalidated);
                }
                return isAdInvalidated;
            }
            return false;

        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "IsAdInvalidated, Exception: " + ex.toString());
            }
        }
        return false;
    }

    /**
     * Removing the entry means the next load for this id creates and wires a fresh ad, using the
     * listener passed at that time.
     */
    public void destroy(String id){
        try {
            if (this.hasRewardedVideoAd(id)) {
                RewardedVideoAd rewardedVideoAd = mMapRewardedVideoAds.get(id);
                if(rewardedVideoAd == null){
                    return;
                }
                rewardedVideoAd.destroy();
                mMapRewardedVideoAds.remove(id);
            }
        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "Destroy, Exception: " + ex.toString());
            }
        }
    }
    /**
     * Destroys every cached ad, then clears the map so new loads start fresh. An exception from
     * one destroy ends the loop and skips the clear.
     */
    public void destroyAll(){
        try {
            if(mMapRewardedVideoAds == null || mMapRewardedVideoAds.size() <= 0){
                return;
            }
            Collection<RewardedVideoAd> rewardedVideoAds = mMapRewardedVideoAds.values();
            RewardedVideoAd rewardedVideoAd;
            for(Iterator it = rewardedVideoAds.iterator(); it.hasNext();){
                rewardedVideoAd = (RewardedVideoAd) it.next();
                rewardedVideoAd.destroy();

            }
            mMapRewardedVideoAds.clear();

        } catch (Exception ex) {
            if (mDebug) {
                Log.e(TAG, "DestroyAll, Exception: " + ex.toString());
            }
        }
    }

}
