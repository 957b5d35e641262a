package com.bd.ad.v.game.center.base.imageloader;

import android.graphics.drawable.Drawable;

/**
 * An ImageLoadStateListener for callers that handle only some callbacks: the others do nothing and
 * leave the result to the target.
 */
public abstract class ImageLoadStateAdapter<T> implements ImageLoadStateListener<T> {
    @Override
    public void onLoadStarted() {
        // Nothing to do before the load by default.
    }

    @Override
    public boolean onLoadSuccess(T resource) {
        return false;
    }

    @Override
    public boolean onLoadFail(Throwable throwable) {
        return false;
    }

    @Override
    public void onLoadClear(Drawable placeholder) {
        // Nothing to release by default.
    }
}
