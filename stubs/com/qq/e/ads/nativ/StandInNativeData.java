// Stand-in for the GDT ad SDK's filled self-rendered ad: a one-image web ad from the stand-in setting.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.Collections;
import java.util.List;

import standin.ads.AdStandIn;

class StandInNativeData implements NativeUnifiedADData {
    /** One image with text. */
    private static final int PATTERN_ONE_IMAGE = 4;

    private final String title;
    private final int width = AdStandIn.width;
    private final int height = AdStandIn.height;
    private NativeADEventListener listener;
    private boolean exposed;
    private boolean destroyed;

    StandInNativeData(String posId) {
        title = AdStandIn.titleFor(posId);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDesc() {
        return AdStandIn.description;
    }

    @Override
    public String getCTAText() {
        return "details";
    }

    @Override
    public String getIconUrl() {
        return AdStandIn.imageUrl;
    }

    @Override
    public String getImgUrl() {
        return AdStandIn.imageUrl;
    }

    @Override
    public List<String> getImgList() {
        return Collections.singletonList(AdStandIn.imageUrl);
    }

    @Override
    public int getPictureWidth() {
        return width;
    }

    @Override
    public int getPictureHeight() {
        return height;
    }

    @Override
    public int getAppScore() {
        return 0;
    }

    @Override
    public int getAdPatternType() {
        return PATTERN_ONE_IMAGE;
    }

    @Override
    public boolean isAppAd() {
        return false;
    }

    @Override
    public NativeUnifiedADAppMiitInfo getAppMiitInfo() {
        return null;
    }

    @Override
    public int getECPM() {
        return (int) AdStandIn.ecpm;
    }

    @Override
    public boolean isValid() {
        return !destroyed;
    }

    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<? extends View> clickViews) {
        bindAdToView(context, container, logoParams, clickViews, null);
    }

    /** Click views report clicks; the ad counts as exposed once bound. */
    @Override
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams logoParams, List<? extends View> clickViews, List<? extends View> customClickViews) {
        if (container == null || destroyed) {
            return;
        }
        bindCTAViews(clickViews);
        bindCTAViews(customClickViews);
        AdStandIn.post(() -> {
            if (!exposed && !destroyed && listener != null) {
                exposed = true;
                listener.onADExposed();
            }
        });
    }

    /** A one-image ad has no video: the media listener hears a play error. */
    @Override
    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener mediaListener) {
        if (mediaListener != null) {
            AdStandIn.post(() -> mediaListener.onVideoError(new com.qq.e.comm.util.AdError(AdStandIn.NO_FILL_CODE, "no video")));
        }
    }

    @Override
    public void bindImageViews(List<ImageView> imageViews, int defaultImageRes) {
        if (imageViews == null || defaultImageRes == 0) {
            return;
        }
        for (ImageView iv : imageViews) {
            if (iv != null) {
                iv.setImageResource(defaultImageRes);
            }
        }
    }

    @Override
    public void bindCTAViews(List<? extends View> views) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(x -> {
                    if (!destroyed && listener != null) {
                        listener.onADClicked();
                    }
                });
            }
        }
    }

    @Override
    public void setNativeAdEventListener(NativeADEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void startVideo() {
        resumeVideo();
    }

    @Override
    public void pauseVideo() {
        exposed = exposed && !destroyed;
    }

    @Override
    public void resumeVideo() {
        exposed = exposed && !destroyed;
    }

    @Override
    public void resume() {
        resumeVideo();
    }

    @Override
    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
