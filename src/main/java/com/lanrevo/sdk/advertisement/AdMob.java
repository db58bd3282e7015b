/*
 * Wraps the Google Mobile Ads rewarded video ad for the plug-in's ad managers. getInstance creates
 * the single AdMob on first use, and init initializes MobileAds with the app id and gets the SDK's
 * ad. Each load installs a new listener, which turns SDK events into IRewardedVideoAdListener
 * calls carrying the unit id, then requests the ad. The AdvertisementBase overrides load, isLoaded
 * and show adapt the same ad to IRewardedVideoListener. init must come first: until it succeeds,
 * mRewardedVideoAd is null, isLoaded answers false, show, pause, resume and destroy do nothing,
 * and a load ends in its catch.
 */
package com.lanrevo.sdk.advertisement;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Rewarded videos for AdMob. The SDK has one rewarded video ad per app, so the unit id of the last
 * load is kept, and only that unit counts as loaded or can be shown.
 */
public class AdMob extends AdvertisementBase {
    /**
     * Errors and debug lines under this tag are written only when the inherited mDebug is set.
     */
    private static final String TAG = "AdMob";
    private static AdMob mInstance = null;

    /**
     * Stays null if init has not run, or threw before the SDK handed the ad over.
     */
    private RewardedVideoAd mRewardedVideoAd = null;
    /**
     * The unit id of the last load, set even if that load fails. If units A and then B are loaded
     * in turn, isLoaded(A) answers false from the second load on.
     */
    private String mAdUnitId = "";

    /**
     * Reached by AdMobManager, and by AdvertisementManager through reflection. Not synchronized.
     */
    public static AdMob getInstance() {
        if (mInstance == null) {
            mInstance = new AdMob();
        }
        return mInstance;
    }

    @Override
    public void init(Activity activity, String appId) {
        super.init(activity, appId);
        // Any Throwable is caught, including an error raised when the ads SDK classes are missing,
        // so init never throws to the game.
        try {
            MobileAds.initialize(mActivity, appId);
            mRewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        } catch (Throwable ex) {
            if (mDebug) {
                Log.e(TAG, "init, Throwable: " + ex.toString());
            }
        }
    }

    // Declared here so that AdvertisementManager's getDeclaredMethod finds it.
    @Override
    public boolean isAvailable(String adFormat) {
        return super.isAvailable(adFormat);
    }

    /**
     * The listener of the last load gets every event of the ad, each naming that load's unit id.
     */
    public void loadRewardedVideoAd(final String adUnitId, final IRewardedVideoAdListener listener, boolean isTestDevice) {
        try {
            // Replaces the listener of any earlier load. Each listener captures its own final
            // adUnitId, which is why every event names the unit of the load that set it.
            mRewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                @Override
                public void onRewardedVideoAdLoaded() {
                    listener.onAdLoaded(AdvertisementType.google, adUnitId);
                }

                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    // The code comes with its text, for example 2 with "Network Error".
                    listener.onAdFailedToLoad(AdvertisementType.google, adUnitId, errorCode, GetErrorReason(errorCode));
                }

                @Override
                public void onRewardedVideoAdOpened() {
                    listener.onAdOpened(AdvertisementType.google, adUnitId);
                }

                @Override
                public void onRewardedVideoStarted() {
                    listener.onAdStarted(AdvertisementType.google, adUnitId);
                }

                @Override
                public void onRewardedVideoAdClosed() {
                    listener.onAdClosed(AdvertisementType.google, adUnitId);
                }

                @Override
                public void onRewarded(RewardItem rewardItem) {
                    listener.onRewarded(AdvertisementType.google, adUnitId, rewardItem.getType(), rewardItem.getAmount());
                }

                @Override
                public void onRewardedVideoAdLeftApplication() {
                    listener.onLeftApplication(AdvertisementType.google, adUnitId);
                }
            });
            AdRequest.Builder builder = new AdRequest.Builder();
            // Only the emulator is named as a test device, so on a real device true still requests
            // live ads.
            if (isTestDevice) {
                builder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);
            }
            // Set before loadAd, so isLoaded for the previous unit turns false at once, while the
            // new ad is still loading.
            mAdUnitId = adUnitId;
            mRewardedVideoAd.loadAd(adUnitId, builder.build());
        } catch (Throwable ex) {
            if (mDebug) {
                Log.e(TAG, "loadRewardedVideoAd, Throwable: " + ex.toString());
            }
        }
    }

    public boolean isLoadedRewardedVideoAd(String adUnitId) {
        // The null check comes first, so the other two tests never touch a missing ad. Then the
        // unit must match the last load, and the SDK must report the ad ready.
        return mRewardedVideoAd != null && mAdUnitId.equals(adUnitId) && mRewardedVideoAd.isLoaded();
    }

    /**
     * Shows only a loaded ad of this unit; otherwise it returns silently.
     */
    public void showRewardedVideoAd(String adUnitId) {
        if (isLoadedRewardedVideoAd(adUnitId)) {
            // Events of the show reach the listener set by the last load.
            mRewardedVideoAd.show();
        }
    }

    /**
     * Text of the SDK's error codes, for example "No fill" for 3.
     */
    public static String GetErrorReason(int errorCode) {
        // Any code other than these four, 7 for instance, gives "Unknown error".
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                return "Internal error";
            case AdRequest.ERROR_CODE_INVALID_REQUEST:
                return "Invalid request";
            case AdRequest.ERROR_CODE_NETWORK_ERROR:
                return "Network Error";
            case AdRequest.ERROR_CODE_NO_FILL:
                return "No fill";
            default:
                return "Unknown error";
        }
    }

    // AdvertisementManager's calls, on the same ad. AdvertisementUnityManager hands the game's
    // test flag through bRetry.
    @Override
    public void load(String scene, String id, final IRewardedVideoListener listener, boolean bRetry) {
        // Adapts the listener: each event is passed on under IRewardedVideoListener's name for it,
        // with type and unit unchanged, so onAdStarted becomes onRewardedVideoStarted. The scene
        // is ignored.
        loadRewardedVideoAd(id, new IRewardedVideoAdListener() {
            @Override
            public void onAdLoaded(AdvertisementType type, String strAdUnitId) {
                listener.onRewardedVideoAdLoaded(type, strAdUnitId);
            }

            @Override
            public void onAdFailedToLoad(AdvertisementType type, String strAdUnitId, int errorCode, String errorMessage) {
                listener.onRewardedVideoAdFailedToLoad(type, strAdUnitId, errorCode, errorMessage);
            }

            @Override
            public void onAdOpened(AdvertisementType type, String strAdUnitId) {
                listener.onRewardedVideoAdOpened(type, strAdUnitId);
            }

            @Override
            public void onAdStarted(AdvertisementType type, String strAdUnitId) {
                listener.onRewardedVideoStarted(type, strAdUnitId);
            }

            @Override
            public void onAdClosed(AdvertisementType type, String strAdUnitId) {
                listener.onRewardedVideoAdClosed(type, strAdUnitId);
            }

            @Override
            public void onRewarded(AdvertisementType type, String strAdUnitId, String rewardType, int rewardAmount) {
                listener.onRewarded(type, strAdUnitId, rewardType, rewardAmount);
            }

            @Override
            public void onLeftApplication(AdvertisementType type, String strAdUnitId) {
                listener.onRewardedVideoAdLeftApplication(type, strAdUnitId);
            }
        }, bRetry);
    }

    @Override
    public boolean isLoaded(String scene, String id) {
        // The scene is not used; only the unit id of the last load counts.
        return isLoadedRewardedVideoAd(id);
    }

    @Override
    public void show(String scene, String id) {
        showRewardedVideoAd(id);
    }

    public void resume() {
        if (mRewardedVideoAd != null) {
            // Each lifecycle call goes to the SDK with the activity given to init.
            mRewardedVideoAd.resume(mActivity);
        }
    }

    public void pause() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.pause(mActivity);
        }
    }

    public void destroy() {
        if (mRewardedVideoAd != null) {
            mRewardedVideoAd.destroy(mActivity);
        }
    }

    /**
     * Rewarded videos start no activity for a result, so there is nothing to hand on.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDebug) {
            Log.d(TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);
        }
    }
}
