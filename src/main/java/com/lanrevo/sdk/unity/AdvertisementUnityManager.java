/*
 * Bridges Unity script calls to AdvertisementManager and relays rewarded-video events back to
 * Unity as JSON strings. All state is static: Init stores the activity and forwards the SID map,
 * SetCallback names the Unity game object that receives messages, and SetDebug toggles logging
 * here and in the manager. Load, IsLoaded and Show reject an empty format or unit id before
 * delegating, and Load attaches a listener cached per ad unit id. Every listener event except
 * click builds a small map, serializes it and calls UnitySendMessage with a fixed method name.
 */
package com.lanrevo.sdk.unity;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.lanrevo.sdk.advertisement.AdvertisementManager;
import com.lanrevo.sdk.advertisement.AdvertisementType;
import com.lanrevo.sdk.advertisement.IRewardedVideoListener;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AdvertisementUnityManager {

    private static final String TAG = "AdvertisementUnityManager";
    /**
     * Set only by Init and used there only to hand to the manager.
     */
    private static Activity mActivity;
    /**
     * Read at each event rather than at Load time, so calling SetCallback after Load still
     * redirects later events. While it is null or empty, every listener event is dropped without a
     * message.
     */
    private static String mGameObjectName;

    public static void SetDebug(boolean enable) {
        mDebug = enable;
        AdvertisementManager.getInstance().SetDebug(enable);
    }

    /**
     * Defaults to false, so nothing in this class is logged until SetDebug(true) is called.
     */
    private static boolean mDebug;

    public static void SetCallback(String gameObjectName) {
        mGameObjectName = gameObjectName;
    }

    /**
     * The activity is stored before delegating, and mapSIDs is passed through to the manager
     * without being inspected here.
     */
    public static void Init(Activity activity, HashMap<String, String> mapSIDs) {
        mActivity = activity;

        AdvertisementManager.getInstance().Init(mActivity, mapSIDs);
    }

    /**
     * Created lazily on first use. It holds one entry per distinct ad unit id, and entries are
     * never removed, so a unit keeps the same listener across repeated loads.
     */
    private static HashMap<String, IRewardedVideoListener> mMapRewardedVideoListener;

    /**
     * Returns the cached listener for adUnitId, or builds, caches and returns a new one. For
     * example, two Load calls with "unitA" share one instance, while "unitB" gets a second.
     */
    private static IRewardedVideoListener GetRewardedVideoListener(final String adUnitId) {
        if (mMapRewardedVideoListener == null) {
            mMapRewardedVideoListener = new HashMap<String, IRewardedVideoListener>();
        }

        if (mMapRewardedVideoListener.containsKey(adUnitId)) {
            return mMapRewardedVideoListener.get(adUnitId);
        }

        IRewardedVideoListener rewardedVideoListener = new IRewardedVideoListener() {
            @Override
            public void onRewardedVideoAdFailedToLoad(AdvertisementType type, String adUnitId, int errorCode, String errorDesc) {
                // The failure payload carries AdType, errorCode and errorReason. For example,
                // errorCode 3 with errorDesc "x" yields a JSON object with AdType set to the
                // type's name, errorCode 3 and errorReason "x".
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    mapData.put("errorCode", errorCode);
                    mapData.put("errorReason", errorDesc);
                    // If serialization throws, msg stays empty and the empty string is still sent,
                    // so Unity receives an empty payload rather than no call.
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdFailedToLoad, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdFailedToLoad, msg: " + msg);
                    }
                    // The adUnitId argument is not put in any payload, so Unity can tell events
                    // apart only by method name and AdType.
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdFailedToLoad", msg);
                }
            }

            @Override
            public void onRewardedVideoAdLoaded(AdvertisementType type, String adUnitId) {
                // Uses the same pattern as the failure handler, with only the AdType name in the
                // payload.
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdLoaded, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.d(TAG, "onRewardedVideoAdLoaded, msg: " + msg);
                    }
                    // The Unity method names keep the OnAdMob prefix whatever AdvertisementType
                    // the event reports.
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdLoaded", msg);
                }
            }

            @Override
            public void onRewardedVideoAdOpened(AdvertisementType type, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdOpened, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdOpened, msg: " + msg);
                    }

                    // The opened, started, closed and left-application handlers differ only in the
                    // Unity method name they call.
                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdOpened", msg);
                }
            }

            @Override
            public void onRewardedVideoStarted(AdvertisementType type, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoStarted, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoStarted, msg: " + msg);
                    }

                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoStarted", msg);
                }
            }

            @Override
            public void onRewardedVideoAdClosed(AdvertisementType type, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdClosed, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdClosed, msg: " + msg);
                    }

                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdClosed", msg);
                }
            }

            @Override
            public void onRewarded(AdvertisementType type, String adUnitId, String rewardType, int amount) {
                // The reward payload adds rewardType under "type" and amount as a JSON number. For
                // example, rewardType "coin" and amount 5 give keys AdType, type "coin" and amount
                // 5.
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    mapData.put("type", rewardType);
                    mapData.put("amount", amount);

                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewarded, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewarded, msg: " + msg);
                    }

                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewarded", msg);
                }
            }

            @Override
            public void onRewardedVideoAdLeftApplication(AdvertisementType type, String adUnitId) {
                if (mGameObjectName != null && !mGameObjectName.isEmpty()) {
                    Map<String, Object> mapData = new HashMap<String, Object>();
                    mapData.put("AdType", type.getName());
                    String msg = "";
                    try {
                        JSONObject jsonObject = new JSONObject(mapData);
                        msg = jsonObject.toString();
                    } catch (Throwable th) {
                        if (mDebug) {
                            Log.e(TAG, "onRewardedVideoAdLeftApplication, Throwable: " + th.toString());
                        }
                    }
                    if (mDebug) {
                        Log.e(TAG, "onRewardedVideoAdLeftApplication, msg: " + msg);
                    }

                    UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdLeftApplication", msg);
                }
            }

            // Clicks send nothing to Unity.
            @Override
            public void onRewardedVideoClicked(AdvertisementType type, String adUnitId) {
            }
        };

        // The listener is cached before returning, so the next Load for this unit reuses it
        // instead of creating another.
        mMapRewardedVideoListener.put(adUnitId, rewardedVideoListener);
        return rewardedVideoListener;
    }

    /**
     * Only adFormat is checked here. advertisementType is passed through unchecked, even when it
     * is null.
     */
    public static boolean IsAvailable(String advertisementType, String adFormat) {
        if (TextUtils.isEmpty(adFormat)) {
            if (mDebug) {
                Log.e(TAG, "IsAvailable, adFormat is null or empty");
            }
            return false;
        }
        // Only an empty format is rejected here; any other pair goes straight to the manager,
        // whose answer is returned.
        return AdvertisementManager.getInstance().IsAvailable(advertisementType, adFormat);
    }

    /**
     * Checks the format and then the unit id, returning silently (logging only in debug) on the
     * first empty one. With valid input, it fetches the unit's cached listener so load and reward
     * events come back to Unity.
     */
    public static void Load(String advertisementType, String adFormat, String adUnitId, boolean isTestRequest) {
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

        if (mDebug) {
            Log.d(TAG, "Load, adFormat: " + adFormat + ", adUnitId: " + adUnitId + ", isTestDevice: " + isTestRequest);
        }
        AdvertisementManager.getInstance().Load(advertisementType, adFormat, adUnitId, GetRewardedVideoListener(adUnitId), isTestRequest);
    }

    /**
     * Returns false for an empty format or unit id without asking the manager; otherwise it
     * returns the manager's answer unchanged.
     */
    public static boolean IsLoaded(String advertisementType, String adFormat, String adUnitId) {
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
        return AdvertisementManager.getInstance().IsLoaded(advertisementType, adFormat, adUnitId);
    }

    /**
     * Drops the call on an empty format or unit id, otherwise delegates. Show passes no listener
     * of its own; it relies on whatever the manager associated with the unit.
     */
    public static void Show(String advertisementType, String adFormat, String adUnitId) {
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

        AdvertisementManager.getInstance().Show(advertisementType, adFormat, adUnitId);
    }

    /**
     * Resume, Pause and Destroy forward lifecycle calls unchanged. None of them clears the
     * listener cache, the callback name or the stored activity.
     */
    public static void Resume() {
        AdvertisementManager.getInstance().Resume();
    }

    public static void Pause() {
        AdvertisementManager.getInstance().Pause();
    }

    public static void Destroy() {
        AdvertisementManager.getInstance().Destroy();
    }

    /**
     * Logs the request code, result code and intent in debug mode, then forwards them unchanged to
     * the manager.
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mDebug) {
            Log.d(TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
        }
        AdvertisementManager.getInstance().OnActivityResult(requestCode, resultCode, data);
    }
}
