package com.bd.ad.v.game.center.cloudgame.impl.ad;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Posted as a task by the activity; when run it only calls CloudGameSplashAdActivity.a on the
 * activity it was built with.
 */
public class CloudGameSplashAdActivity$1 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CloudGameSplashAdActivity this$0;

    CloudGameSplashAdActivity$1(CloudGameSplashAdActivity cloudGameSplashAdActivity) {
        this.this$0 = cloudGameSplashAdActivity;
    }

    @Override
    public void run() {
        // A supported PatchProxy result means a patch handled the call, so the body is skipped.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9259).isSupported) {
            return;
        }
        CloudGameSplashAdActivity.a(this.this$0);
    }
}
