// Stand-in for the mini-game host's image load request.
package com.bytedance.minigame.serviceapi.defaults.ui.model;

import android.net.Uri;
import android.view.View;
import com.bytedance.minigame.serviceapi.defaults.ui.listener.BdpBitmapLoadCallback;
import java.io.File;

public class BdpLoadImageOptions {
    public String url;
    public File file;
    public int drawableResId;
    public Uri uri;
    public View targetView;
    public BdpBitmapLoadCallback bitmapLoadCallBack;

    public BdpLoadImageOptions(String url, View targetView) {
        this.url = url;
        this.targetView = targetView;
    }
}
