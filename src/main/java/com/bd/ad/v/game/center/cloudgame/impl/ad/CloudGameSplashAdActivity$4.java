package com.bd.ad.v.game.center.cloudgame.impl.ad;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Task that only calls CloudGameSplashAdActivity.f on its activity.
 */
public class CloudGameSplashAdActivity$4 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CloudGameSplashAdActivity this$0;

    CloudGameSplashAdActivity$4(CloudGameSplashAdActivity cloudGameSplashAdActivity) {
        this.this$0 = cloudGameSplashAdActivity;
    }

    @Override
    public void run() {
        // If a patch reports the call as supported, f is not called.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9263).isSupported) {
            return;
        }
        CloudGameSplashAdActivity.f(this.this$0);
    }
}
