/*
 * Shared base for ad network providers. It holds the activity, app id and debug flag that
 * subclasses read. It also supplies do-nothing defaults for load and show, and false for the
 * isLoaded and isAdInvalidated queries.
 */
package com.lanrevo.sdk.advertisement;

import android.app.Activity;
import android.util.Log;

public class AdvertisementBase {
    public Activity mActivity = null;
    public String mAppId = "";
    public boolean mDebug = false;

    public static  final String AD_FORMAT_BANNER = "Banner";
    public static  final String AD_FORMAT_INTERSTITIAL = "Interstitial";
    public static  final String AD_FORMAT_REWARDEDVIDEO = "RewardedVideo";
    public static  final String AD_FORMAT_NATIVEADSADVANCED = "NativeAdsAdvanced";
    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    /**
     * Stores the activity and app id for subclasses to use; ShareFBAudienceNetwork calls this
     * before its own setup.
     */
    public void init(Activity activity, String appId){
        if(mDebug){
            Log.d("AdvertisementBase","init");
        }
        mActivity = activity;
        mAppId = appId;
    }


    /**
     * Only the RewardedVideo format counts as available, and contentEquals throws on a null
     * adFormat.
     */
    public boolean isAvailable(String adFormat){
        if(adFormat.contentEquals(AdvertisementBase.AD_FORMAT_REWARDEDVIDEO)){
            return true;
        }
        return false;
    }
    public void load(String scene, String id,IRewardedVideoListener listener, boolean bRetry){ }
    public boolean isLoaded(String scene, String id){
        return false;
    }
    public void show(String scene, String id){}
    public boolean isAdInvalidated(String scene, String id){
        return false;
    }
}
