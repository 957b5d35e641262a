/*
 * Turns a number from 0 to 999 into the group index for the key download_db_opt_layer. The number
 * is read back through the storage when its first check passes, or else drawn with nextInt, handed
 * to the storage and used at once.
 */
package com.bd.ad.v.game.center.download.init.settings;

import java.util.Random;

/**
 * Draws this device's group once, keeps it in the settings storage, and splits devices into
 * 2 equal groups.
 */
public class IDownloadDbLayerSettings$$Impl implements IDownloadDbLayerSettings {
    private static final String KEY = "download_db_opt_layer";
    private static final int MAX_NUM = 1000;
    private static final int GROUPS = 2;

    private final com.bytedance.news.common.settings.api.i mStorage;

    public IDownloadDbLayerSettings$$Impl(com.bytedance.news.common.settings.api.i storage) {
        mStorage = storage;
    }

    @Override
    public int getResult() {
        int random;
        if (mStorage.d(KEY)) {
            random = mStorage.b(KEY);
        } else {
            random = new Random().nextInt(MAX_NUM);
            mStorage.a(KEY, random);
            mStorage.a();
        }
        // Each group spans 1000 / 2 = 500 numbers: 499 gives 0, 500 gives 1; the min caps a stored
        // number of 1000 or more at group 1.
        return Math.min(GROUPS - 1, random / (MAX_NUM / GROUPS));
    }
}
