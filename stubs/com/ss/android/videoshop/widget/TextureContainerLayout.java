// Stand-in for the player framework's frame around the video surface.
package com.ss.android.videoshop.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class TextureContainerLayout extends FrameLayout {
    private final TextureVideoView textureVideoView;

    public TextureContainerLayout(Context context) {
        super(context);
        textureVideoView = new TextureVideoView(context);
        addView(textureVideoView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public TextureVideoView getTextureVideoView() {
        return textureVideoView;
    }

    public void setVideoSize(int width, int height) {
        textureVideoView.setVideoSize(width, height);
        requestLayout();
    }
}
