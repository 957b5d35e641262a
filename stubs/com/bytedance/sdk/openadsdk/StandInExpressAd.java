// Stand-in for the ad network SDK's filled banner it renders itself: a text view with the ad's title.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import standin.ads.AdStandIn;

class StandInExpressAd implements TTNativeExpressAd {
    private final TextView view;
    private final float width;
    private final float height;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private int slideIntervalMillis;
    private boolean destroyed;

    StandInExpressAd(Context context, AdSlot slot) {
        view = new TextView(context);
        view.setText(AdStandIn.titleFor(slot.getCodeId()));
        width = slot.getExpressViewAcceptedWidth() > 0 ? slot.getExpressViewAcceptedWidth() : AdStandIn.width;
        height = slot.getExpressViewAcceptedHeight() > 0 ? slot.getExpressViewAcceptedHeight() : AdStandIn.height;
        view.setOnClickListener(v -> {
            if (listener != null && !destroyed) {
                listener.onAdClicked(v, 0);
            }
        });
    }

    @Override
    public View getExpressAdView() {
        return view;
    }

    /** Renders at once and reports the ad shown. */
    @Override
    public void render() {
        ExpressAdInteractionListener l = listener;
        if (l == null || destroyed) {
            return;
        }
        AdStandIn.post(() -> {
            // Rendering always succeeds in this stub, unlike the ad SDK, which can report
            // onRenderFail instead.
            l.onRenderSuccess(view, width, height);
            l.onAdShow(view, 0);
        });
    }

    @Override
    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public void setSlideIntervalTime(int millis) {
        // The interval is stored but nothing rotates here, unlike the ad SDK's carousel banner.
        slideIntervalMillis = millis;
    }

    /** Kept for the dislike dialog; the stand-in banner has no dislike button of its own. */
    @Override
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener l) {
        if (l != null) {
            AdStandIn.post(l::onIdle);
        }
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
