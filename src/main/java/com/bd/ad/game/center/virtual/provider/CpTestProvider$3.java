package com.bd.ad.game.center.virtual.provider;

import com.bd.ad.mira.keepalive.KeepAliveRetrier;
import com.bd.ad.v.game.center.VApplication;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Tries to bind the keep-alive service with the application context, so the bind does not depend
 * on any activity.
 */
public class CpTestProvider$3 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CpTestProvider this$0;

    CpTestProvider$3(CpTestProvider provider) {
        this.this$0 = provider;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34206).isSupported) {
            return;
        }

        new KeepAliveRetrier().tryBind(VApplication.getContext());
    }
}
