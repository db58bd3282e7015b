// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): only what AdMob calls.
// There is no ad server: a load for an empty ad unit fails as an invalid request, any other load
// succeeds, and a shown ad plays through to its reward of 1 "reward". Events arrive on the main
// thread, as the SDK's do.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {
    private static final String TAG = "RewardedVideoAd";
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        final RewardedVideoAdListener listener = mListener;
        mLoaded = false;
        if (TextUtils.isEmpty(adUnitId)) {
            post(() -> listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST));
            return;
        }
        post(() -> {
            mLoaded = true;
            listener.onRewardedVideoAdLoaded();
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        final RewardedVideoAdListener listener = mListener;
        post(() -> {
            listener.onRewardedVideoAdOpened();
            listener.onRewardedVideoStarted();
            listener.onRewarded(new RewardItem("reward", 1));
            listener.onRewardedVideoAdClosed();
        });
    }

    public void resume(Context context) {
        Log.d(TAG, "resume");
    }

    public void pause(Context context) {
        Log.d(TAG, "pause");
    }

    public void destroy(Context context) {
        Log.d(TAG, "destroy");
        mLoaded = false;
        mListener = null;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
