// Stand-in for the GDT ad SDK's self-rendered ad.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    String getTitle();

    String getDesc();

    String getCTAText();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getPictureWidth();

    int getPictureHeight();

    int getAppScore();

    /** 1: two images and text, 2: video, 3: three images, 4: one image. */
    int getAdPatternType();

    boolean isAppAd();

    NativeUnifiedADAppMiitInfo getAppMiitInfo();

    int getECPM();

    boolean isValid();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<? extends View> clickViews);

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<? extends View> clickViews, List<? extends View> customClickViews);

    void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener);

    void bindImageViews(List<ImageView> imageViews, int defaultImageRes);

    void bindCTAViews(List<? extends View> views);

    void setNativeAdEventListener(NativeADEventListener listener);

    void startVideo();

    void pauseVideo();

    void resumeVideo();

    void resume();

    void destroy();
}
