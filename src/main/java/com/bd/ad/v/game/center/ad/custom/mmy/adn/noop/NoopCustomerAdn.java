/*
 * Provides an ADN configuration whose initialization accepts the context, ad unit info and params
 * and does nothing with them, so choosing it performs no SDK setup.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.noop;

import android.content.Context;

import com.bd.ad.v.game.center.ad.bean.config.AdUnitInfo;
import com.bd.ad.v.game.center.ad.custom.mmy.adapter.ConfigAdapter;

import java.util.Map;

/**
 * 初始化时不做任何事的ADN配置
 */
public class NoopCustomerAdn extends ConfigAdapter {
    @Override
    public void initializeADN(Context context, AdUnitInfo adUnitInfo, Map<String, Object> params) {

    }
}
