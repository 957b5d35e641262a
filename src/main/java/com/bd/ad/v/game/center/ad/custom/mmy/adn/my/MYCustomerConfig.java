/*
 * Initializes the RaltaVan SDK when this ADN configuration is set up. Only the context is passed
 * on; the ad unit info and the extra map are accepted but not read.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.my;

import android.content.Context;

import com.bd.ad.v.game.center.ad.bean.config.AdUnitInfo;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.ConfigAdapter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.app.raltavan.RaltaVanSdk;

import java.util.Map;

public class MYCustomerConfig extends ConfigAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 初始化sdk
     */
    @Override
    public void initializeADN(Context context,
                              AdUnitInfo adUnitInfo,
                              Map<String, Object> extraObject) {
        // If PatchProxy reports this call as supported, the method returns at once and
        // RaltaVanSdk.init is not called.
        if (PatchProxy.proxy(new Object[]{context, adUnitInfo, extraObject}, this, changeQuickRedirect, false, 3956).isSupported) {
            return;
        }

        RaltaVanSdk.init(context);
    }
}
