package com.v.raltavan.nativevideo;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;

/**
 * Told when the video layout's drawing surface comes and goes.
 */
public interface MediaSurfaceCallback {
    void onSurfaceCreated(IMediaLayout layout, SurfaceHolder holder);

    void onSurfaceChanged(IMediaLayout layout, SurfaceHolder holder, int format, int width, int height);

    void onSurfaceDestroyed(IMediaLayout layout, SurfaceHolder holder);

    void onSurfaceTextureAvailable(IMediaLayout layout, SurfaceTexture surfaceTexture);

    void onSurfaceTextureDestroyed(IMediaLayout layout, SurfaceTexture surfaceTexture);
}
