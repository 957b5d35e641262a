// Stand-in for the player framework's video surface view: keeps the size of the video it shows.
package com.ss.android.videoshop.widget;

import android.content.Context;
import android.view.TextureView;

public class TextureVideoView extends TextureView {
    private int videoWidth;
    private int videoHeight;

    public TextureVideoView(Context context) {
        super(context);
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    void setVideoSize(int width, int height) {
        this.videoWidth = width;
        this.videoHeight = height;
    }
}
