/*
 * Forwards each SurfaceHolder call, unchanged, to the holder given at construction, so callers
 * reach that holder's callbacks, sizes, canvases and surface through one fixed object. It keeps no
 * state beyond that reference, so callback registration and canvas locking follow the wrapped
 * holder's rules.
 */
package com.bd.ad.v.game.center.cutsame.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * A SurfaceHolder that hands every call to the platform holder it wraps, so the view can return
 * the same holder object for its whole life.
 */
public class StickySurfaceHolder implements SurfaceHolder {
    /**
     * Every method forwards to this holder, so it must not be null; a null one fails on the first
     * call.
     */
    private final SurfaceHolder base;

    public StickySurfaceHolder(SurfaceHolder base) {
        this.base = base;
    }

    @Override
    public void addCallback(Callback callback) {
        base.addCallback(callback);
    }

    @Override
    public void removeCallback(Callback callback) {
        base.removeCallback(callback);
    }

    @Override
    public boolean isCreating() {
        return base.isCreating();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setType(int type) {
        base.setType(type);
    }

    @Override
    public void setFixedSize(int width, int height) {
        base.setFixedSize(width, height);
    }

    @Override
    public void setSizeFromLayout() {
        base.setSizeFromLayout();
    }

    @Override
    public void setFormat(int format) {
        base.setFormat(format);
    }

    @Override
    public void setKeepScreenOn(boolean screenOn) {
        base.setKeepScreenOn(screenOn);
    }

    @Override
    public Canvas lockCanvas() {
        return base.lockCanvas();
    }

    @Override
    public Canvas lockCanvas(Rect dirty) {
        return base.lockCanvas(dirty);
    }

    @Override
    public void unlockCanvasAndPost(Canvas canvas) {
        base.unlockCanvasAndPost(canvas);
    }

    @Override
    public Rect getSurfaceFrame() {
        return base.getSurfaceFrame();
    }

    @Override
    public Surface getSurface() {
        return base.getSurface();
    }

    /**
     * SurfaceHolder's default lockHardwareCanvas throws IllegalStateException, so this override is
     * what lets the wrapped holder's hardware canvas through.
     */
    @Override
    public Canvas lockHardwareCanvas() {
        return base.lockHardwareCanvas();
    }
}
