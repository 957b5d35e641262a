// Stand-in for the ad mediation SDK's full-screen ad (rewarded, full video, interstitial): one load, one play.
package com.bytedance.msdk.base;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;

import java.util.ArrayList;
import java.util.List;

import standin.ads.AdStandIn;

public abstract class FullScreenAd {
    protected final Context context;
    protected final String adUnitId;
    protected TTBaseAd loaded;
    private boolean shown;
    private boolean destroyed;

    protected FullScreenAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    /** Answers later: "no fill" when the setting says so, else loaded and then cached. */
    protected void requestAd(Loaded onLoaded, Runnable onCached, Failed onFail) {
        AdStandIn.post(() -> {
            if (destroyed) {
                return;
            }
            if (AdStandIn.noFill) {
                if (onFail != null) {
                    onFail.fail(new AdError(AdStandIn.NO_FILL_CODE, AdStandIn.NO_FILL_MSG));
                }
                return;
            }
            loaded = new TTBaseAd(adUnitId, 0, 0);
            shown = false;
            onLoaded.loaded(loaded);
            if (onCached != null) {
                onCached.run();
            }
        });
    }

    /** Marks the ad as played; false when there is none to play (not loaded, played or destroyed). */
    protected boolean startShow() {
        if (loaded == null || shown || destroyed) {
            return false;
        }
        shown = true;
        return true;
    }

    protected static AdError notReady() {
        return new AdError(AdStandIn.NO_FILL_CODE, "ad not ready");
    }

    public boolean isReady() {
        return loaded != null && !shown && !destroyed;
    }

    public int getAdNetworkPlatformId() {
        return loaded == null ? -1 : loaded.platformId;
    }

    public String getAdNetworkRitId() {
        return loaded == null ? null : loaded.adUnitId;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return loaded == null ? null : loaded.ecpmInfo();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return shown ? loaded.ecpmInfo() : null;
    }

    /** The load answers this ad got; the stand-in network answers once. */
    public List<GMAdEcpmInfo> getAdLoadInfoList() {
        List<GMAdEcpmInfo> list = new ArrayList<>();
        if (loaded != null) {
            list.add(loaded.ecpmInfo());
        }
        return list;
    }

    /** The ads held ready to show: the loaded one until it is shown or destroyed. */
    public List<GMAdEcpmInfo> getCacheList() {
        List<GMAdEcpmInfo> list = new ArrayList<>();
        if (isReady()) {
            list.add(loaded.ecpmInfo());
        }
        return list;
    }

    public void destroy() {
        destroyed = true;
    }

    protected interface Loaded {
        void loaded(TTBaseAd ad);
    }

    protected interface Failed {
        void fail(AdError error);
    }
}
