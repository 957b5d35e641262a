/*
 * Builds and runs a floating-ball ad card. The constructor inflates one layout and caches its
 * views, then bindAd fills them from a TTFeedAd, registers the click areas, and either plays the
 * ad's video view or shows a still cover. Each bind first releases the ad held before, so an
 * instance holds at most one ad at a time, in feedAd. applyAspectRatio sizes the group, video and
 * cover views from the media size, and every click, show, close and feedback is reported through
 * BannerEventTracker with the same BannerSlot. The close button and recycle both release the ad
 * and then call the listener's onViewClicked with the container.
 */
package com.bd.ad.mira.ad.feed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.mira.ad.ActivityTracker;
import com.bd.ad.mira.ad.banner.event.BannerEventTracker;
import com.bd.ad.mira.ad.banner.message.BannerSlot;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.common.util.ClickUtil;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.mira.R;
import com.vellenor.runtime.PhantomRuntime;
import com.ss.android.common.util.ToastUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class FloatBallAdView {
    /**
     * Static hook passed to each PatchProxy.proxy call in this class; the anonymous listener
     * classes below declare their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Outer group whose dimension ratio applyAspectRatio switches between the landscape and
     * portrait card shapes.
     */
    private final View groupLayout;
    private final ViewGroup container;
    private final ImageView coverImage;
    private final View clickLayout;
    /**
     * Holds at most one child, the ad's video view: attachAdView clears it before adding, and
     * releaseAd empties it.
     */
    private final FrameLayout videoParent;
    private final View closeButton;
    private final View dislikeButton;
    private final ImageView adIcon;
    private final View clickButton;
    private final TextView titleView;
    private final TextView descView;
    /**
     * The ad now bound, or null before the first bind and after a release; the task posted in
     * renderVideoAd compares against it to spot a rebind.
     */
    private TTFeedAd feedAd;
    /**
     * Optional listener; each use checks it for null, so binding works without one.
     */
    private AdViewListener callback;
    /**
     * Slot data sent unchanged with every event reported to BannerEventTracker.
     */
    private final BannerSlot adInfo;

    public FloatBallAdView(Context context, BannerSlot adInfo) {
        this.adInfo = adInfo;
        // Inflated without a parent view; the caller gets this container through the callback in
        // bindAd, resetAd and recycle.
        container = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.float_ball_ad_layout, null, false);
        coverImage = container.findViewById(R.id.adCover);
        clickLayout = container.findViewById(R.id.adClickLayout);
        groupLayout = container.findViewById(R.id.group_layout);
        videoParent = container.findViewById(R.id.video_parent);
        adIcon = container.findViewById(R.id.ivAdIcon);
        clickButton = container.findViewById(R.id.adClickButton);
        titleView = container.findViewById(R.id.tvAdName);
        descView = container.findViewById(R.id.tvAdDesc);
        closeButton = container.findViewById(R.id.ivClose);
        dislikeButton = container.findViewById(R.id.tvDislike);
    }

    public void bindAd(TTFeedAd ad) {
        // When PatchProxy reports the call as supported, the method returns at once and does none
        // of its own work. Most methods below open with the same guard, and those that return a
        // value hand back the proxy's result instead.
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 694).isSupported) {
            return;
        }
        AdBallLogger.log("render");
        // Runs before feedAd is replaced, so the previous ad is destroyed and its video view
        // removed before the new one's views are set up.
        releaseAd();
        feedAd = ad;
        // Returning true from an OnTouchListener consumes the event. This listener does so only
        // for a down event when ClickUtil.isFastClick() is true, which keeps that press from
        // reaching the layout's own click handling.
        clickLayout.setOnTouchListener((touchView, motionEvent) -> isTouchAllowed(touchView, motionEvent));
        titleView.setText(ad.getTitle());
        descView.setText(ad.getDescription());
        // Without an icon, an empty URL goes to the loader instead of skipping the call.
        if (ad.getIcon() != null) {
            ImageLoader.load(adIcon, ad.getIcon().getImageUrl());
        } else {
            ImageLoader.load(adIcon, "");
        }
        setupDislike(ad);
        // The layout and the button are both registered as click areas; the creative list is left
        // empty.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(clickLayout);
        clickViewList.add(clickButton);
        List<View> creativeViewList = new ArrayList<>();
        ad.registerViewForInteraction(container, clickViewList, creativeViewList, new TTNativeAd.AdInteractionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                if (PatchProxy.proxy(new Object[]{view, ttNativeAd}, this, changeQuickRedirect, false, 677).isSupported) {
                    return;
                }
                AdBallLogger.log("onAdClicked");
                Bundle bundle = new Bundle();
                // Only the button counts as a download click. A null view or the layout is
                // reported as ad_detail, so a tap on the button gives action=download and a tap
                // elsewhere on the card gives action=ad_detail.
                if (view != null && view.equals(clickButton)) {
                    bundle.putString("action", "download");
                } else {
                    bundle.putString("action", "ad_detail");
                }
                BannerEventTracker.reportFeedAd("msdk_ad_click", adInfo, bundle);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                if (PatchProxy.proxy(new Object[]{view, ttNativeAd}, this, changeQuickRedirect, false, 678).isSupported) {
                    return;
                }
                AdBallLogger.log("onAdCreativeClick");
                Bundle bundle = new Bundle();
                // Same action choice and event name as onAdClicked, so both callbacks report
                // alike.
                if (view != null && view.equals(clickButton)) {
                    bundle.putString("action", "download");
                } else {
                    bundle.putString("action", "ad_detail");
                }
                BannerEventTracker.reportFeedAd("msdk_ad_click", adInfo, bundle);
            }

            @Override
            public void onAdShow(TTNativeAd ttNativeAd) {
                if (PatchProxy.proxy(new Object[]{ttNativeAd}, this, changeQuickRedirect, false, 679).isSupported) {
                    return;
                }
                AdBallLogger.log("onAdShow");
                BannerEventTracker.reportFeedAd("msdk_ad_show", adInfo, null);
            }
        });
        // image modes 5 and 15 are video ads
        if (ad.getImageMode() == 5 || ad.getImageMode() == 15) {
            renderVideoAd(ad);
        } else {
            // Any other image mode shows a still image, taken from the image list first.
            renderCoverImage(ad, false);
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 680).isSupported) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("action", "close");
                BannerEventTracker.reportFeedAd("msdk_ad_click", adInfo, bundle);
                // Releases the ad and then notifies the callback, in that order, through resetAd.
                resetAd();
            }
        });
        if (callback != null) {
            // Fires only after the texts, click areas, media and close button are all set up.
            callback.onViewShown(container);
        }
    }

    private static boolean isTouchAllowed(View touchView, MotionEvent ev) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{touchView, ev}, null, changeQuickRedirect, true, 696);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Non-down events and down events that ClickUtil does not flag are passed on (false) for
        // normal handling.
        return ev.getActionMasked() == MotionEvent.ACTION_DOWN && ClickUtil.isFastClick();
    }

    private void releaseAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 702).isSupported) {
            return;
        }
        videoParent.removeAllViews();
        if (feedAd != null) {
            feedAd.destroy();
            feedAd = null;
        }
    }

    private void renderVideoAd(TTFeedAd ad) {
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 697).isSupported) {
            return;
        }
        // A null view means the SDK gave no playable view, so the card falls back to a cover image
        // and the video-first cover order applies.
        View videoView = ad.getAdView();
        if (videoView == null) {
            videoParent.removeAllViews();
            renderCoverImage(ad, true);
        } else {
            videoParent.setVisibility(View.VISIBLE);
            coverImage.setVisibility(View.GONE);
            int width = ad.getAdViewWidth();
            int height = ad.getAdViewHeight();
            // The SDK size may be 0, in which case applyAspectRatio uses the default 190:144 shape
            // until the measured size arrives.
            applyAspectRatio(width, height);
            attachAdView(videoView);
            if (width == 0 || height == 0) {
                // Posting delays the fix until after layout, when the view has measured sizes. The
                // feedAd check skips it if another ad was bound or this one was released in the
                // meantime.
                videoParent.post(() -> {
                    if (feedAd == ad) {
                        relayoutWithView(videoView);
                    }
                });
            }
        }
        // Set on both branches, including the cover fallback; each callback only writes a log
        // line.
        ad.setVideoAdListener(new TTFeedAd.VideoAdListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onVideoLoad(TTFeedAd ttFeedAd) {
                if (PatchProxy.proxy(new Object[]{ttFeedAd}, this, changeQuickRedirect, false, 683).isSupported) {
                    return;
                }
                AdBallLogger.log("onVideoLoad");
            }

            @Override
            public void onVideoError(int errorCode, int extraCode) {
                if (PatchProxy.proxy(new Object[]{errorCode, extraCode}, this, changeQuickRedirect, false, 681).isSupported) {
                    return;
                }
                AdBallLogger.log("onVideoError: " + errorCode + " " + extraCode);
            }

            @Override
            public void onVideoAdStartPlay(TTFeedAd ttFeedAd) {
                if (PatchProxy.proxy(new Object[]{ttFeedAd}, this, changeQuickRedirect, false, 684).isSupported) {
                    return;
                }
                AdBallLogger.log("onVideoAdStartPlay");
            }

            @Override
            public void onVideoAdPaused(TTFeedAd ttFeedAd) {
                if (PatchProxy.proxy(new Object[]{ttFeedAd}, this, changeQuickRedirect, false, 686).isSupported) {
                    return;
                }
                AdBallLogger.log("onVideoAdPaused");
            }

            @Override
            public void onVideoAdContinuePlay(TTFeedAd ttFeedAd) {
            }

            @Override
            public void onProgressUpdate(long current, long duration) {
                if (PatchProxy.proxy(new Object[]{new Long(current), new Long(duration)}, this, changeQuickRedirect, false, 685).isSupported) {
                    return;
                }
                AdBallLogger.log("onProgressUpdate");
            }

            @Override
            public void onVideoAdComplete(TTFeedAd ttFeedAd) {
                if (PatchProxy.proxy(new Object[]{ttFeedAd}, this, changeQuickRedirect, false, 682).isSupported) {
                    return;
                }
                AdBallLogger.log("onVideoAdComplete");
            }
        });
    }

    /**
     * Runs after layout, when measured sizes exist, and only while the same ad is still bound. It
     * attaches the view again if it has no parent.
     */
    private void relayoutWithView(View videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 692).isSupported) {
            return;
        }
        // With measured sizes of, say, 640x360, the ratio becomes 640:360 instead of the default
        // used when the SDK reported 0.
        applyAspectRatio(videoView.getMeasuredWidth(), videoView.getMeasuredHeight());
        // Leaves the view where it is if something already holds it, since attachAdView only acts
        // when it has no parent.
        attachAdView(videoView);
    }

    private void attachAdView(View videoView) {
        if (PatchProxy.proxy(new Object[]{videoView}, this, changeQuickRedirect, false, 701).isSupported) {
            return;
        }
        if (videoView.getParent() == null) {
            // Emptied first so the container never holds more than this one view.
            videoParent.removeAllViews();
            videoParent.addView(videoView);
        }
    }

    private void renderCoverImage(TTFeedAd ad, boolean isVideoAd) {
        if (PatchProxy.proxy(new Object[]{ad, new Byte(isVideoAd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 690).isSupported) {
            return;
        }
        // Hides the video container so only the still image shows, whichever path led here.
        videoParent.setVisibility(View.GONE);
        coverImage.setVisibility(View.VISIBLE);
        TTImage image = pickCoverImage(ad, isVideoAd);
        // With no usable image, an empty URL is passed and the aspect ratio is left as it was.
        if (image == null || TextUtils.isEmpty(image.getImageUrl())) {
            ImageLoader.load(coverImage, "");
        } else {
            // The image's own width and height drive the layout, as the video size does on the
            // video path.
            ImageLoader.loadWithPlaceholder(coverImage, image.getImageUrl(), 2);
            applyAspectRatio(image.getWidth(), image.getHeight());
        }
    }

    private TTImage pickCoverImage(TTFeedAd ad, boolean isVideoAd) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{ad, new Byte(isVideoAd ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 700);
        if (result.isSupported) {
            return (TTImage) result.result;
        }
        // For video ads the video cover wins and the first list image is the fallback; for other
        // ads the order is reversed. Either path returns null when both sources are missing.
        if (isVideoAd) {
            TTImage videoImage = ad.getVideoCoverImage();
            if (videoImage == null && ad.getImageList() != null && ad.getImageList().size() > 0) {
                videoImage = ad.getImageList().get(0);
            }
            return videoImage;
        } else {
            TTImage image = (ad.getImageList() != null && ad.getImageList().size() > 0) ? ad.getImageList().get(0) : null;
            if (image == null) {
                return ad.getVideoCoverImage();
            } else {
                return image;
            }
        }
    }

    private void applyAspectRatio(int w, int h) {
        if (PatchProxy.proxy(new Object[]{new Integer(w), new Integer(h)}, this, changeQuickRedirect, false, 698).isSupported) {
            return;
        }
        ConstraintLayout.LayoutParams baseParams = (ConstraintLayout.LayoutParams) groupLayout.getLayoutParams();
        ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) videoParent.getLayoutParams();
        ConstraintLayout.LayoutParams coverParams = (ConstraintLayout.LayoutParams) coverImage.getLayoutParams();
        // A 0 width or height, as the SDK may report before measuring, falls back to the 190:144
        // card with the media pinned to the parent bottom.
        if (w == 0 || h == 0) {
            baseParams.dimensionRatio = "190:144";
            videoParams.dimensionRatio = "190:144";
            videoParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        } else if (w >= h) {
            baseParams.dimensionRatio = "190:144";
            float expectRatio = 190f / 144f;
            float videoRatio = w / (h * 1f);
            if (expectRatio > videoRatio) {
                videoParams.dimensionRatio = "190:144";
                videoParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            } else {
                videoParams.dimensionRatio = w + ":" + h;
                videoParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            }
        } else {
            // Portrait media makes the card taller at 190:200 and keeps its own ratio, for example
            // 720:1280, pinned to the parent bottom.
            baseParams.dimensionRatio = "190:200";
            videoParams.dimensionRatio = w + ":" + h;
            videoParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        }
        // The cover always copies the video container's constraints, so whichever one is visible
        // gets the same shape.
        coverParams.dimensionRatio = videoParams.dimensionRatio;
        coverParams.bottomToBottom = videoParams.bottomToBottom;
        // The changed params are set again on each view so the new constraints take effect.
        groupLayout.setLayoutParams(baseParams);
        videoParent.setLayoutParams(videoParams);
        coverImage.setLayoutParams(coverParams);
    }

    private void setupDislike(TTFeedAd ad) {
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 705).isSupported) {
            return;
        }
        DislikeInfo dislikeInfo = ad.getDislikeInfo();
        // The dislike button is shown only when the ad has at least one filter word. Otherwise it
        // is hidden, and any listener from an earlier ad is left on it.
        if (dislikeInfo != null && dislikeInfo.getFilterWords() != null && !dislikeInfo.getFilterWords().isEmpty()) {
            dislikeButton.setVisibility(View.VISIBLE);
            dislikeButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 689).isSupported) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("action", "feedback");
                    // The feedback click is reported before the dialog opens, even when no
                    // activity is available to show it.
                    BannerEventTracker.reportFeedAd("msdk_ad_click", adInfo, bundle);
                    WeakReference<Activity> activityRef = ActivityTracker.getInstance().getActivityRef();
                    Activity activity = activityRef == null ? null : activityRef.get();
                    // The dialog needs an activity. Without a tracked one, a toast is shown from
                    // the runtime context and the feedback is reported with action=exception.
                    if (activity == null) {
                        ToastUtils.showToast(PhantomRuntime.getInstance().getContext(), "您的反馈我们已经收到");
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("action", "exception");
                        BannerEventTracker.reportFeedAd("msdk_ad_feedback", adInfo, bundle1);
                    } else {
                        TTAdDislike adDislike = ad.getDislikeDialog(activity);
                        adDislike.setDislikeInteractionCallback(new TTAdDislike.DislikeInteractionCallback() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public void onSelected(int position, String value, boolean enforce) {
                                if (PatchProxy.proxy(new Object[]{new Integer(position), value, new Byte(enforce ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 687).isSupported) {
                                    return;
                                }
                                // Lowers the shared dialog flag raised before showDislikeDialog.
                                DisplayUtils.setDialogShowing(false);
                                AdBallLogger.log("dialog onSelected s=" + value);
                                ToastUtils2.showToast("感谢您的反馈！\n我们将为您带来更优质的广告体验");
                                Bundle bundle = new Bundle();
                                // The chosen option's text is sent as the action value.
                                bundle.putString("action", value);
                                BannerEventTracker.reportFeedAd("msdk_ad_feedback", adInfo, bundle);
                            }

                            @Override
                            public void onCancel() {
                                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 688).isSupported) {
                                    return;
                                }
                                DisplayUtils.setDialogShowing(false);
                                AdBallLogger.log("dialog onCancel");
                                // Cancel drops the ad's stored TTAdDislike, so the next click goes
                                // to getDislikeDialog again on the same ad.
                                clearDislikeField(ad);
                            }

                            @Override
                            public void onShow() {
                            }
                        });
                        // The shared dialog flag is raised before showing. It is cleared again
                        // in onCancel and onSelected.
                        DisplayUtils.setDialogShowing(true);
                        adDislike.showDislikeDialog();
                    }
                }
            });
        } else {
            dislikeButton.setVisibility(View.GONE);
        }
    }

    // Clears the ad's TTAdDislike field through reflection.
    private void clearDislikeField(TTFeedAd ad) {
        if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 703).isSupported) {
            return;
        }
        if (ad == null) {
            return;
        }
        // findField returns the first field declared with exactly the TTAdDislike type, searching
        // from the ad's runtime class upward.
        Field field = findField(ad.getClass(), TTAdDislike.class);
        if (field != null) {
            try {
                field.set(ad, null);
            } catch (IllegalAccessException e) {
                // A failed write is only printed, and the field keeps its value.
                e.printStackTrace();
            }
        }
    }

    private Field findField(final Class clazz, Class genericClass) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{clazz, genericClass}, this, changeQuickRedirect, false, 699);
        if (result.isSupported) {
            return (Field) result.result;
        }
        // Walks from the given class up to Object. Subclass fields are checked before superclass
        // fields, and declaration order decides within a class.
        for (Class cls = clazz; cls != null; cls = cls.getSuperclass()) {
            Field[] fields = cls.getDeclaredFields();
            for (Field field : fields) {
                // The test is identity with the class object, so a field declared as a subtype or
                // a parameterized type does not match.
                if (field.getGenericType() == genericClass) {
                    if (!field.isAccessible()) {
                        // Made accessible before it is returned so callers can write private
                        // fields.
                        field.setAccessible(true);
                    }
                    return field;
                }
            }
        }
        return null;
    }

    /**
     * Used by the close button. It releases the ad and then notifies the callback.
     */
    private void resetAd() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 695).isSupported) {
            return;
        }
        // The ad is destroyed before the callback runs, so the listener sees feedAd already null.
        releaseAd();
        if (callback != null) {
            callback.onViewClicked(container);
        }
    }

    public void setCallback(AdViewListener callback) {
        // Not guarded by PatchProxy. Setting it before bindAd is needed for onViewShown to be
        // delivered for that bind.
        this.callback = callback;
    }

    public void recycle() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 704).isSupported) {
            return;
        }
        // Same release-then-notify order as resetAd, so an outside recycle and the close button
        // both reach the callback through onViewClicked.
        releaseAd();
        if (callback != null) {
            callback.onViewClicked(container);
        }
    }
}
