package com.privotix.unityplugin;

/**
 * Told by MyFirebaseInstanceIdService when the push token is refreshed.
 */
public interface IFirebaseTokenRefreshedCallback {
    void onNotify();
}
