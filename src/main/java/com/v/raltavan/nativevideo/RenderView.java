package com.v.raltavan.nativevideo;

import android.view.SurfaceHolder;
import android.view.View;

/**
 * The view an ad video draws on (a SurfaceView or a TextureView), reporting its surface to the
 * video layout.
 */
public interface RenderView {
    /** Starts telling the layout about the surface. */
    void initViews(NativeVideoLayout layout);

    void setVisibility(int visibility);

    View getView();

    /** The surface holder; null for a texture view, which has none. */
    SurfaceHolder getHolder();
}
