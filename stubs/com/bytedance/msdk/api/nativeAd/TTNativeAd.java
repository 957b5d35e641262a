// Stand-in for the ad mediation SDK's native (self-rendered) ad: a filled stand-in ad the app binds to its views.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.GMAdDislike;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMVideoListener;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.base.TTBaseAd;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import standin.ads.AdStandIn;

public abstract class TTNativeAd {
    /** Large single image, as the stand-in network fills. */
    public static final int IMAGE_MODE_LARGE = 3;
    /** Opens a landing page on click. */
    public static final int INTERACTION_LANDING_PAGE = 3;

    protected final Context context;
    protected final TTBaseAd baseAd;
    private final Map<String, Object> mediaExtraInfo = new HashMap<>();
    private TTVideoListener ttVideoListener;
    private GMVideoListener videoListener;
    private View adLogoView;
    private boolean registered;
    private boolean destroyed;

    public TTNativeAd(Context context, TTBaseAd baseAd) {
        this.context = context;
        this.baseAd = baseAd;
    }

    public String getTitle() {
        return baseAd.title;
    }

    public String getDescription() {
        return baseAd.description;
    }

    /**
     * Gives the title, where the mediation SDK gives the ad's own source name.
     */
    public String getSource() {
        return baseAd.title;
    }

    /**
     * Fixed text, unlike the mediation SDK, which gives the ad's own call-to-action text.
     */
    public String getActionText() {
        return "details";
    }

    public String getImageUrl() {
        return baseAd.imageUrl;
    }

    /**
     * Gives the main image URL rather than a separate icon URL.
     */
    public String getIconUrl() {
        return baseAd.imageUrl;
    }

    public List<String> getImageList() {
        return Collections.singletonList(baseAd.imageUrl);
    }

    public int getImageWidth() {
        return baseAd.imageWidth;
    }

    public int getImageHeight() {
        return baseAd.imageHeight;
    }

    public int getVideoWidth() {
        return baseAd.imageWidth;
    }

    public int getVideoHeight() {
        return baseAd.imageHeight;
    }

    public int getAdImageMode() {
        return IMAGE_MODE_LARGE;
    }

    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    /**
     * Always 0 here, where the SDK gives the ad's rating.
     */
    public double getStarRating() {
        return 0;
    }

    /**
     * Always null here, so no app download details are ever present.
     */
    public GMNativeAdAppInfo getNativeAdAppInfo() {
        return null;
    }

    /**
     * Stays empty here, since nothing fills it.
     */
    public Map<String, Object> getMediaExtraInfo() {
        return mediaExtraInfo;
    }

    public int getAdNetworkPlatformId() {
        return baseAd.platformId;
    }

    public String getAdNetworkRitId() {
        return baseAd.adUnitId;
    }

    public GMAdEcpmInfo getBestEcpm() {
        return baseAd.ecpmInfo();
    }

    public GMAdEcpmInfo getShowEcpm() {
        return registered ? baseAd.ecpmInfo() : null;
    }

    public TTBaseAd getTtBaseAd() {
        return baseAd;
    }

    public boolean isReady() {
        return !destroyed;
    }

    public boolean hasDislike() {
        return true;
    }

    public GMAdDislike getDislikeDialog(Activity activity) {
        return activity == null ? null : new GMAdDislike(activity);
    }

    /** A small "AD" mark the app may place on the ad. */
    public View getAdLogoView() {
        if (adLogoView == null && context != null) {
            TextView tv = new TextView(context);
            tv.setText("AD");
            adLogoView = tv;
        }
        return adLogoView;
    }

    public void setTTVideoListener(TTVideoListener listener) {
        ttVideoListener = listener;
    }

    public void setVideoListener(GMVideoListener listener) {
        videoListener = listener;
    }

    /**
     * Fills the text views the binder names, makes the click views report clicks and reports the
     * ad as shown once it is on screen.
     */
    /** As registerView, for an ad shown in the given activity. */
    public void registerView(android.app.Activity activity, ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        // The activity is ignored here.
        registerView(container, clickViews, creativeViews, binder);
    }

    public void registerView(ViewGroup container, List<View> clickViews, List<View> creativeViews, GMViewBinder binder) {
        if (container == null || destroyed) {
            return;
        }
        if (binder != null) {
            setText(container, binder.titleId, getTitle());
            setText(container, binder.decriptionTextId, getDescription());
            setText(container, binder.callToActionId, getActionText());
            setText(container, binder.sourceId, getSource());
        }
        View.OnClickListener click = v -> {
            if (!destroyed) {
                onClick();
            }
        };
        for (List<View> views : new List[]{clickViews, creativeViews}) {
            if (views != null) {
                for (View v : views) {
                    if (v != null) {
                        v.setOnClickListener(click);
                    }
                }
            }
        }
        registered = true;
        AdStandIn.post(() -> {
            if (!destroyed) {
                onShow();
            }
        });
    }

    private static void setText(ViewGroup container, int id, String text) {
        if (id == 0) {
            return;
        }
        View v = container.findViewById(id);
        if (v instanceof TextView) {
            ((TextView) v).setText(text);
        }
    }

    /** The ad is shown; subclasses tell their listener. */
    protected abstract void onShow();

    /** The ad is clicked; subclasses tell their listener. */
    protected abstract void onClick();

    public void unregisterView() {
        registered = false;
    }

    public void destroy() {
        destroyed = true;
        registered = false;
        ttVideoListener = null;
        videoListener = null;
    }
}
