package com.bd.ad.v.game.center.ad.bean;

/**
 * Gives the activity-name settings used before the server sends any: a bean with no names.
 */
public class SettingsAdnActivityNameFallbackBean {

    public SettingsAdnActivityNameBean a() {
        return new SettingsAdnActivityNameBean();
    }
}
