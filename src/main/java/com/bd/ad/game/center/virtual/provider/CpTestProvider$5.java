package com.bd.ad.game.center.virtual.provider;

import android.widget.Toast;

import com.bd.ad.v.game.center.VApplication;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Shows the captured message as a toast, using the application context.
 */
public class CpTestProvider$5 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    final CpTestProvider this$0;

    final String val$message;

    CpTestProvider$5(CpTestProvider provider, String message) {
        this.this$0 = provider;
        this.val$message = message;
    }

    @Override
    public void run() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 34209).isSupported) {
            return;
        }

        // A duration of 1 is Toast.LENGTH_LONG.
        Toast.makeText(VApplication.getContext(), this.val$message, 1).show();
    }
}
