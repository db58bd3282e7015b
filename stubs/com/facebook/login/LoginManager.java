// Stand-in for the Facebook login SDK (a sign-in service, not rebuilt): only what ShareFacebook calls.
// login opens the login screen for a result; the screen answers through the activity's
// onActivityResult, handed on to the CallbackManager. An OK result that carries an access token
// and a user id is a success, a cancelled one a cancel, and anything else an error. With no app id
// set, a login is refused at once.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.login.LOGIN";
    public static final String EXTRA_APPLICATION_ID = "application_id";
    public static final String EXTRA_PERMISSIONS = "permissions";
    public static final String EXTRA_ACCESS_TOKEN = "access_token";
    public static final String EXTRA_USER_ID = "user_id";
    public static final int REQUEST_CODE = 0xface;

    private static LoginManager sInstance;

    public static LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            String token = data == null ? null : data.getStringExtra(EXTRA_ACCESS_TOKEN);
            String userId = data == null ? null : data.getStringExtra(EXTRA_USER_ID);
            if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else if (resultCode != Activity.RESULT_OK || TextUtils.isEmpty(token) || TextUtils.isEmpty(userId)) {
                callback.onError(new FacebookException("Login failed, result code " + resultCode));
            } else {
                callback.onSuccess(new LoginResult(new AccessToken(token, userId)));
            }
            return true;
        });
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        if (TextUtils.isEmpty(FacebookSdk.getApplicationId())) {
            throw new FacebookException("A valid Facebook app id must be set");
        }
        Intent intent = new Intent(ACTION_LOGIN)
                .putExtra(EXTRA_APPLICATION_ID, FacebookSdk.getApplicationId())
                .putStringArrayListExtra(EXTRA_PERMISSIONS, new ArrayList<>(permissions));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /** The stand-in keeps no session beyond the LoginResult it handed out. */
    public void logOut() {
    }
}
