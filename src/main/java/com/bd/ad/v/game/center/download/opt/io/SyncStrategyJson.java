package com.bd.ad.v.game.center.download.opt.io;

import com.bd.ad.v.game.center.settings.ad.GsonBeanParser;

/**
 * Parses the stored sync strategy; null when it is empty or malformed.
 */
public class SyncStrategyJson {
    private final GsonBeanParser<SyncStrategy> parser = new GsonBeanParser<>(SyncStrategy.class);

    public SyncStrategy a(String json) {
        return parser.parseJson(json);
    }
}
