package com.bd.ad.v.game.center.search;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Simulates a tap on the activity's ad view, so the ad view's own click handling runs as if the
 * user had tapped it.
 */
public class FeedAdDetailActivity$1 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final FeedAdDetailActivity activity;

    FeedAdDetailActivity$1(FeedAdDetailActivity feedAdDetailActivity) {
        this.activity = feedAdDetailActivity;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 28281).isSupported) {
            return;
        }
        FeedAdDetailActivity.getBinding(this.activity).adView.performClick();
    }
}
