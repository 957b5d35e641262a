package com.v.raltavan.view;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.v.raltavan.nativevideo.NativeVideoLayout;
import com.v.raltavan.nativevideo.RenderView;

/**
 * A SurfaceView for ad videos; its surface holder reports to the video layout.
 */
public class SSRenderSurfaceView extends SurfaceView implements RenderView {
    public SSRenderSurfaceView(Context context) {
        super(context);
    }

    @Override
    public void initViews(NativeVideoLayout layout) {
        getHolder().addCallback(layout);
    }

    @Override
    public View getView() {
        return this;
    }
}
