// Stand-in for the GDT ad SDK's banner view: shows the stand-in ad's title, or answers "no fill".
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import standin.ads.AdStandIn;

public class UnifiedBannerView extends FrameLayout {
    private final String posId;
    private final UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean destroyed;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.posId = posId;
        this.listener = listener;
        setOnClickListener(v -> {
            if (!destroyed && this.listener != null) {
                this.listener.onADClicked();
            }
        });
    }

    /**
     * The SDK reloads the banner on this interval; this stub only stores the value and never
     * reloads on a timer.
     */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public int getRefresh() {
        return refreshSeconds;
    }

    public void loadAD() {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.noFill) {
                if (listener != null) {
                    listener.onNoAD(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                }
                return;
            }
            removeAllViews();
            TextView title = new TextView(getContext());
            title.setText(AdStandIn.titleFor(posId));
            addView(title);
            if (listener != null) {
                listener.onADReceive();
                listener.onADExposure();
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
