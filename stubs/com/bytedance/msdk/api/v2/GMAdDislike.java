// Stand-in for the ad mediation SDK's dislike dialog: it opens and is closed without a choice.
package com.bytedance.msdk.api.v2;

import android.app.Activity;

import com.bytedance.msdk.api.TTDislikeCallback;

import standin.ads.AdStandIn;

/**
 * Shows no dialog: for a live activity it posts onShow then onCancel to each callback set, never a
 * choice or refusal.
 */
public class GMAdDislike {
    private final Activity activity;
    private GMDislikeCallback callback;
    private TTDislikeCallback ttCallback;

    public GMAdDislike(Activity activity) {
        this.activity = activity;
    }

    public void setDislikeCallback(GMDislikeCallback callback) {
        this.callback = callback;
    }

    public void setDislikeCallback(TTDislikeCallback callback) {
        this.ttCallback = callback;
    }

    public void showDislikeDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AdStandIn.post(() -> {
            if (callback != null) {
                callback.onShow();
                callback.onCancel();
            }
            if (ttCallback != null) {
                ttCallback.onShow();
                ttCallback.onCancel();
            }
        });
    }
}
