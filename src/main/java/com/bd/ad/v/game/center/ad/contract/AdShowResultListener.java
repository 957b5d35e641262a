package com.bd.ad.v.game.center.ad.contract;

/**
 * Told the outcome of an ad action: shown (or skipped with a coupon) or failed.
 */
public abstract class AdShowResultListener {
    public abstract void onAdShown();

    public abstract void onAdError(int code, String msg);
}
