package com.lanrevo.sdk.facebook;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Facebook login for one activity. After a successful login getValue answers "UserId" and
 * "AccessToken", and "Picture" once setPicture has been called; logout clears them.
 */
public class ShareFacebook {
    public interface LoginCallback {
        void onLoginSuccess();
        void onLoginFailed(String value);
    }

    private final Activity mActivity;
    private final CallbackManager mCallbackManager = CallbackManager.Factory.create();
    private final List<String> mPermissions = new ArrayList<String>();
    private final HashMap<String, String> mValues = new HashMap<String, String>();
    private LoginCallback mLoginCallback = null;

    public ShareFacebook(Activity activity) {
        mActivity = activity;
    }

    /**
     * permission is the read permissions, comma separated, for example "public_profile,email".
     */
    public void configDeveloperInfo(String appId, String permission) {
        FacebookSdk.setApplicationId(appId);
        mPermissions.clear();
        if (permission != null) {
            for (String item : permission.split(",")) {
                if (!item.trim().isEmpty()) {
                    mPermissions.add(item.trim());
                }
            }
        }
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                mValues.put("UserId", accessToken.getUserId());
                mValues.put("AccessToken", accessToken.getToken());
                if (mLoginCallback != null) {
                    mLoginCallback.onLoginSuccess();
                }
            }

            @Override
            public void onCancel() {
                sendLoginFailed("cancel");
            }

            @Override
            public void onError(FacebookException error) {
                sendLoginFailed(error.toString());
            }
        });
    }

    /**
     * The callback is kept first, so a login the SDK refuses can still be reported through
     * sendLoginFailed.
     */
    public void login(LoginCallback callback) {
        mLoginCallback = callback;
        LoginManager.getInstance().logInWithReadPermissions(mActivity, mPermissions);
    }

    public void sendLoginFailed(String reason) {
        if (mLoginCallback != null) {
            mLoginCallback.onLoginFailed(reason);
        }
    }

    public void logout() {
        LoginManager.getInstance().logOut();
        mValues.clear();
    }

    public String getValue(String key) {
        String value = mValues.get(key);
        return value == null ? "" : value;
    }

    /**
     * size is a picture type of the Graph API: small, normal, large or square. Needs a logged-in
     * user.
     */
    public void setPicture(String size) {
        String userId = getValue("UserId");
        if (!userId.isEmpty()) {
            mValues.put("Picture", "https://graph.facebook.com/" + userId + "/picture?type=" + size);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
