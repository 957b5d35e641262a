package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import com.bd.ad.v.game.center.ad.custom.mmy.model.AdnLoadError;
import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;

/**
 * What every ad network adapter of the in-app mediation shares: its rit, its load listener, its
 * bid price and the bid outcome.
 */
public abstract class AdnAdapter {
    protected String mAdnRit;
    protected AdLoadListener mLoadListener;
    private double biddingPrice;
    private volatile boolean videoCached;

    public abstract String getAdnId();

    public String getAdnRit() {
        return mAdnRit;
    }

    public void setLoadListener(AdLoadListener listener) {
        mLoadListener = listener;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    protected void setBiddingPrice(double price) {
        biddingPrice = Math.max(price, 0);
    }

    public boolean isVideoCached() {
        return videoCached;
    }

    public void setVideoCached(boolean cached) {
        videoCached = cached;
    }

    /** Logs whether this network's ad won the bid. */
    public void receiveBidResult(boolean win, double winnerPrice, int loseReason, Map<String, Object> extra) {
        VLog.i(getClass().getSimpleName(), "bid " + (win ? "won" : "lost, reason " + loseReason) + ", price " + winnerPrice);
    }

    protected void callLoadSuccess() {
        if (mLoadListener != null) {
            mLoadListener.onAdLoaded();
        }
    }

    protected void callLoadFail(AdnLoadError error) {
        if (mLoadListener != null) {
            mLoadListener.onAdFailed(error);
        }
    }

    protected void callVideoCached() {
        if (mLoadListener != null) {
            mLoadListener.onAdVideoCache();
        }
    }

    public void onPause() {
        VLog.i(getClass().getSimpleName(), "onPause " + mAdnRit);
    }

    public void onResume() {
        VLog.i(getClass().getSimpleName(), "onResume " + mAdnRit);
    }

    /** Drops the listener, so a destroyed adapter reports nothing more. */
    public void onDestroy() {
        mLoadListener = null;
    }
}
