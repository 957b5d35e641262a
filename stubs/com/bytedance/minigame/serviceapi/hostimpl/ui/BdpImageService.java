// Stand-in for the mini-game host's image service, implemented by the app.
package com.bytedance.minigame.serviceapi.hostimpl.ui;

import android.app.Activity;
import android.content.Context;
import com.bytedance.minigame.serviceapi.defaults.ui.model.BdpLoadImageOptions;
import java.util.List;

public interface BdpImageService {
    void loadImage(Context context, BdpLoadImageOptions options);
    void prefetchImage(Context context, BdpLoadImageOptions options);
    boolean startImagePreviewActivity(Activity activity, String extraData, List<String> urlList, int currentIndex);
}
