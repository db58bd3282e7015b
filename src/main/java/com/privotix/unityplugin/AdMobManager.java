/*
 * Bridges a Unity game to an AdMob rewarded-video wrapper through static methods, all sharing one
 * set of static fields. Init stores the activity and app id and initializes the wrapper; Load,
 * IsLoaded, Show and IsAvailable then forward to that instance, each returning early, or returning
 * false, while it is still null. Load attaches a fresh listener whose callbacks turn each ad event
 * into a JSON string and send it to a named Unity GameObject. SetCallback must name that object,
 * or every event is dropped, and mDebug only switches logging on or off.
 */
package com.privotix.unityplugin;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanrevo.sdk.advertisement.AdMob;
import com.lanrevo.sdk.advertisement.AdvertisementType;
import com.lanrevo.sdk.advertisement.IRewardedVideoAdListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdMobManager {
    private static final String TAG = "AdMobManager";

    /**
     * Set by Init, and again by a SetDebug after it; every forwarding method checks it for null
     * first, so calls made before Init do nothing.
     */
    private static AdMob mInstance = null;
    /**
     * Gates every Log call in this class; it never changes control flow or what reaches Unity.
     */
    private static boolean mDebug = false;
    private static Activity mActivity = null;
    /**
     * Read at the moment each callback fires, not when the listener is built, so a SetCallback
     * after Load still redirects events from ads already loading.
     */
    private static String mGameObjectName = null;
    private static String mAppId = "";

    /**
     * Besides setting the flag, this re-fetches the wrapper and calls init again with the activity
     * and app id that Init stored; called before Init, it only sets the flag.
     */
    public static void SetDebug(boolean debug) {
        mDebug = debug;
        if (mActivity != null) {
            mInstance = AdMob.getInstance();
            mInstance.init(mActivity, mAppId);
        }
    }

    public static void SetCallback(String gameObjName) {
        mGameObjectName = gameObjName;
    }

    /**
     * Both values are stored in static fields before init runs, so a later SetDebug re-initializes
     * with the same activity and app id.
     */
    public static void Init(Activity activity, String appId) {
        mActivity = activity;
        mAppId = appId;
        mInstance = AdMob.getInstance();
        mInstance.init(mActivity, mAppId);
    }

    /**
     * Builds a separate listener for each Load call; all instances share the same static fields,
     * so they report to the same GameObject and obey the same debug flag.
     */
    private static IRewardedVideoAdListener GetNewRewardedVideoListener() {
        return new IRewardedVideoAdListener() {
            @Override
            public void onAdLoaded(AdvertisementType adType, String adUnitId) {
                // With no target object set, the event is dropped without logging.
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    String msg = "";
                    try {
                        // The JSON is built from an empty map, so the payload carries no event
                        // data; Unity tells events apart only by the method name passed to
                        // UnitySendMessage.
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdLoaded, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.d(TAG, "onRewardedVideoAdLoaded, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdLoaded", msg);
                }
            }

            @Override
            public void onAdFailedToLoad(AdvertisementType adType, String adUnitId, int errorCode, String errorMessage) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    // The payload holds the numeric code and the wrapper's text for it; HashMap
                    // gives no key order, so the JSON fields can appear in either order.
                    map.put("errorCode", errorCode);
                    map.put("errorReason", GetErrorReason(errorCode));
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdFailedToLoad, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdFailedToLoad, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdFailedToLoad", msg);
                }
            }

            @Override
            public void onAdOpened(AdvertisementType adType, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdOpened, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdOpened, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdOpened", msg);
                }
            }

            @Override
            public void onAdStarted(AdvertisementType adType, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoStarted, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoStarted, msg: " + msg);
                    }
                    // Sent as a separate Unity method from OnAdMobRewardedVideoAdOpened, so the
                    // game can react to opening and to playback start separately.
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoStarted", msg);
                }
            }

            @Override
            public void onAdClosed(AdvertisementType adType, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdClosed, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdClosed, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdClosed", msg);
                }
            }

            public void onAdEnded(AdvertisementType adType, String adUnitId) {

            }

            @Override
            public void onRewarded(AdvertisementType adType, String adUnitId, String type, int amount) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    // The reward type string and integer amount pass through unchanged, so the
                    // payload takes the form of a type field and an amount field, such as 10 for
                    // amount 10.
                    map.put("type", type);
                    map.put("amount", amount);
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewarded, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewarded, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewarded", msg);
                }
            }

            @Override
            public void onLeftApplication(AdvertisementType adType, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> map = new HashMap<>();
                    String msg = "";
                    try {
                        msg = new JSONObject(map).toString();
                    } catch (Throwable e) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdLeftApplication, Throwable: " + e.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdLeftApplication, msg: " + msg);
                    }
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdLeftApplication", msg);
                }
            }

            public void onAdShowFailed(AdvertisementType adType, String adUnitId) {

            }

            public void onAdClicked(AdvertisementType adType, String adUnitId) {

            }
        };
    }

    /**
     * Does not check adFormat itself; the string goes straight to the wrapper, and only a missing
     * instance yields false here.
     */
    public static boolean IsAvailable(String adFormat) {
        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "IsAvailable, mInstance is null");
            }
            return false;
        }

        return mInstance.isAvailable(adFormat);
    }

    public static void Load(String adFormat, String adUnitId, boolean isTestDevice) {
        // A null or empty format stops the call even though only adUnitId and isTestDevice are
        // passed to the wrapper below; adUnitId is not checked before it is forwarded.
        if (TextUtils.isEmpty(adFormat)) {
            if (mDebug) {
                Log.e(TAG, "Load, adFormat is null or empty");
            }
            return;
        }

        if (mDebug) {
            Log.d(TAG, "Load, adFormat: " + adFormat + ", adUnitId: " + adUnitId + ", isTestDevice: " + isTestDevice);
        }

        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "Load, mInstance is null");
            }
            return;
        }

        // A new listener is attached on every load, and its callbacks are the only route by which
        // load results reach Unity.
        mInstance.loadRewardedVideoAd(adUnitId, GetNewRewardedVideoListener(), isTestDevice);
    }

    /**
     * Checks run in a fixed order, format, then unit id, then instance, and the first failing
     * check returns false without asking the wrapper.
     */
    public static boolean IsLoaded(String adFormat, String adUnitId) {
        if (TextUtils.isEmpty(adFormat)) {
            if (mDebug) {
                Log.e(TAG, "Load, adFormat is null or empty");
            }
            return false;
        }

        if (TextUtils.isEmpty(adUnitId)) {
            if (mDebug) {
                Log.e(TAG, "Load, adUnitId is null or empty");
            }
            return false;
        }

        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "IsLoaded, mInstance is null");
            }
            return false;
        }

        return mInstance.isLoadedRewardedVideoAd(adUnitId);
    }

    /**
     * Each rejection path returns quietly, logging only in debug mode and sending no callback to
     * Unity, so the game sees no event when a show is refused here.
     */
    public static void Show(String adFormat, String adUnitId) {
        if (TextUtils.isEmpty(adFormat)) {
            if (mDebug) {
                Log.e(TAG, "Load, adFormat is null or empty");
            }
            return;
        }

        if (TextUtils.isEmpty(adUnitId)) {
            if (mDebug) {
                Log.e(TAG, "Load, adUnitId is null or empty");
            }
            return;
        }

        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "Show, mInstance is null");
            }
            return;
        }

        mInstance.showRewardedVideoAd(adUnitId);
    }

    /**
     * Static and with no instance check, so it works before Init; the failure callback uses it to
     * fill errorReason.
     */
    public static String GetErrorReason(int errorCode) {
        return AdMob.GetErrorReason(errorCode);
    }

    /**
     * Resume, Pause and Destroy only forward to the wrapper, and each is a no-op until Init has set
     * mInstance.
     */
    public static void Resume() {
        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "Resume, mInstance is null");
            }
            return;
        }

        mInstance.resume();
    }

    public static void Pause() {
        if (null == mInstance) {
            if (mDebug) {
                Log.e(TAG, "Pause, mInstance is null");
            }
            return;
        }

        mInstance.pause();
    }

    public static void Destroy()
    {
        if (null == mInstance)
        {
            if (mDebug)
            {
                Log.e(TAG, "Destroy, mInstance is null");
            }
            return;
        }

        // mInstance is not cleared afterwards, so later calls still pass their null checks and
        // forward to this same instance.
        mInstance.destroy();
    }

    /**
     * Logs the raw result whenever debug is on, then forwards it only if the wrapper exists;
     * otherwise the result is discarded.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDebug) {
            Log.d(TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
        }
        if (null != mInstance) {
            mInstance.onActivityResult(requestCode, resultCode, data);
        }
    }
}
