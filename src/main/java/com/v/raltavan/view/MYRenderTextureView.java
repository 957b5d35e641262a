package com.v.raltavan.view;

import android.content.Context;
import android.view.SurfaceHolder;
import android.view.TextureView;
import android.view.View;

import com.v.raltavan.nativevideo.NativeVideoLayout;
import com.v.raltavan.nativevideo.RenderView;

/**
 * A TextureView for ad videos; its surface texture goes to the video layout.
 */
public class MYRenderTextureView extends TextureView implements RenderView {
    public MYRenderTextureView(Context context) {
        super(context);
    }

    @Override
    public void initViews(NativeVideoLayout layout) {
        setSurfaceTextureListener(layout);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SurfaceHolder getHolder() {
        return null;
    }
}
