// Stand-in for the ad mediation SDK's splash ad: loads from the stand-in setting, shows its title, then dismisses.
package com.bytedance.msdk.api.v2.ad.splash;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.adapter.pangle.PangleNetworkRequestInfo;
import com.bytedance.msdk.api.v2.slot.GMAdSlotSplash;
import com.bytedance.msdk.base.FullScreenAd;

import standin.ads.AdStandIn;

public class GMSplashAd extends FullScreenAd {
    private GMSplashAdListener listener;

    public GMSplashAd(Activity activity, String adUnitId) {
        super(activity, adUnitId);
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(GMAdSlotSplash slot, PangleNetworkRequestInfo fallback, GMSplashAdLoadCallback callback) {
        requestAd(ad -> callback.onSplashAdLoadSuccess(), null, callback::onSplashAdLoadFail);
    }

    /** Puts the ad into the container; a click on it reports a click, and the ad then dismisses. */
    public void showAd(ViewGroup container) {
        GMSplashAdListener l = listener;
        if (container == null || !startShow()) {
            if (l != null) {
                AdStandIn.post(() -> l.onAdShowFail(notReady()));
            }
            return;
        }
        TextView view = new TextView(container.getContext());
        view.setText(loaded.title);
        view.setOnClickListener(v -> {
            if (l != null) {
                l.onAdClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (l != null) {
            AdStandIn.play(l::onAdShow, null, null, l::onAdDismiss);
        }
    }
}
