package com.bd.ad.v.game.center.base.imageloader;

import android.content.Context;

import java.util.concurrent.Future;

/**
 * Loads images as an ImageLoadListener describes them.
 */
public interface ImageLoaderService {

    /** Sets the loader up at app start. */
    default void init(Context context, ImageLoaderConfig config) {
        setMemoryCategory(context, config);
    }

    void setMemoryCategory(Context context, ImageLoaderConfig config);

    void load(ImageLoadListener options);

    Future loadAsync(ImageLoadListener options);

    void clearMemory(Context context);
}
