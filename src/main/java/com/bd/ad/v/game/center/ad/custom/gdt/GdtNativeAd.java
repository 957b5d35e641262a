/*
 * Adapts one already-loaded GDT native ad (NativeUnifiedADData) to the GMCustomNativeAd contract,
 * so the mediation layer can show it like its own native ads. The constructor copies the ad's
 * text, images, app info, image mode and interaction type into the base class.
 * registerViewForInteraction then places a NativeAdContainer inside the caller's TTMediaView,
 * binds the GDT data to it and forwards clicks on the caller's views to a hidden proxy view.
 * Lifecycle overrides pause, resume, unbind and destroy the GDT data. Most of that view and
 * lifecycle work is passed to AdExecutor.executeThenPost rather than run inline. The weak view
 * references and the delayed resume runnable are the state shared across these calls.
 */
package com.bd.ad.v.game.center.ad.custom.gdt;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bd.ad.v.game.center.ad.custom.support.AdExecutor;
import com.bd.ad.v.game.center.ad.custom.support.AdEventReporter;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.msdk.api.format.TTMediaView;
import com.bytedance.msdk.api.format.TTNativeAdView;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomAdError;
import com.bytedance.msdk.api.v2.ad.custom.nativeAd.GMCustomNativeAd;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAdAppInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMViewBinder;
import com.bytedance.msdk.api.v2.slot.GMAdSlotNative;
import com.bytedance.msdk.api.v2.slot.paltform.GMAdSlotGDTOption;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADAppMiitInfo;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GdtNativeAd extends GMCustomNativeAd {
    /**
     * Each method and each inner class checks PatchProxy with its own index first and returns
     * early when PatchProxy reports the call as supported, so the body below that check may be
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "GdtNativeAd";
    private Context mContext;
    private GMAdSlotNative mGMAdSlotNative;
    private NativeUnifiedADData mNativeUnifiedADData;
    /**
     * Tag set on the NativeAdContainer this class creates. removeGDTAdContainerFromTTNativeAdView
     * finds the container again by this tag, so both must use the same string.
     */
    private String VIEW_TAG_GDT_CONTAINER = "view_tag_gdt_container";
    private int mBrandId;
    private String mRitId;
    /**
     * Posted with a 50 ms delay from onResume for video ads and removed again in onPause and
     * onDestroy. run() dereferences mNativeUnifiedADData without a null check, so the removal in
     * onDestroy must happen whenever the field is set to null.
     */
    private Runnable mResumeVideoRunnable = new Runnable() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override // java.lang.Runnable
        public void run() {
            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3940).isSupported) {
                return;
            }
            GdtNativeAd.this.mNativeUnifiedADData.resumeVideo();
        }
    };
    /**
     * Weak references to the views of the last binding, so this ad object does not keep the
     * caller's layout alive. They are set in registerViewForInteraction and cleared by
     * removeGDTAdContainerFromTTNativeAdView.
     */
    private WeakReference<TTNativeAdView> mTTNativeAdViewRef;
    private WeakReference<TTMediaView> mTTMediaViewRef;

    /**
     * Reads every field from nativeUnifiedADData right away, so that argument must not be null.
     * Context, slot, brand id and rit id are kept for binding, extra info and event reports.
     */
    public GdtNativeAd(Context context, NativeUnifiedADData nativeUnifiedADData, GMAdSlotNative adSlotNative, int brandId, String ritId) {
        Log.i(TAG, "load start.");
        this.mContext = context;
        this.mNativeUnifiedADData = nativeUnifiedADData;
        this.mGMAdSlotNative = adSlotNative;
        this.mBrandId = brandId;
        this.mRitId = ritId;
        // GMNativeAdAppInfo is always created and set. When the ad has no app compliance info it
        // stays empty and is not left null.
        NativeUnifiedADAppMiitInfo appMiitInfo = this.mNativeUnifiedADData.getAppMiitInfo();
        GMNativeAdAppInfo appInfo = new GMNativeAdAppInfo();
        if (appMiitInfo != null) {
            appInfo.setAppName(appMiitInfo.getAppName());
            appInfo.setAuthorName(appMiitInfo.getAuthorName());
            appInfo.setPackageSizeBytes(appMiitInfo.getPackageSizeBytes());
            appInfo.setPermissionsUrl(appMiitInfo.getPermissionsUrl());
            appInfo.setPrivacyAgreement(appMiitInfo.getPrivacyAgreement());
            appInfo.setVersionName(appMiitInfo.getVersionName());
        }
        setNativeAdAppInfo(appInfo);
        setTitle(this.mNativeUnifiedADData.getTitle());
        setDescription(this.mNativeUnifiedADData.getDesc());
        setActionText(this.mNativeUnifiedADData.getCTAText());
        setIconUrl(this.mNativeUnifiedADData.getIconUrl());
        setImageUrl(this.mNativeUnifiedADData.getImgUrl());
        setImageWidth(this.mNativeUnifiedADData.getPictureWidth());
        setImageHeight(this.mNativeUnifiedADData.getPictureHeight());
        setImageList(this.mNativeUnifiedADData.getImgList());
        setStarRating(this.mNativeUnifiedADData.getAppScore());
        // The source field is filled with the ad title, the same value passed to setTitle.
        setSource(this.mNativeUnifiedADData.getTitle());
        a.setSdkNum(3);
        // Maps the GDT pattern type to the base image mode: pattern 2 gives mode 5, patterns 1 and
        // 4 give mode 3, and pattern 3 gives mode 4. Any other pattern leaves the mode unset.
        // registerViewForInteraction and onResume use mode 5 to detect video.
        if (this.mNativeUnifiedADData.getAdPatternType() == 2) {
            setAdImageMode(5);
        } else if (this.mNativeUnifiedADData.getAdPatternType() != 4 && this.mNativeUnifiedADData.getAdPatternType() != 1) {
            if (this.mNativeUnifiedADData.getAdPatternType() == 3) {
                setAdImageMode(4);
            }
        } else {
            setAdImageMode(3);
        }
        // App ads get interaction type 4 and all other ads get 3.
        if (this.mNativeUnifiedADData.isAppAd()) {
            setInteractionType(4);
        } else {
            setInteractionType(3);
        }
    }

    /**
     * Starts from the base class map, or a new HashMap when that is null, and adds the custom
     * network id and rit id. For example, brand id 102 is stored as the string "102" under
     * custom_adn_id.
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3953);
        if (proxy.isSupported) {
            return (Map) proxy.result;
        }
        Log.i(TAG, "getMediaExtraInfo");
        Map<String, Object> mediaExtraInfo = super.getMediaExtraInfo();
        if (mediaExtraInfo == null) {
            mediaExtraInfo = new HashMap<>();
        }
        mediaExtraInfo.put("custom_adn_id", String.valueOf(this.mBrandId));
        mediaExtraInfo.put("custom_adn_rit_id", this.mRitId);
        return mediaExtraInfo;
    }

    /**
     * Undoes one binding. It removes the tagged GDT container from the last TTNativeAdView and
     * empties the last TTMediaView. Each reference is cleared and set to null only when its view
     * is still reachable.
     */
    private void removeGDTAdContainerFromTTNativeAdView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3947).isSupported) {
            return;
        }
        WeakReference<TTNativeAdView> weakReference = this.mTTNativeAdViewRef;
        // The container is looked up by tag anywhere under the root view and detached from
        // whatever parent it has, not only from the media view.
        if (weakReference != null && weakReference.get() != null) {
            View findViewWithTag = this.mTTNativeAdViewRef.get().findViewWithTag(this.VIEW_TAG_GDT_CONTAINER);
            if (findViewWithTag != null && findViewWithTag.getParent() != null) {
                ((ViewGroup) findViewWithTag.getParent()).removeView(findViewWithTag);
            }
            this.mTTNativeAdViewRef.clear();
            this.mTTNativeAdViewRef = null;
        }
        WeakReference<TTMediaView> weakReference2 = this.mTTMediaViewRef;
        // removeAllViews drops everything in the media view, including views that this class did
        // not add.
        if (weakReference2 != null && weakReference2.get() != null) {
            TTMediaView ttMediaView = this.mTTMediaViewRef.get();
            if (ttMediaView != null) {
                ttMediaView.removeAllViews();
            }
            this.mTTMediaViewRef.clear();
            this.mTTMediaViewRef = null;
        }
    }

    /**
     * Binds the GDT ad to the caller's layout. The call has no effect unless viewGroup is a
     * TTNativeAdView and the ad data still exists, for example it does nothing after onDestroy.
     * binder.mediaViewId locates the media slot and binder.callToActionId locates the CTA view.
     */
    @Override
    public void registerViewForInteraction(final ViewGroup viewGroup, final List<View> clickViews, final List<View> creativeViews, final GMViewBinder binder) {
        if (PatchProxy.proxy(new Object[]{viewGroup, clickViews, creativeViews, binder}, this, changeQuickRedirect, false, 3949).isSupported) {
            return;
        }
        AdExecutor.executeThenPost(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3938).isSupported) {
                    return;
                }
                if (GdtNativeAd.this.mNativeUnifiedADData != null && (viewGroup instanceof TTNativeAdView)) {
                    // The first cleanup detaches the container from whatever layout this ad was
                    // bound to before. The references are then pointed at the new views and
                    // cleaned again, so a tagged container or media children already inside the
                    // new layout are removed before a fresh one is added.
                    GdtNativeAd.this.removeGDTAdContainerFromTTNativeAdView();
                    final TTNativeAdView ttNativeAdView = (TTNativeAdView) viewGroup;
                    final TTMediaView ttMediaView = (TTMediaView) ttNativeAdView.findViewById(binder.mediaViewId);
                    GdtNativeAd.this.mTTNativeAdViewRef = new WeakReference<>(ttNativeAdView);
                    GdtNativeAd.this.mTTMediaViewRef = new WeakReference<>(ttMediaView);
                    GdtNativeAd.this.removeGDTAdContainerFromTTNativeAdView();
                    GdtNativeAd.this.mTTNativeAdViewRef = new WeakReference<>(ttNativeAdView);
                    GdtNativeAd.this.mTTMediaViewRef = new WeakReference<>(ttMediaView);
                    // Gets a new container on every bind. The tag lets the next unbind or rebind
                    // find it.
                    NativeAdContainer nativeAdContainer = new NativeAdContainer(GdtNativeAd.this.mContext);
                    nativeAdContainer.setTag(GdtNativeAd.this.VIEW_TAG_GDT_CONTAINER);
                    // 1x1 proxy view registered with the GDT SDK; clicks on the real views are forwarded to it
                    final LinearLayout linearLayout = new LinearLayout(GdtNativeAd.this.mContext);
                    // This single proxy view is passed to bindAdToView as both the click list and
                    // the creative list. The caller's own views are never registered with the GDT
                    // SDK directly.
                    List<View> arrayList = new ArrayList<>();
                    arrayList.add(linearLayout);
                    nativeAdContainer.addView(linearLayout, 1, 1);
                    View.OnClickListener onClickListener = new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // android.view.View.OnClickListener
                        public void onClick(View view) {
                            // ClickAgent.onClick runs before the PatchProxy check, so the click is
                            // always reported to it even when the rest of the method is skipped.
                            ClickAgent.onClick(view);
                            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 3923).isSupported) {
                                return;
                            }
                            linearLayout.performClick();
                        }
                    };
                    // The same listener goes on both lists, so views in clickViews and creativeViews
                    // behave the same here. Any click listener already set on them is replaced.
                    for (View view : clickViews) {
                        view.setOnClickListener(onClickListener);
                    }
                    for (View view : creativeViews) {
                        view.setOnClickListener(onClickListener);
                    }
                    // When the binder's media id matches no TTMediaView, the container and its
                    // proxy view are never attached. bindAdToView still runs, but no image or
                    // video view is created.
                    if (ttMediaView != null) {
                        ttMediaView.addView(nativeAdContainer);
                    }
                    // Uses the Activity from the base class when one is available and otherwise
                    // falls back to the context passed to the constructor. The logo parameters
                    // come from the slot's GDT option.
                    if (GdtNativeAd.this.getActivity() != null) {
                        GdtNativeAd.this.mNativeUnifiedADData.bindAdToView(GdtNativeAd.this.getActivity(), nativeAdContainer, GdtNativeAd.this.mGMAdSlotNative.getGMAdSlotGDTOption().getNativeAdLogoParams(), arrayList, arrayList);
                    } else {
                        GdtNativeAd.this.mNativeUnifiedADData.bindAdToView(GdtNativeAd.this.mContext, nativeAdContainer, GdtNativeAd.this.mGMAdSlotNative.getGMAdSlotGDTOption().getNativeAdLogoParams(), arrayList, arrayList);
                    }
                    if (ttMediaView != null) {
                        VLog.d(GdtNativeAd.TAG, "===> render=" + GdtNativeAd.this.mNativeUnifiedADData.getAdPatternType());
                        // Mode 5 is set in the constructor only for pattern type 2. That case gets
                        // a full-size MediaView bound with a VideoOption built from the slot's GDT
                        // option.
                        if (GdtNativeAd.this.getAdImageMode() == 5) {
                            MediaView mediaView = new MediaView(GdtNativeAd.this.mContext);
                            nativeAdContainer.addView(mediaView, -1, -1);
                            GdtNativeAd.this.mNativeUnifiedADData.bindMediaView(mediaView, GdtNativeAd.this.getGMVideoOption(GdtNativeAd.this.mGMAdSlotNative.getGMAdSlotGDTOption()), new NativeADMediaListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoInit() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3926).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoInit");
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoLoading() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3924).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoLoading");
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoReady() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3934).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoReady");
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoLoaded(int videoDuration) {
                                    if (PatchProxy.proxy(new Object[]{new Integer(videoDuration)}, this, changeQuickRedirect, false, 3928).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoLoaded");
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoStart() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3931).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoStart");
                                    // The video start, pause, resume, complete, error and click
                                    // callbacks are forwarded to the matching base class methods.
                                    // Init, loading, ready, loaded and stop are only logged.
                                    GdtNativeAd.this.callNativeVideoStart();
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoPause() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3929).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoPause");
                                    GdtNativeAd.this.callNativeVideoPause();
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoResume() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3932).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoResume");
                                    GdtNativeAd.this.callNativeVideoResume();
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoCompleted() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3933).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoCompleted");
                                    // After reporting completion, the video is started again while
                                    // the ad data still exists, so playback loops until pause or
                                    // destroy.
                                    GdtNativeAd.this.callNativeVideoCompleted();
                                    if (GdtNativeAd.this.mNativeUnifiedADData != null) {
                                        GdtNativeAd.this.mNativeUnifiedADData.startVideo();
                                    }
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoError(AdError adError) {
                                    if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, 3925).isSupported) {
                                        return;
                                    }
                                    // A GDT error is forwarded with its own code and message. A
                                    // null error is reported with code 40002 and the text "video
                                    // error".
                                    if (adError != null) {
                                        VLog.i(GdtNativeAd.TAG, "onVideoError errorCode = " + adError.getErrorCode() + " errorMessage = " + adError.getErrorMsg());
                                        GdtNativeAd.this.callNativeVideoError(new GMCustomAdError(adError.getErrorCode(), adError.getErrorMsg()));
                                        return;
                                    }
                                    GdtNativeAd.this.callNativeVideoError(new GMCustomAdError(40002, "video error"));
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoStop() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3930).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoStop");
                                }

                                @Override // com.qq.e.ads.nativ.NativeADMediaListener
                                public void onVideoClicked() {
                                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3927).isSupported) {
                                        return;
                                    }
                                    VLog.d(GdtNativeAd.TAG, "onVideoClicked");
                                    GdtNativeAd.this.callNativeAdClick();
                                }
                            });
                        } else if (GdtNativeAd.this.mNativeUnifiedADData.getAdPatternType() == 4 || GdtNativeAd.this.mNativeUnifiedADData.getAdPatternType() == 1) {
                            ImageView imageView = new ImageView(GdtNativeAd.this.mContext);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            nativeAdContainer.addView(imageView, -1, -1);
                            ArrayList<ImageView> imageViews = new ArrayList<>();
                            imageViews.add(imageView);
                            GdtNativeAd.this.mNativeUnifiedADData.bindImageViews(imageViews, 0);
                        } else if (GdtNativeAd.this.mNativeUnifiedADData.getAdPatternType() == 3) {
                            ImageView imageView = new ImageView(GdtNativeAd.this.mContext);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            nativeAdContainer.addView(imageView, -1, -1);
                            ArrayList<ImageView> imageViews = new ArrayList<>();
                            imageViews.add(imageView);
                            GdtNativeAd.this.mNativeUnifiedADData.bindImageViews(imageViews, 0);
                        }
                    }
                    // The CTA view is bound only when the ad has CTA text. An empty or null text
                    // leaves the caller's CTA view unbound.
                    if (!TextUtils.isEmpty(GdtNativeAd.this.mNativeUnifiedADData.getCTAText())) {
                        View ctaView = ttNativeAdView.findViewById(binder.callToActionId);
                        List<View> ctaViews = new ArrayList<>();
                        ctaViews.add(ctaView);
                        GdtNativeAd.this.mNativeUnifiedADData.bindCTAViews(ctaViews);
                    }
                    // Replaces any earlier listener on the same ad data. Exposure and click are
                    // forwarded to the base class, while status changes and errors produce no
                    // callback.
                    GdtNativeAd.this.mNativeUnifiedADData.setNativeAdEventListener(new NativeADEventListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.qq.e.ads.nativ.NativeADEventListener
                        public void onADStatusChanged() {
                        }

                        @Override // com.qq.e.ads.nativ.NativeADEventListener
                        public void onADExposed() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3937).isSupported) {
                                return;
                            }
                            VLog.d(GdtNativeAd.TAG, "ylh-ad onADExposed");
                            GdtNativeAd.this.callNativeAdShow();
                            // Only brand id 102 also sends its own show and click events through
                            // reportShowOrClick. Other brands rely on the base class callbacks
                            // alone.
                            if (102 == GdtNativeAd.this.mBrandId) {
                                GdtNativeAd.this.reportShowOrClick("adn_ad_show");
                            }
                        }

                        @Override // com.qq.e.ads.nativ.NativeADEventListener
                        public void onADClicked() {
                            if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3935).isSupported) {
                                return;
                            }
                            VLog.d(GdtNativeAd.TAG, "ylh-ad onADClicked");
                            GdtNativeAd.this.callNativeAdClick();
                            if (102 == GdtNativeAd.this.mBrandId) {
                                GdtNativeAd.this.reportShowOrClick("adn_ad_click");
                            }
                        }

                        @Override // com.qq.e.ads.nativ.NativeADEventListener
                        public void onADError(AdError adError) {
                            if (PatchProxy.proxy(new Object[]{adError}, this, changeQuickRedirect, false, 3936).isSupported) {
                                return;
                            }
                            VLog.d(GdtNativeAd.TAG, "onADError");
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports a show or click event for this ad. Nothing is reported when the slot or its params
     * map is null.
     */
    private void reportShowOrClick(String event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 3945).isSupported) {
            return;
        }
        GMAdSlotNative adSlot = this.mGMAdSlotNative;
        if (adSlot != null) {
            Map<String, Object> params = adSlot.getParams();
            if (params != null) {
                // mSlotId and bidId are cast to String, so a non-String value under either key
                // throws ClassCastException.
                String slotId = (String) params.get("mSlotId");
                String bidId = (String) params.get("bidId");
                // mmyRit may hold any type and is converted with String.valueOf, so an Integer 5
                // becomes "5". A missing key becomes "". The remaining arguments are fixed: 0L,
                // "10001" and this ad's rit id.
                AdEventReporter.reportAdnEvent(event, bidId, slotId, params.get("mmyRit") != null ? String.valueOf(params.get("mmyRit")) : "", 0L, "10001", this.mRitId);
            }
        }
    }

    /**
     * Builds the VideoOption used when binding the MediaView. A null GDT option produces a builder
     * with no settings applied, so the SDK's defaults hold.
     */
    public VideoOption getGMVideoOption(GMAdSlotGDTOption gdtOption) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{gdtOption}, this, changeQuickRedirect, false, 3944);
        if (proxy.isSupported) {
            return (VideoOption) proxy.result;
        }
        VideoOption.Builder builder = new VideoOption.Builder();
        if (gdtOption != null) {
            builder.setAutoPlayPolicy(gdtOption.getGDTAutoPlayPolicy());
            builder.setAutoPlayMuted(gdtOption.isGDTAutoPlayMuted());
            builder.setDetailPageMuted(gdtOption.isGDTDetailPageMuted());
            builder.setEnableDetailPage(gdtOption.isGDTEnableDetailPage());
            builder.setEnableUserControl(gdtOption.isGDTEnableUserControl());
        }
        return builder.build();
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3951).isSupported) {
            return;
        }
        // The base class is notified right away, while pausing the video happens inside the posted
        // runnable.
        super.onPause();
        AdExecutor.executeThenPost(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3939).isSupported) {
                    return;
                }
                VLog.i(GdtNativeAd.TAG, "onPause");
                if (GdtNativeAd.this.mNativeUnifiedADData != null) {
                    GdtNativeAd.this.mNativeUnifiedADData.pauseVideo();
                    // Cancels a resumeVideo still waiting from onResume. A pause that arrives
                    // within the 50 ms window therefore keeps the video paused.
                    AdExecutor.mainHandler.removeCallbacks(GdtNativeAd.this.mResumeVideoRunnable);
                }
            }
        });
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3948).isSupported) {
            return;
        }
        super.onResume();
        AdExecutor.executeThenPost(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3941).isSupported) {
                    return;
                }
                VLog.i(GdtNativeAd.TAG, "onResume");
                if (GdtNativeAd.this.mNativeUnifiedADData != null) {
                    GdtNativeAd.this.mNativeUnifiedADData.resume();
                    // Only video ads (mode 5) schedule resumeVideo. It runs 50 ms after resume()
                    // on AdExecutor.mainHandler, and onPause or onDestroy can still cancel it.
                    if (GdtNativeAd.this.getAdImageMode() == 5) {
                        AdExecutor.mainHandler.postDelayed(GdtNativeAd.this.mResumeVideoRunnable, 50L);
                    }
                }
            }
        });
    }

    @Override
    public void unregisterView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3952).isSupported) {
            return;
        }
        // Only the view binding is undone here. The GDT data and its listeners stay in place, so
        // registerViewForInteraction can bind again later.
        super.unregisterView();
        AdExecutor.executeThenPost(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3942).isSupported) {
                    return;
                }
                // Same cleanup as at the start of each bind, so the container and media children
                // leave the caller's layout.
                GdtNativeAd.this.removeGDTAdContainerFromTTNativeAdView();
            }
        });
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3950).isSupported) {
            return;
        }
        // After this runnable runs the data field is null. isReadyStatus then reports not ready,
        // and registerViewForInteraction, onPause and onResume do nothing.
        super.onDestroy();
        AdExecutor.executeThenPost(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // java.lang.Runnable
            public void run() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3943).isSupported) {
                    return;
                }
                VLog.i(GdtNativeAd.TAG, "onDestroy");
                if (GdtNativeAd.this.mNativeUnifiedADData != null) {
                    GdtNativeAd.this.mNativeUnifiedADData.destroy();
                    GdtNativeAd.this.mNativeUnifiedADData = null;
                    // Removing the pending resume runnable after nulling the field keeps its run()
                    // from touching the null reference.
                    AdExecutor.mainHandler.removeCallbacks(GdtNativeAd.this.mResumeVideoRunnable);
                }
            }
        });
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3946);
        if (proxy.isSupported) {
            return (GMAdConstant.AdIsReadyStatus) proxy.result;
        }
        // Ready only while the data exists and the GDT SDK reports it valid. Both a destroyed ad
        // and an expired one give AD_IS_NOT_READY.
        NativeUnifiedADData nativeUnifiedADData = this.mNativeUnifiedADData;
        return (nativeUnifiedADData == null || !nativeUnifiedADData.isValid()) ? GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY : GMAdConstant.AdIsReadyStatus.AD_IS_READY;
    }
}
