// Stand-in for the ad network SDK's filled feed ad: title, image and size from the request and the stand-in setting.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.Collections;
import java.util.List;

import standin.ads.AdStandIn;

class StandInFeedAd implements TTDrawFeedAd {
    /** Large single image; opens a landing page on click. */
    private static final int IMAGE_MODE_LARGE = 3;
    private static final int INTERACTION_LANDING_PAGE = 3;

    private final Context context;
    private final String title;
    private final TTImage image;
    private View adView;
    private Activity downloadActivity;
    private VideoAdListener videoAdListener;
    private boolean destroyed;

    StandInFeedAd(Context context, AdSlot slot) {
        this.context = context;
        this.title = AdStandIn.titleFor(slot.getCodeId());
        this.image = new TTImage(AdStandIn.widthFor(slot.getImgAcceptedWidth()),
                AdStandIn.heightFor(slot.getImgAcceptedHeight()), AdStandIn.imageUrl);
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getDescription() {
        return AdStandIn.description;
    }

    @Override
    public TTImage getIcon() {
        return image;
    }

    @Override
    public List<TTImage> getImageList() {
        return Collections.singletonList(image);
    }

    @Override
    public TTImage getVideoCoverImage() {
        return null;
    }

    @Override
    public int getImageMode() {
        return IMAGE_MODE_LARGE;
    }

    @Override
    public int getInteractionType() {
        return INTERACTION_LANDING_PAGE;
    }

    @Override
    public double getAppScore() {
        return 0;
    }

    @Override
    public int getAdViewWidth() {
        return image.getWidth();
    }

    @Override
    public int getAdViewHeight() {
        return image.getHeight();
    }

    /** An image view of the ad's size; the app loads the picture itself. */
    @Override
    public View getAdView() {
        if (adView == null && context != null) {
            adView = new ImageView(context);
        }
        return adView;
    }

    @Override
    public ComplianceInfo getComplianceInfo() {
        return null;
    }

    @Override
    public DislikeInfo getDislikeInfo() {
        // One fixed reason here, unlike the ad SDK, whose reasons come with each ad.
        return new DislikeInfo(Collections.singletonList(new FilterWord("1", "not interested")), null);
    }

    @Override
    public TTAdDislike getDislikeDialog(Activity activity) {
        // This dialog lists no reasons and closes itself after showing, unlike the ad SDK's, which
        // offers the reasons to choose from.
        return new TTAdDislike();
    }

    @Override
    public void setDislikeDialog(Dialog dialog) {
        if (dialog != null) {
            // This only makes the dialog cancelable, unlike the ad SDK, which binds it as the ad's
            // dislike dialog.
            dialog.setCancelable(true);
        }
    }

    @Override
    public void setActivityForDownloadApp(Activity activity) {
        downloadActivity = activity;
    }

    @Override
    public void setDownloadListener(TTAppDownloadListener listener) {
        if (listener != null) {
            AdStandIn.post(listener::onIdle);
        }
    }

    @Override
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, AdInteractionListener listener) {
        if (container == null || destroyed) {
            return;
        }
        if (listener != null) {
            bind(clickViews, v -> listener.onAdClicked(v, this));
            bind(creativeViews, v -> listener.onAdCreativeClick(v, this));
            // The show is reported right after binding, unlike the ad SDK, which reports it once
            // the ad is seen on screen.
            AdStandIn.post(() -> {
                if (!destroyed) {
                    listener.onAdShow(this);
                }
            });
        }
    }

    private void bind(List<View> views, View.OnClickListener click) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            if (v != null) {
                v.setOnClickListener(x -> {
                    if (!destroyed) {
                        click.onClick(x);
                    }
                });
            }
        }
    }

    @Override
    public double getVideoDuration() {
        return 0;
    }

    /** A stand-in ad advertises no app, so it has no comments. */
    @Override
    public int getAppCommentNum() {
        return 0;
    }

    @Override
    public CustomizeVideo getCustomVideo() {
        return null;
    }

    @Override
    public void setVideoAdListener(VideoAdListener listener) {
        // An image ad plays no video, so the listener is kept but never called.
        videoAdListener = listener;
    }

    @Override
    public void destroy() {
        destroyed = true;
        adView = null;
        downloadActivity = null;
        videoAdListener = null;
    }
}
