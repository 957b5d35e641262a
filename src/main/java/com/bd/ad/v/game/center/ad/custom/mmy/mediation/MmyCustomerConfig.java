/*
 * Registers this app's own networks with the mediation SDK as one custom adapter, reporting fixed
 * version strings. When the SDK asks it to initialise, it hands the work to
 * `MmyConfigManager.init` and calls `callInitSuccess` once the networks are ready. A failed init
 * reports nothing back to the SDK.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.mediation;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomInitConfig;
import com.bytedance.msdk.api.v2.ad.custom.init.GMCustomAdapterConfiguration;

import java.util.Map;

public class MmyCustomerConfig extends GMCustomAdapterConfiguration {
    public static ChangeQuickRedirect changeQuickRedirect;


    @Override
    public String getAdapterSdkVersion() {
        return "1.0.0";
    }

    @Override
    public String getNetworkSdkVersion() {
        return "1.0.0";
    }

    @Override
    public void initializeADN(Context context, GMCustomInitConfig gmCustomInitConfig, Map<String, Object> map) {
        if (PatchProxy.proxy(new Object[]{context, gmCustomInitConfig, map}, this, changeQuickRedirect, false, 4120).isSupported) {
            return;
        }
        MmyConfigManager.getInstance().init(context, map, new Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void initResult(boolean isSuccess) {
                if (PatchProxy.proxy(new Object[]{new Byte(isSuccess ? (byte)1 : (byte)0)}, this, changeQuickRedirect, false, 4119).isSupported) {
                    return;
                }
                // Only success is reported; when false, the SDK gets no init result from this
                // adapter.
                if (isSuccess) {
                    callInitSuccess();
                }
            }
        });
    }

    /**
     * Receives the outcome of `MmyConfigManager.init`; its callers in this code invoke it from the
     * request observers.
     */
    interface Callback {
        void initResult(boolean isSuccess);
    }

}
