/*
 * Bridges Unity to a Facebook helper. InitFacebook creates one ShareFacebook with the app id and
 * permissions, and the other static calls forward to it or do nothing while it is null. Login
 * results go back to Unity as __FB_LoginSuccess or __FB_LoginFailed messages on the object named
 * by SetFacebookCallback. Every method catches Throwable, so failures show up only as logs when
 * Utile.isDebug() is on, and reads fall back to an empty string.
 */
package com.privotix.unityplugin;

import android.app.Activity;
import android.content.Intent;

import com.lanrevo.sdk.Utile;
import com.lanrevo.sdk.facebook.ShareFacebook;
import com.unity3d.player.UnityPlayer;

public class FacebookManager
{
	private static final String TAG = "FaceBookManager";
	/**
	 * Null until an InitFacebook call gets past configDeveloperInfo; after that it is never
	 * replaced.
	 */
	private static ShareFacebook staticFacebook = null;
	private static String mGameObjectName = null;

	/**
	 * 初始化
	 * @param activity
	 * @param applicationID - 給Facebook的Applicatin ID
	 * @param permission - Facebook對於該app的權限
	 */
	public static void InitFacebook(Activity activity, String applicationID, String permission)
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "InitFacebook, appID: " + applicationID + ", permission: " + permission);
			}

			// A second call keeps the first instance and ignores the new id and permission,
			// logging only when debug is on.
			if (staticFacebook == null)
			{
				// 初始化ShareFacebook
				ShareFacebook facebook = new ShareFacebook(activity);

				// 配置Developer info
				facebook.configDeveloperInfo(applicationID, permission);
				staticFacebook = facebook;
			}
			else
			{
				if (Utile.isDebug())
				{
					Utile.LogError(TAG, "InitFacebook, error: Twice");
				}
			}
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				// If configDeveloperInfo throws, staticFacebook stays null, so a later InitFacebook
				// tries again.
				Utile.LogError(TAG, "InitFacebook, error: " + throwable.toString());
			}
		}
	}

	/**
	 * 接收Facebook的callback名稱
	 * @param gameObjectName
	 */
	public static void SetFacebookCallback(String gameObjectName)
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "SetFacebookCallback, gameObjectName: " + gameObjectName);
			}

			mGameObjectName = gameObjectName;
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "SetFacebookCallback, error: " + throwable.toString());
			}
		}
	}

	/**
	 * Facebook取得某值
	 * @param key - 某值的key
	 * @return 回傳value,皆為String
	 */
	public static String GetFaceBookValue(String key)
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "GetFaceBookValue, key: " + key);
			}

			// Before init, and on any exception, the caller gets "" rather than null.
			if (staticFacebook == null)
			{
				if (Utile.isDebug())
				{
					Utile.LogError(TAG, "GetFaceBookValue, error: staticFacebook is null");
				}

				return "";
			}

			// 取得某值
			return staticFacebook.getValue(key);
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "GetFaceBookValue, error: " + throwable.toString());
			}

			return "";
		}
	}

	/**
	 * 呼叫Facebook的onActivityResult
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	public static void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "onActivityResult, requestCode: " + requestCode + ", resultCode: " + resultCode);
			}

			// Results that arrive before init are dropped, leaving only the debug log line above.
			if (staticFacebook != null)
			{
				staticFacebook.onActivityResult(requestCode, resultCode, data);
			}
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "onActivityResult, error: " + throwable.toString());
			}
		}
	}

	/**
	 * Facebook登入
	 */
	public static void FacebookLogin()
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "FacebookLogin");
			}

			if (staticFacebook == null)
			{
				if (Utile.isDebug())
				{
					Utile.LogError(TAG, "FacebookLogin, error: staticFacebook is null");
				}

				return;
			}

			// Facebook登入
			staticFacebook.login(new ShareFacebook.LoginCallback()
			{
				@Override
				public void onLoginSuccess()
				{
					if (mGameObjectName == null || mGameObjectName.isEmpty())
					{
						return;
					}

					// Success sends an empty string as its payload.
					UnityPlayer.UnitySendMessage(mGameObjectName, "__FB_LoginSuccess", "");
				}

				@Override
				public void onLoginFailed(String value)
				{
					if (mGameObjectName == null || mGameObjectName.isEmpty())
					{
						return;
					}

					UnityPlayer.UnitySendMessage(mGameObjectName, "__FB_LoginFailed", value);
				}
			});
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "FacebookLogin, error: " + throwable.toString());
			}

			// If login throws after init, the throwable text is passed to sendLoginFailed, so the
			// error goes back through the instance instead of only being logged.
			if (staticFacebook != null)
			{
				staticFacebook.sendLoginFailed(throwable.toString());
			}
		}
	}

	/**
	 * Facebook登出
	 */
	public static void FacebookLogout()
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "FacebookLogout");
			}

			if (staticFacebook == null)
			{
				if (Utile.isDebug())
				{
					Utile.LogError(TAG, "FacebookLogout, error: staticFacebook is null");
				}

				return;
			}

			staticFacebook.logout();
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "FacebookLogout, error: " + throwable.toString());
			}
		}
	}

	/**
	 * 設定Facebook picture
	 *
	 * @param size
	 */
	public static void SetFacebookPicture(String size)
	{
		try
		{
			if (Utile.isDebug())
			{
				Utile.LogDebug(TAG, "SetFacebookPicture");
			}

			if (staticFacebook == null)
			{
				if (Utile.isDebug())
				{
					Utile.LogError(TAG, "FacebookLogout, error: staticFacebook is null");
				}

				return;
			}

			// A null or empty size is ignored without any log line.
			if (size == null || size.isEmpty())
			{
				return;
			}

			staticFacebook.setPicture(size);
		}
		catch (Throwable throwable)
		{
			if (Utile.isDebug())
			{
				Utile.LogError(TAG, "SetFacebookPicture, error: " + throwable.toString());
			}
		}
	}
}
