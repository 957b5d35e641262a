/*
 * Adapts one RaltaVan feed ad to the mediation SDK's custom native ad. The constructor copies the
 * title, texts, images, app compliance info, image mode and interaction type into the base class,
 * and registerViewForInteraction binds the rendered views to the feed ad. Show and click callbacks
 * from the feed ad are forwarded to the base class, sent to the ad's show or click callback URL on
 * an IO executor, and reported through AdEventReporter with the slot's params. For video ads the
 * feed ad's view is embedded and its playback events are forwarded. Pause, resume, unregister and
 * destroy reach the feed ad after the base class.
 */
package com.bd.ad.v.game.center.ad.custom.mmy.adn.my;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.raltavan.AppInfoProvider;
import com.bd.ad.game.center.ad.R;
import com.bd.ad.v.game.center.ad.custom.support.AdEventReporter;
import com.bd.ad.v.game.center.base.http.RequestHelper;
import com.bd.ad.v.game.center.base.imageloader.ImageLoader;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.thread.VThreadExecutor;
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
import com.v.raltavan.ad.api.MYFeedAd;
import com.v.raltavan.ad.api.MYMediaListener;
import com.v.raltavan.model.MYImage;
import com.v.raltavan.model.VideoErrorModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MYNativeAd extends GMCustomNativeAd {

    /**
     * Passed to each PatchProxy.proxy call in this class. When the proxy result isSupported, the
     * method returns early, and uses result.result as the return value where the method has one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "MYNativeAd";

    private Context mContext;
    private MYFeedAd mMYFeedAd;
    /**
     * Slot whose params map supplies mSlotId, bidId and mmyRit when reportShowOrClick reports
     * events.
     */
    private GMAdSlotNative mGMAdSlotNative;
    /**
     * Written into the media extra info as custom_adn_id. MYCustomerNative passes 103.
     */
    private int mBrandId;
    private String mRitId;

    /**
     * Starts from the base class map, or from a new HashMap when that map is null, and adds
     * custom_adn_id and custom_adn_rit_id. For example, brand id 103 and rit "r1" add "103" and
     * "r1".
     */
    @Override
    public Map<String, Object> getMediaExtraInfo() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3982);
        if (result.isSupported) {
            return (Map) result.result;
        }

        Log.i(TAG, "getMediaExtraInfo");
        Map<String, Object> mediaExtraInfo = super.getMediaExtraInfo();
        if (mediaExtraInfo == null) {
            mediaExtraInfo = new HashMap<>();
        }

        mediaExtraInfo.put(
                "custom_adn_id",
                String.valueOf(mBrandId));
        mediaExtraInfo.put(
                "custom_adn_rit_id",
                mRitId);
        return mediaExtraInfo;
    }

    /**
     * The feed ad must not be null here, because its getters are called without checks. Other
     * methods still guard against a null mMYFeedAd.
     */
    public MYNativeAd(final Context mContext, MYFeedAd mMYFeedAd, GMAdSlotNative mGMAdSlotNative, int brandId, String ritId) {
        super();
        this.mContext = mContext;
        this.mMYFeedAd = mMYFeedAd;
        this.mGMAdSlotNative = mGMAdSlotNative;
        this.mBrandId = brandId;
        this.mRitId = ritId;

        setTitle(mMYFeedAd.getTitle());
        setDescription(mMYFeedAd.getDescription());
        setActionText(mMYFeedAd.getButtonText());
        // A null icon leaves the icon URL unset.
        if (mMYFeedAd.getIcon() != null) {
            setIconUrl(mMYFeedAd.getIcon());
        }

        // App info is always set on the base class, but it stays empty when the feed ad has no
        // compliance info.
        GMNativeAdAppInfo nativeAdAppInfo = new GMNativeAdAppInfo();
        AppInfoProvider appInfo = mMYFeedAd.getComplianceInfo();
        if (appInfo!=null){
            nativeAdAppInfo.setAppName(appInfo.getAppName());
            nativeAdAppInfo.setAuthorName(appInfo.getDeveloperName());
            nativeAdAppInfo.setPermissionsUrl(appInfo.getPermissionsUrl());
            nativeAdAppInfo.setPrivacyAgreement(appInfo.getPrivacyUrl());
            nativeAdAppInfo.setVersionName(appInfo.getAppVersion());
        }
        setNativeAdAppInfo(nativeAdAppInfo);

        // The first image becomes the cover, with its width and height. The URL of every image,
        // the cover included, goes into the image list. With no images, none of these values is
        // set.
        if (mMYFeedAd.getImageList()!=null && !mMYFeedAd.getImageList().isEmpty()){
            MYImage coverImageInfo = mMYFeedAd.getImageList().get(0);
            setImageUrl(coverImageInfo.getUrl());
            setImageWidth(coverImageInfo.getWidth());
            setImageHeight(coverImageInfo.getHeight());
            List<String> imgUrlList = new ArrayList<>();
            for (MYImage myImg: mMYFeedAd.getImageList()){
                imgUrlList.add(myImg.getUrl());
            }
            setImageList(imgUrlList);
        }

        setSource(mMYFeedAd.getTitle());

        // Modes 2 and 3 map to themselves, video modes (15 or 5, see isVideoAd) map to 5, and any
        // other mode falls back to 3. For example, mode 15 gives 5 and mode 7 gives 3.
        if (mMYFeedAd.getImageMode() == 2) {
            setAdImageMode(2);
        } else if (mMYFeedAd.getImageMode() == 3) {
            setAdImageMode(3);
        } else if (isVideoAd()) {
            setAdImageMode(5);
        } else {
            setAdImageMode(3);
        }

        //交互类型
        if ("app".equals(mMYFeedAd.getInteractionType())) {
            // The interaction type is chosen from the feed ad's string: "app" gives 4, "web" gives
            // 3, and anything else, including null, gives -1.
            setInteractionType(4);
        } else if ("web".equals(mMYFeedAd.getInteractionType())) {
            setInteractionType(3);
        } else {
            setInteractionType(-1);
        }
    }

    /**
     * 广告的创意区域，包括图片，下载按钮等
     *
     * @param container        广告展示区域
     * @param clickViews       可点击的view区域
     * @param creativeViews    可点击的创意区
     * @param nativeViewBinder 渲染广告的view
     */
    @Override
    public void registerViewForInteraction(ViewGroup container,
                                           List<View> clickViews,
                                           final List<View> creativeViews,
                                           GMViewBinder nativeViewBinder) {
        // The base class registration runs first, even when there is no feed ad to bind
        // afterwards.
        if (PatchProxy.proxy(new Object[]{container, clickViews, creativeViews, nativeViewBinder}, this, changeQuickRedirect, false, 3978).isSupported) {
            return;
        }

        super.registerViewForInteraction(container, clickViews, creativeViews, nativeViewBinder);

        if (null == mMYFeedAd) {
            return;
        }

        // The container must be a TTNativeAdView, or the cast throws. The media view and main
        // image are found by the binder's ids, and the close view by the tvDislike id.
        final TTNativeAdView adContainerView = (TTNativeAdView) container;
        final TTMediaView mediaView = (TTMediaView) adContainerView.findViewById(nativeViewBinder.mediaViewId);
        final ImageView ivImage = (ImageView) adContainerView.findViewById(nativeViewBinder.mainImageId);
        View closeView = adContainerView.findViewById(R.id.tvDislike);

        // The binder's extras are passed to the feed ad as its dislike layout ids.
        final Map<String, Integer> dislikeLayoutIdMap = nativeViewBinder.extras;

        mMYFeedAd.registerViewForInteraction(mediaView, ivImage, clickViews, creativeViews, closeView, dislikeLayoutIdMap, new com.v.raltavan.ad.api.MYNativeAd.MYAdInteractionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onAdShow(com.v.raltavan.ad.api.MYNativeAd ad) {
                if (PatchProxy.proxy(new Object[]{ad}, this, changeQuickRedirect, false, 3964).isSupported) {
                    return;
                }

                // A show updates the base class, fires the show callback URL if there is one, and
                // reports adn_ad_show.
                callNativeAdShow();
                reportShow();
                reportShowOrClick("adn_ad_show");
            }

            // Creative clicks and ordinary clicks are handled identically: they update the base
            // class, fire the click callback URL and report adn_ad_click.
            @Override
            public void onAdCreativeClicked(View view, com.v.raltavan.ad.api.MYNativeAd ad) {
                if (PatchProxy.proxy(new Object[]{view, ad}, this, changeQuickRedirect, false, 3965).isSupported) {
                    return;
                }

                callNativeAdClick();
                reportClick();
                reportShowOrClick("adn_ad_click");
            }

            @Override
            public void onAdClicked(View view, com.v.raltavan.ad.api.MYNativeAd ad) {
                if (PatchProxy.proxy(new Object[]{view, ad}, this, changeQuickRedirect, false, 3966).isSupported) {
                    return;
                }

                callNativeAdClick();
                reportClick();
                reportShowOrClick("adn_ad_click");
            }
        });

        // Video ads embed the feed ad's own view in the media view at full size and forward
        // playback events. Image ads load the first image into the main image view instead.
        if (isVideoAd()) {
            mediaView.addView(mMYFeedAd.getAdView(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mMYFeedAd.setMediaInteractionListener(new MYMediaListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Progress, load and continue-play events are ignored.
                @Override
                public void onProgressUpdate(long current, long duration) {

                }

                @Override
                public void onVideoLoad() {

                }

                @Override
                public void onVideoError(VideoErrorModel error) {
                    if (PatchProxy.proxy(new Object[]{error}, this, changeQuickRedirect, false, 3968).isSupported) {
                        return;
                    }

                    // The SDK's error code and message are wrapped in a GMCustomAdError for the
                    // base class.
                    callNativeVideoError(new GMCustomAdError(error.getCode(), error.getMsg()));
                }

                @Override
                public void onVideoStart() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3971).isSupported) {
                        return;
                    }

                    callNativeVideoStart();
                }

                @Override
                public void onVideoPause() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3967).isSupported) {
                        return;
                    }

                    // An exception from the base class during pause or completion is logged with
                    // its stack trace instead of propagating into the SDK's callback.
                    try {
                        callNativeVideoPause();
                    } catch (Exception e) {
                        VLog.e("tag_ad_video", "onVideoPause() 发生异常 " + Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3969).isSupported) {
                        return;
                    }

                    try {
                        callNativeVideoCompleted();
                    } catch (Exception e) {
                        VLog.e("tag_ad_video", "onVideoComplete() 发生异常 " + Log.getStackTraceString(e));
                    }
                }

                @Override
                public void onVideoResume() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3970).isSupported) {
                        return;
                    }

                    callNativeVideoResume();
                }

                @Override
                public void onContinuePlay() {

                }

                @Override
                public void onVideoAdContinuePlay() {

                }
            });
        } else {
            if (null != mMYFeedAd.getImageList() && !mMYFeedAd.getImageList().isEmpty()) {
                // Only the first image is loaded here, with every loader option passed as null.
                ImageLoader.loadWithOptions(ivImage, mMYFeedAd.getImageList().get(0).getUrl(), null, null, null, null);
            }
        }
    }

    /**
     * Reports a show or click event through AdEventReporter using the slot's params. Nothing is
     * reported when the slot or its params map is null.
     */
    private void reportShowOrClick(String type) {
        if (PatchProxy.proxy(new Object[]{type}, this, changeQuickRedirect, false, 3975).isSupported) {
            return;
        }

        if (mGMAdSlotNative != null) {
            Map<String, Object> localParamsMap = mGMAdSlotNative.getParams();
            if (localParamsMap != null) {
                // mSlotId and bidId must be strings or absent, because they are cast to String.
                String belongSlotId = (String) localParamsMap.get("mSlotId");
                String bidId = (String) localParamsMap.get("bidId");
                String adnRit;
                // A missing mmyRit becomes an empty string. Any other value goes through
                // String.valueOf, so 42 is sent as "42".
                if (localParamsMap.get("mmyRit") != null) {
                    adnRit = String.valueOf(localParamsMap.get("mmyRit"));
                } else {
                    adnRit = "";
                }

                AdEventReporter.reportAdnEvent(type, bidId, belongSlotId, adnRit, 0L, "101", mRitId);
            }
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3987).isSupported) {
            return;
        }

        // The base class is paused before the feed ad. onResume follows the same order.
        super.onPause();
        if (null != mMYFeedAd) {
            mMYFeedAd.pause();
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3985).isSupported) {
            return;
        }

        super.onResume();
        if (null != mMYFeedAd) {
            mMYFeedAd.resume();
        }
    }

    @Override
    public void unregisterView() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3988).isSupported) {
            return;
        }

        super.unregisterView();
        if (null != mMYFeedAd) {
            mMYFeedAd.unregisterView();
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3986).isSupported) {
            return;
        }

        super.onDestroy();
        if (null != mMYFeedAd) {
            mMYFeedAd.destroy();
        }

        // The context reference is cleared after the feed ad is destroyed.
        mContext = null;
    }

    @Override
    public boolean hasDislike() {
        // Dislike support is always reported. The close view is bound through tvDislike in
        // registerViewForInteraction.
        return true;
    }

    @Override
    public GMAdConstant.AdIsReadyStatus isReadyStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3976);
        if (result.isSupported) {
            return (GMAdConstant.AdIsReadyStatus) result.result;
        }

        // The ad is ready only when a feed ad exists and the feed ad itself reports ready.
        return (null != mMYFeedAd && mMYFeedAd.isReady()) ? GMAdConstant.AdIsReadyStatus.AD_IS_READY : GMAdConstant.AdIsReadyStatus.AD_IS_NOT_READY;
    }

    private boolean isVideoAd() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3979);
        if (result.isSupported) {
            return (Boolean) result.result;
        }

        if (mMYFeedAd == null) {
            return false;
        }

        // Image modes 15 and 5 count as video. A missing feed ad never counts as video.
        return mMYFeedAd.getImageMode() == 15 || mMYFeedAd.getImageMode() == 5;
    }

    /**
     * 上报竞价广告胜出
     */
    public void reportWinBidding() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3981).isSupported) {
            return;
        }

        // The win callback URL is requested on the my_report IO executor only when the feed ad,
        // its extra data and a non-empty URL are all present. Failures are printed and dropped, so
        // the caller never learns the outcome.
        if (mMYFeedAd != null && mMYFeedAd.getExtra() != null) {
            if (!TextUtils.isEmpty(mMYFeedAd.getExtra().getWin_callback_url())) {
                VThreadExecutor.obtainIOExecutor("my_report").execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3972).isSupported) {
                            return;
                        }

                        try {
                            // The URL is read again on the worker thread, so the request uses
                            // whatever extra data the feed ad holds when the task runs.
                            RequestHelper.getString(1024, mMYFeedAd.getExtra().getWin_callback_url());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    private void reportShow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3977).isSupported) {
            return;
        }

        // Same pattern as reportWinBidding, using the show callback URL. It is called on each
        // onAdShow.
        if (mMYFeedAd != null && mMYFeedAd.getExtra() != null) {
            if (!TextUtils.isEmpty(mMYFeedAd.getExtra().getShow_callback_url())) {
                VThreadExecutor.obtainIOExecutor("my_report").execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3973).isSupported) {
                            return;
                        }

                        try {
                            RequestHelper.getString(1024, mMYFeedAd.getExtra().getShow_callback_url());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    private void reportClick() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3984).isSupported) {
            return;
        }

        // Same pattern, using the click callback URL. It is called from both click callbacks.
        if (mMYFeedAd != null && mMYFeedAd.getExtra() != null) {
            if (!TextUtils.isEmpty(mMYFeedAd.getExtra().getClick_callback_url())) {
                VThreadExecutor.obtainIOExecutor("my_report").execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 3974).isSupported) {
                            return;
                        }

                        try {
                            RequestHelper.getString(1024, mMYFeedAd.getExtra().getClick_callback_url());
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        }
    }
}
