/*
 * Holds a process-wide weak reference to the current Activity and uses it to run work on the UI
 * thread and show toasts. setCurrentActivity must be called before toasts or off-thread tasks can
 * reach the UI. runTaskOnUIThread runs the task inline when already on the main thread and posts
 * it through that activity otherwise. When no activity is alive, it falls back to a new background
 * thread instead.
 */
package com.lanrevo.sdk.tools;

import android.app.Activity;
import android.os.Looper;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ActivityUtil {

    private static ActivityUtil mInstance = new ActivityUtil();
    /**
     * Weak, so keeping it here does not stop a finished Activity from being garbage-collected;
     * once it is, getCurrentActivity returns null.
     */
    private WeakReference<Activity> sCurrentActivityWeakRef;

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        return mInstance;
    }

    public void setCurrentActivity(Activity currentActivity) {
        sCurrentActivityWeakRef = new WeakReference<Activity>(currentActivity);
    }

    public Activity getCurrentActivity() {
        if (null != sCurrentActivityWeakRef && null != sCurrentActivityWeakRef.get()) {
            return sCurrentActivityWeakRef.get();
        }
        return null;
    }

    public static void runTaskOnUIThread(Runnable task) {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            task.run();
        } else {
            Activity activity = ActivityUtil.getInstance().getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(task);
            } else {
                // Reached off the main thread with no live activity; the task then runs on this
                // new thread, not on the UI thread.
                Thread thread = new Thread(task);
                thread.start();
            }
        }
    }

    public void ShowToast(final String sContent) {
        runTaskOnUIThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The activity is looked up when the task runs, not when ShowToast is called,
                    // and any Throwable is swallowed so the caller never sees a failure.
                    Toast.makeText(getInstance().getCurrentActivity(), sContent, Toast.LENGTH_LONG).show();
                } catch (Throwable ignored) {

                }
            }
        });
    }
}
