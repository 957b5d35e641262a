/*
 * Holds one CrashStackProvider and forwards calls to it, unless a PatchProxy hook answers first.
 * Callers do not reach it under the class's own name: the mapping points the key
 * PTNPTHConfigProvider at this holder, and that key differs from both the holder's and the
 * provider's names.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import android.os.Bundle;
import android.os.RemoteException;

import com.bd.ad.mira.engine.phantom.provider.CrashStackProvider;
import com.bd.ad.v.game.center.common.provider.IProviderHolder;
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;

public class IPCProvider$$PTNPTHABProvider$$Proxy implements IProviderHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Final and built once with the holder, shared by both methods.
     */
    private final IVirtualProviderV2 mIVirtualProviderV2 = new CrashStackProvider();

    @Override
    public IVirtualProviderV2 getRealVirtualProvider() {
        return this.mIVirtualProviderV2;
    }

    @Override
    public Bundle call(String str, Bundle bundle) throws RemoteException, JSONException {
        // A supported hook result is returned as the Bundle without forwarding.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, bundle}, this, changeQuickRedirect, false, 27955);
        return proxy.isSupported ? (Bundle) proxy.result : this.mIVirtualProviderV2.call(str, bundle);
    }
}
