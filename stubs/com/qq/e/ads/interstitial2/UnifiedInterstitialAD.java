// Stand-in for the GDT ad SDK's full-screen interstitial: loads from the stand-in setting, plays at once.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;
    private UnifiedInterstitialMediaListener mediaListener;
    private VideoOption videoOption;
    private boolean loaded;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void setMediaListener(UnifiedInterstitialMediaListener listener) {
        mediaListener = listener;
    }

    public void setVideoOption(VideoOption option) {
        videoOption = option;
    }

    public void loadFullScreenAD() {
        AdStandIn.post(() -> {
            if (listener == null) {
                return;
            }
            if (AdStandIn.noFill) {
                listener.onNoAD(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                return;
            }
            loaded = true;
            listener.onADReceive();
            listener.onRenderSuccess();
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

    /** Drops the loaded ad and its media listener; a later show does nothing. */
    public void destroy() {
        loaded = false;
        mediaListener = null;
    }

    public void showFullScreenAD(Activity activity) {
        if (!loaded || listener == null) {
            return;
        }
        loaded = false;
        UnifiedInterstitialMediaListener media = mediaListener;
        AdStandIn.play(() -> {
            listener.onADOpened();
            listener.onADExposure();
            if (media != null) {
                media.onVideoStart();
            }
        }, media == null ? null : media::onVideoComplete, null, listener::onADClosed);
    }
}
