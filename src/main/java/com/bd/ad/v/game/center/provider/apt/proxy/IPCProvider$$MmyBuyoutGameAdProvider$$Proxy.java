/*
 * Holds one GameAdProvider from the ad.provider package and forwards calls to it, unless a
 * PatchProxy hook answers first. This is not the same class as the one in the GameAdProvider
 * holder. It is registered under the key MmyBuyOutGameAdProvider, which capitalises the O.
 */
package com.bd.ad.v.game.center.provider.apt.proxy;

import android.os.Bundle;
import android.os.RemoteException;

import com.bd.ad.v.game.center.ad.provider.GameAdProvider;
import com.bd.ad.v.game.center.common.provider.IProviderHolder;
import com.bd.ad.v.game.center.common.provider.IVirtualProviderV2;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;

public class IPCProvider$$MmyBuyoutGameAdProvider$$Proxy implements IProviderHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built once per holder and exposed unchanged by getRealVirtualProvider.
     */
    private final IVirtualProviderV2 mIVirtualProviderV2 = new GameAdProvider();

    @Override
    public IVirtualProviderV2 getRealVirtualProvider() {
        return this.mIVirtualProviderV2;
    }

    @Override
    public Bundle call(String str, Bundle bundle) throws RemoteException, JSONException {
        // When the hook's result is supported it is returned as the Bundle, bypassing the
        // provider.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, bundle}, this, changeQuickRedirect, false, 27952);
        return proxy.isSupported ? (Bundle) proxy.result : this.mIVirtualProviderV2.call(str, bundle);
    }
}
