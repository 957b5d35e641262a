package com.bd.ad.mira.ad.config;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;

/**
 * Keeps the latest floating ball settings that the host sent for the running game.
 */
public class FloatBallControlHolder {

    private static final FloatBallControlHolder INSTANCE = new FloatBallControlHolder();

    private volatile FloatingBallSettingModel setting;

    public static FloatBallControlHolder getInstance() {
        return INSTANCE;
    }

    public void updateSetting(FloatingBallSettingModel setting) {
        this.setting = setting;
    }

    public FloatingBallSettingModel getSetting() {
        return setting;
    }
}
