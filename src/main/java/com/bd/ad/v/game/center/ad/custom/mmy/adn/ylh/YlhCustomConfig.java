package com.bd.ad.v.game.center.ad.custom.mmy.adn.ylh;

import android.content.Context;

import com.bd.ad.v.game.center.ad.bean.config.AdUnitInfo;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.ConfigAdapter;
import com.qq.e.comm.managers.GDTAdSdk;

import java.util.Map;

/**
 * Starts the YLH (GDT) SDK with the app id the ad unit names.
 */
public class YlhCustomConfig extends ConfigAdapter {
    @Override
    public void initializeADN(Context context, AdUnitInfo adUnitInfo, Map<String, Object> extra) {
        if (adUnitInfo != null && !GDTAdSdk.isInitialized()) {
            GDTAdSdk.init(context, adUnitInfo.getAppid());
        }
    }
}
