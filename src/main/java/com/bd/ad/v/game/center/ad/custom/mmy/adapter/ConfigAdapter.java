package com.bd.ad.v.game.center.ad.custom.mmy.adapter;

import android.content.Context;

import com.bd.ad.v.game.center.ad.bean.config.AdUnitInfo;

import java.util.Map;

/**
 * Starts one ad network's SDK for the in-app mediation.
 */
public abstract class ConfigAdapter {
    public abstract void initializeADN(Context context, AdUnitInfo adUnitInfo, Map<String, Object> extra);
}
