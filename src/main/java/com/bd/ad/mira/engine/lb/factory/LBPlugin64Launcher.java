/*
 * A Plugin64Launcher subclass whose init and remove do nothing. getType reports the fixed code 2.
 * Proxy activities are recognised by an SdkPBPAProxyActivity substring unless the PatchProxy hook
 * supplies the answer.
 */
package com.bd.ad.mira.engine.lb.factory;

import android.content.Context;

import com.bd.ad.mira.engine.Plugin64Launcher;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LBPlugin64Launcher extends Plugin64Launcher {
    public static ChangeQuickRedirect patchRedirect;
    private final String launcherName = "LBPlugin64Launcher";

    public LBPlugin64Launcher(Context context) {
        super(context);
    }

    /**
     * This override is empty, so the parent's init never runs for this launcher.
     */
    @Override
    public void init() {
    }

    @Override
    public void remove(String packageName) {
    }

    @Override
    public int getType() {
        return 2;
    }

    @Override
    public boolean isProxyActivity(String componentName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{componentName}, this, patchRedirect, false, 993);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return componentName.contains("SdkPBPAProxyActivity");
    }
}
