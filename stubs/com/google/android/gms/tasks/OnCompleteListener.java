// Stand-in for Firebase (its servers are not rebuilt): only what the plug-in calls.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
