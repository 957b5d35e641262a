// Stand-in for the ad mediation SDK's base of a custom network's native ad: holds its content and reported events.
package com.bytedance.msdk.api.v2.ad.custom.nativeAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the content a custom network sets and records each reported callback as an event string
 * instead of forwarding it to the app. registerViewForInteraction only logs and keeps a weak
 * reference to the container's activity when that context is an Activity, so getActivity gives
 * null before registration, for any other context, after onDestroy or once the activity is
 * collected. A video error is logged with its code, or with an empty suffix when the error is
 * null.
 */
public abstract class GMCustomNativeAd {
    /** Which network SDK the ad came from. */
    protected final SdkInfo a = new SdkInfo();
    private String title;
    private String description;
    private String actionText;
    private String iconUrl;
    private String imageUrl;
    private int imageWidth;
    private int imageHeight;
    private List<String> imageList;
    private double starRating;
    private String source;
    private int adImageMode;
    private int interactionType;
    private double biddingPrice;
    private GMNativeAdAppInfo nativeAdAppInfo;
    private WeakReference<Activity> activity;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());

    /** Records the registration and the activity of the container; networks add their own click handling. */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        events.add("register");
        if (container != null && container.getContext() instanceof Activity) {
            activity = new WeakReference<>((Activity) container.getContext());
        }
    }

    /** A custom network's ad has no mediation dislike dialog unless the network adds one. */
    public boolean hasDislike() {
        return false;
    }

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public String getActionText() {
        return actionText;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public List<String> getImageList() {
        return imageList;
    }

    public void setStarRating(double starRating) {
        this.starRating = starRating;
    }

    public double getStarRating() {
        return starRating;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public void setAdImageMode(int adImageMode) {
        this.adImageMode = adImageMode;
    }

    public int getAdImageMode() {
        return adImageMode;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void setBiddingPrice(double biddingPrice) {
        this.biddingPrice = biddingPrice;
    }

    public double getBiddingPrice() {
        return biddingPrice;
    }

    public void setNativeAdAppInfo(GMNativeAdAppInfo info) {
        nativeAdAppInfo = info;
    }

    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return nativeAdAppInfo;
    }

    /** The activity the ad is shown in, when the mediation layer knows it. */
    public Activity getActivity() {
        return activity == null ? null : activity.get();
    }


    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }


    public final void callNativeAdShow() {
        events.add("show");
    }

    public final void callNativeAdClick() {
        events.add("click");
    }

    public final void callNativeVideoStart() {
        events.add("video_start");
    }

    public final void callNativeVideoPause() {
        events.add("video_pause");
    }

    public final void callNativeVideoResume() {
        events.add("video_resume");
    }

    public final void callNativeVideoCompleted() {
        events.add("video_completed");
    }

    public final void callNativeVideoError(GMCustomAdError error) {
        events.add("video_error:" + (error == null ? "" : error.code));
    }

    public void unregisterView() {
        events.add("unregister");
    }

    public void onPause() {
        events.add("pause");
    }

    public void onResume() {
        events.add("resume");
    }

    public void onDestroy() {
        events.add("destroy");
        activity = null;
    }

    public static class SdkInfo {
        private int sdkNum;

        public void setSdkNum(int sdkNum) {
            this.sdkNum = sdkNum;
        }

        public int getSdkNum() {
            return sdkNum;
        }
    }
}
