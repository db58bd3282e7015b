// Stand-in for Facebook Audience Network (an ad service, not rebuilt): only what the plug-in uses.
// There is no ad server: a placement id is "<app id>_<placement>", one without the underscore gets
// no fill, any other load succeeds, a loaded ad expires after an hour, and a shown ad plays
// through. Events arrive on the main thread, as the SDK's do.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class RewardedVideoAd implements Ad {
    private static final long VALID_MILLIS = 60 * 60 * 1000;

    private final String mPlacementId;
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;
    private long mLoadedAt;

    public RewardedVideoAd(Context context, String placementId) {
        mPlacementId = placementId;
    }

    public void setAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    public void loadAd() {
        final RewardedVideoAdListener listener = mListener;
        if (listener == null) {
            return;
        }
        if (!mPlacementId.contains("_")) {
            post(() -> listener.onError(this, new AdError(AdError.NO_FILL_ERROR_CODE, "No fill")));
            return;
        }
        post(() -> {
            mLoaded = true;
            mLoadedAt = SystemClock.elapsedRealtime();
            listener.onAdLoaded(this);
        });
    }

    public boolean isAdLoaded() {
        return mLoaded;
    }

    public boolean isAdInvalidated() {
        return mLoaded && SystemClock.elapsedRealtime() - mLoadedAt >= VALID_MILLIS;
    }

    public boolean show() {
        final RewardedVideoAdListener listener = mListener;
        if (!mLoaded || listener == null) {
            return false;
        }
        mLoaded = false;
        post(() -> {
            listener.onLoggingImpression(this);
            listener.onRewardedVideoCompleted();
            listener.onRewardedVideoClosed();
        });
        return true;
    }

    public void destroy() {
        mListener = null;
        mLoaded = false;
    }

    private static void post(Runnable event) {
        new Handler(Looper.getMainLooper()).post(event);
    }
}
