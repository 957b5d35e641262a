/*
 * Variant of Plugin64Launcher that identifies proxy activities by the same PTProxyActivityStub
 * name match used by PhantomPluginLauncher and reports its type as 1.
 */
package com.bd.ad.mira.engine.phantom.launcher;

import android.content.Context;

import com.bd.ad.mira.engine.Plugin64Launcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class PhantomStubEngine extends Plugin64Launcher {
    public static ChangeQuickRedirect changeQuickRedirect;

    public PhantomStubEngine(Context context) {
        super(context);
    }

    @Override
    public boolean isProxyActivity(String className) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{className}, this, changeQuickRedirect, false, 1113);
        if (proxyResult.isSupported) {
            return (boolean) proxyResult.result;
        }
        return className.contains("PTProxyActivityStub");
    }

    @Override
    public int getType() {
        // Returns 1 directly with no hotfix check.
        return 1;
    }
}
