package com.bd.ad.v.game.center.base.imageloader;

import android.graphics.drawable.Drawable;

/**
 * Told how one image request goes. Returning true from onLoadSuccess or onLoadFail means the
 * callback showed the result itself, so the target is not updated.
 */
public interface ImageLoadStateListener<T> {
    void onLoadStarted();

    boolean onLoadSuccess(T resource);

    boolean onLoadFail(Throwable throwable);

    void onLoadClear(Drawable placeholder);
}
