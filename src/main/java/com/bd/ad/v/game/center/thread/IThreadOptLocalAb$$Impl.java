package com.bd.ad.v.game.center.thread;

import java.util.Random;

/**
 * Draws this device's group once, keeps it in the settings storage, and splits devices into
 * three equal groups.
 */
public class IThreadOptLocalAb$$Impl implements IThreadOptLocalAb {
    private static final String KEY = "thread_opt_local_ab";
    private static final int MAX_NUM = 999;

    private final com.bytedance.news.common.settings.api.i mStorage;

    public IThreadOptLocalAb$$Impl(com.bytedance.news.common.settings.api.i storage) {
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
        return Math.min(2, random / (MAX_NUM / 3));
    }
}
