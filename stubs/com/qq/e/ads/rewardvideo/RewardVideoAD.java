// Stand-in for the GDT ad SDK's rewarded video: loads from the stand-in setting, plays and rewards at once.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.util.AdError;

import java.util.Collections;

import standin.ads.AdStandIn;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean loaded;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.noFill) {
                listener.onError(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                return;
            }
            loaded = true;
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    public boolean isValid() {
        return loaded;
    }

    /** Price of the loaded ad in cents, from the stand-in setting. */
    public int getECPM() {
        return (int) AdStandIn.ecpm;
    }

    public void showAD(Activity activity) {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        AdStandIn.play(() -> {
            listener.onADShow();
            listener.onADExpose();
        }, listener::onVideoComplete, () -> listener.onReward(Collections.emptyMap()), listener::onADClose);
    }
}
