// Stand-in for the ad mediation SDK's base of a custom ad network adapter: keeps what the adapter reported.
package com.bytedance.msdk.api.v2.ad.custom;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public abstract class GMCustomBaseAdapter {
    /** Bidding type the slot is configured with: 1 = bidding, 0 = waterfall. */
    private int biddingType;
    private volatile GMCustomAdError loadError;
    private volatile boolean loaded;
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    public int getBiddingType() {
        return biddingType;
    }


    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        events.add(win ? "bid_win" : "bid_lose");
    }

    protected void onLoaded() {
        loaded = true;
        loadError = null;
    }

    public final void callLoadFail(GMCustomAdError error) {
        loaded = false;
        loadError = error;
    }

    protected final void callEvent(String event) {
        events.add(event);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public GMCustomAdError getLoadError() {
        return loadError;
    }


    public void onPause() {
        events.add("pause");
    }

    public void onResume() {
        events.add("resume");
    }

    public void onDestroy() {
        events.add("destroy");
    }
}
