/*
 * Turns a JSON string into a DouYinGameConfigBean through a single GsonBeanParser. The parser is
 * built once per instance and reused on every call to a.
 */
package com.bd.ad.v.game.center.ad.douyin_game;

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser;

/**
 * Parses the "iaa_mmy_ad_control" setting into a DouYinGameConfigBean.
 */
public class DouYinGameConfigData {
    private final GsonBeanParser<DouYinGameConfigBean> parser = new GsonBeanParser<>(DouYinGameConfigBean.class);

    public DouYinGameConfigBean a(String json) {
        return parser.parseJson(json);
    }
}
