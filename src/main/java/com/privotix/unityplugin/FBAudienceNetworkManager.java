/*
 * Bridges a Unity game to a rewarded-video ad SDK singleton. Static methods called from Unity pass
 * format and placement strings to ShareFBAudienceNetwork, and SDK events come back as
 * UnitySendMessage calls carrying a small JSON string. Init must run before the ad methods,
 * because each of them does nothing or returns false while mInstance is null. SetCallback names
 * the receiving game object. The listeners read that name when an event fires, not when Load runs,
 * so it can be set or changed after loading. mDebug only controls logging.
 */
package com.privotix.unityplugin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.lanrevo.sdk.advertisement.AdvertisementType;
import com.lanrevo.sdk.advertisement.IRewardedVideoListener;
import com.lanrevo.sdk.advertisement.ShareFBAudienceNetwork;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FBAudienceNetworkManager
{
	private static final String TAG = "FBAudienceNetworkManager";
	private static boolean mDebug = false;		// 是否開啟除錯
	/**
	 * Unity game object that receives ad events; while it is null or empty, every forwarding
	 * callback returns without sending anything.
	 */
	private static String mGameObjectName = null;

	/**
	 * Set by Init and read by every ad method; it stays null until Init has fetched the SDK
	 * singleton.
	 */
	private static ShareFBAudienceNetwork mInstance = null;

	/**
	 * 設定是否開啟除錯
	 * @param debug - 是否開啟除錯true/false
	 */
	public static void SetDebug(boolean debug)
	{
		mDebug = debug;
		// Goes straight to getInstance rather than mInstance, so the SDK's debug flag can be set
		// before Init has run.
		ShareFBAudienceNetwork.getInstance().setDebug(debug);
	}

	/**
	 * 設定Callback name
	 * @param gameObjectName - 接收Callback訊息的game object name
	 */
	public static void SetCallback(String gameObjectName)
	{
		mGameObjectName = gameObjectName;
	}

	/**
	 * 初始化FBAudienceNetwork
	 */
	public static void Init(Activity activity)
	{
		try
		{
			// mInstance is assigned before init runs, so if init throws it is already non-null and
			// later calls still reach the SDK; the failure is only logged, and only when debug is
			// on.
			mInstance = ShareFBAudienceNetwork.getInstance();
			mInstance.init(activity, "");
		}
		catch (Throwable throwable)
		{
			if (mDebug)
			{
				Log.e(TAG, "InitFBAudienceNetwork, error: " + throwable.toString());
			}
		}
	}

	/**
	 * 取得IRewardedVideoListener
	 *
	 * @return 回傳IRewardedVideoListener物件
	 */
	private static IRewardedVideoListener GetNewRewardedVideoListener()
	{
		// Each Load gets a fresh anonymous listener, but all of them share mGameObjectName and
		// mDebug through the static fields, so changing either affects listeners already handed
		// out.
		return new IRewardedVideoListener()
		{
			@Override
			public void onRewardedVideoStarted(AdvertisementType adType, String adUnitId)
			{
				// Without a target object there is nowhere to send, so the event is dropped before
				// any JSON is built.
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);

				String msg = "";

				try
				{
					// For adUnitId "abc" this yields {"adUnitId":"abc"}; if building it throws,
					// msg stays "" and that empty string is still sent below.
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewardedVideoStarted, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewardedVideoStarted, msg: " + msg);
				}

				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoStarted", msg);
			}

			@Override
			public void onRewardedVideoAdOpened(AdvertisementType adType, String adUnitId)
			{
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);

				String msg = "";

				try
				{
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewardedVideoAdOpened, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewardedVideoAdOpened, msg: " + msg);
				}

				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdOpened", msg);
			}

			@Override
			public void onRewardedVideoAdLoaded(AdvertisementType adType, String adUnitId)
			{
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);

				String msg = "";

				try
				{
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewardedVideoAdLoaded, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewardedVideoAdLoaded, msg: " + msg);
				}

				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdLoaded", msg);
			}

			@Override
			public void onRewardedVideoAdFailedToLoad(AdvertisementType adType, String adUnitId, int errorCode, String errorReason)
			{
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				// The failure payload adds the SDK's error code and reason next to adUnitId, so
				// Unity gets three keys instead of one.
				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);
				parameter.put("errorCode", errorCode);
				parameter.put("errorReason", errorReason);

				String msg = "";

				try
				{
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewardedVideoAdFailedToLoad, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewardedVideoAdFailedToLoad, msg: " + msg);
				}

				// A load failure is reported under the Error method name, so the Unity side
				// listens for OnAdMobRewardedVideoAdError rather than a FailedToLoad message.
				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdError", msg);
			}

			// Click and left-application events are not forwarded to Unity at all.
			@Override
			public void onRewardedVideoClicked(AdvertisementType adType, String adUnitId)
			{
			}

			@Override
			public void onRewardedVideoAdLeftApplication(AdvertisementType adType, String adUnitId)
			{
			}

			@Override
			public void onRewardedVideoAdClosed(AdvertisementType adType, String adUnitId)
			{
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);

				String msg = "";

				try
				{
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewardedVideoAdClosed, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewardedVideoAdClosed, msg: " + msg);
				}

				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdClosed", msg);
			}

			@Override
			public void onRewarded(AdvertisementType adType, String adUnitId, String type, int amount)
			{
				if (mGameObjectName == null || mGameObjectName.isEmpty())
				{
					return;
				}

				Map<String, Object> parameter = new HashMap<String, Object>();
				parameter.put("adUnitId", adUnitId);

				String msg = "";

				try
				{
					msg = new JSONObject(parameter).toString();
				}
				catch (Throwable throwable)
				{
					if (mDebug)
					{
						Log.e(TAG, "onRewarded, Throwable: " + throwable.toString());
					}
				}

				if (mDebug)
				{
					Log.d(TAG, "onRewarded, msg: " + msg);
				}

				// A reward is reported to Unity as Completed, and the message carries only
				// adUnitId.
				UnityPlayer.UnitySendMessage(mGameObjectName, "OnAdMobRewardedVideoAdCompleted", msg);
			}
		};
	}

	/**
	 * 檢查該實例廣告是否可用
	 *
	 * @param adFormat 廣告的類型
	 * @return 如果廣告可用則回傳true，否則回傳false
	 */
	public static boolean IsAvailable(String adFormat)
	{
		// Unlike the other checks, the instance is tested before the argument here, which only
		// changes which error gets logged.
		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "IsAvailable, mInstance is null");
			}
			return false;
		}

		if (TextUtils.isEmpty(adFormat))
		{
			if (mDebug)
			{
				Log.e(TAG, "IsAvailable, adFormat is null or empty");
			}
			return false;
		}

		return mInstance.isAvailable(adFormat);
	}

	/**
	 * load廣告
	 *
	 * @param adFormat 廣告的類型
	 * @param placementId 廣告id
	 */
	public static void Load(String adFormat, String placementId)
	{
		if (TextUtils.isEmpty(adFormat))
		{
			if (mDebug)
			{
				Log.e(TAG, "Load, adFormat is null or empty");
			}
			return;
		}

		if (TextUtils.isEmpty(placementId))
		{
			if (mDebug)
			{
				Log.e(TAG, "Load, adUnitId is null or empty");
			}
			return;
		}

		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "Load, mInstance is null");
			}
			return;
		}

		if (mDebug)
		{
			Log.d(TAG, "Load, adFormat: " + adFormat);
		}

		// A new listener is made for each load and handed to the SDK together with the placement,
		// so that load's events can reach Unity.
		IRewardedVideoListener listener = GetNewRewardedVideoListener();
		mInstance.load(adFormat, placementId, listener, false);
	}

	/**
	 * 檢查該實例廣告是否已經loaded
	 *
	 * @param adFormat 廣告的類型
	 * @param placementId 廣告id
	 * @return 回傳結果true/false
	 */
	public static boolean IsLoaded(String adFormat, String placementId)
	{
		if (TextUtils.isEmpty(adFormat))
		{
			if (mDebug)
			{
				Log.e(TAG, "IsLoaded, adFormat is null or empty");
			}
			return false;
		}

		if (TextUtils.isEmpty(placementId))
		{
			if (mDebug)
			{
				Log.e(TAG, "IsLoaded, adUnitId is null or empty");
			}
			return false;
		}

		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "IsLoaded, mInstance is null");
			}
			return false;
		}

		// Empty arguments and a missing instance also give false, so a false result can mean not
		// loaded or not initialized.
		return mInstance.isLoaded(adFormat, placementId);
	}

	/**
	 * 顯示廣告
	 *
	 * @param adFormat 廣告的類型
	 * @param placementId 廣告id
	 */
	public static void Show(String adFormat, String placementId)
	{
		if (TextUtils.isEmpty(adFormat))
		{
			if (mDebug)
			{
				Log.e(TAG, "Show, adFormat is null or empty");
			}
			return;
		}

		if (TextUtils.isEmpty(placementId))
		{
			if (mDebug)
			{
				Log.e(TAG, "Show, adUnitId is null or empty");
			}
			return;
		}

		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "Show, mInstance is null");
			}
			return;
		}

		// Show registers no listener of its own; it only passes the format and placement on.
		mInstance.show(adFormat, placementId);
	}

	/**
	 * 檢查該實例廣告是否已經失效
	 *
	 * @param adFormat 廣告的類型
	 * @param placementId 廣告id
	 * @return 回傳結果true/false
	 */
	public static boolean IsAdInvalidated(String adFormat, String placementId)
	{
		if (TextUtils.isEmpty(adFormat))
		{
			if (mDebug)
			{
				Log.e(TAG, "IsAdInvalidated, adFormat is null or empty");
			}
			return false;
		}

		if (TextUtils.isEmpty(placementId))
		{
			if (mDebug)
			{
				Log.e(TAG, "IsAdInvalidated, adUnitId is null or empty");
			}
			return false;
		}

		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "IsAdInvalidated, mInstance is null");
			}
			return false;
		}

		// Bad arguments or a missing instance return false here too, the same as a still-valid ad.
		return mInstance.isAdInvalidated(adFormat, placementId);
	}

	/**
	 * 銷毀實例廣告
	 *
	 * @param placementId 廣告id
	 */
	public static void Destroy(String placementId)
	{
		if (TextUtils.isEmpty(placementId))
		{
			if (mDebug)
			{
				Log.e(TAG, "Destroy, adUnitId is null or empty");
			}
			return;
		}

		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "Destroy, mInstance is null");
			}
			return;
		}

		// Destroy needs only the placement id, not the ad format.
		mInstance.destroy(placementId);
	}

	/**
	 * 銷毀所有實例廣告
	 */
	public static void DestroyAllAdInstance()
	{
		if (mInstance == null)
		{
			if (mDebug)
			{
				Log.e(TAG, "DestroyAllAdInstance, mInstance is null");
			}
			return;
		}

		// mInstance itself stays set afterwards, so Load can be called again without another Init.
		mInstance.destroyAll();
	}
}
