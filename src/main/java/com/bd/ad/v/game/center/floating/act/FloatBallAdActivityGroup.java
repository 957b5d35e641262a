package com.bd.ad.v.game.center.floating.act;

import android.app.Activity;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.floating.logic.FloatBallCallbackHolder;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Hosts the float ball page and, next to it, the window of a reward ad started from it. The ad
 * window is scaled into the space the page leaves and follows the page's offsets.
 */
public class FloatBallAdActivityGroup extends RewardAdActivityGroup {

    /** Margin around the ad window, in dp. */
    private static final float AD_MARGIN_DP = 12f;
    /** White border inside the ad window, in dp. */
    private static final float AD_PADDING_DP = 4f;

    private int adCode;
    /** The page status after which the ad window is laid out: the list has created its rows. */
    private final String expectedStatus = "2";
    private View adView;
    private boolean landscape;
    private int containerWidth;
    private int containerHeight;
    private float collapseScale = 1f;
    private float adScale = 1f;
    private float adTranslationX;
    private float adTranslationY;
    private boolean adWindowLaidOut;

    @Override
    public String getAdPlacement() {
        return "game_menu";
    }

    @Override
    public void onAdWindowReady(Window adWindow) {
        adView = adWindow.getDecorView();
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adBgLayout.setVisibility(View.INVISIBLE);
        adParentLayout.setVisibility(View.INVISIBLE);
        adParentLayout.addView(adView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        FloatBallCallbackHolder.INSTANCE.setCallback(new AdEventCallback(this));
        postLayout();
    }

    @Override
    public void onAdDestroyed() {
        FloatBallCallbackHolder.INSTANCE.clearCallback();
        adView = null;
        adWindowLaidOut = false;
    }

    /** Lays the ad window out once the page's content has its size. */
    private void postLayout() {
        Activity page = localActivityManager.getActivity("1");
        if (page instanceof FloatBallActivity && adView != null) {
            gameLayout.post(new PageSizeReader(this, (FloatBallActivity) page));
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    // Accessors used by the runnables and the callback of this group.

    static int getAdCode(FloatBallAdActivityGroup group) {
        return group.adCode;
    }

    static void setAdCode(FloatBallAdActivityGroup group, int code) {
        group.adCode = code;
    }

    /** The page moved its panel: the ad window is laid out again to follow it. */
    static void onAdCodeChanged(FloatBallAdActivityGroup group) {
        if (group.adWindowLaidOut) {
            group.postLayout();
        }
    }

    static String getExpectedStatus(FloatBallAdActivityGroup group) {
        return group.expectedStatus;
    }

    static void onExpectedStatus(FloatBallAdActivityGroup group) {
        if (!group.adWindowLaidOut) {
            group.postLayout();
        }
    }

    static View getAdView(FloatBallAdActivityGroup group) {
        return group.adView;
    }

    static View getContentLayout(FloatBallAdActivityGroup group) {
        return group.gameLayout;
    }

    static boolean isLandscape(FloatBallAdActivityGroup group) {
        return group.landscape;
    }

    static void setLandscape(FloatBallAdActivityGroup group, boolean landscape) {
        group.landscape = landscape;
    }

    /** Landscape turned the other way round (rotation 270) puts the panel on the other side. */
    static boolean isMirrored(FloatBallAdActivityGroup group) {
        WindowManager wm = group.getWindowManager();
        return wm != null && wm.getDefaultDisplay().getRotation() == Surface.ROTATION_270;
    }

    static int getContainerWidth(FloatBallAdActivityGroup group) {
        return group.containerWidth;
    }

    static void setContainerWidth(FloatBallAdActivityGroup group, int width) {
        group.containerWidth = width;
    }

    static int getContainerHeight(FloatBallAdActivityGroup group) {
        return group.containerHeight;
    }

    static void setContainerHeight(FloatBallAdActivityGroup group, int height) {
        group.containerHeight = height;
    }

    static float getAdPadding(FloatBallAdActivityGroup group) {
        return group.dp(AD_PADDING_DP);
    }

    static float getCollapseScale(FloatBallAdActivityGroup group) {
        return group.collapseScale;
    }

    static void setCollapseScale(FloatBallAdActivityGroup group, float scale) {
        group.collapseScale = scale;
    }

    static float getAdScale(FloatBallAdActivityGroup group) {
        return group.adScale;
    }

    static void setAdScale(FloatBallAdActivityGroup group, float scale) {
        group.adScale = scale;
    }

    static float getAdTranslationX(FloatBallAdActivityGroup group) {
        return group.adTranslationX;
    }

    static void setAdTranslationX(FloatBallAdActivityGroup group, float x) {
        group.adTranslationX = x;
    }

    static float getAdTranslationY(FloatBallAdActivityGroup group) {
        return group.adTranslationY;
    }

    static void setAdTranslationY(FloatBallAdActivityGroup group, float y) {
        group.adTranslationY = y;
    }

    /** Sizes the ad window once the ad view itself has been measured. */
    static void layoutAdWindow(FloatBallAdActivityGroup group) {
        View ad = group.adView;
        if (ad == null) {
            return;
        }
        ad.post(new AdWindowPlacer(group, group.dp(AD_MARGIN_DP)));
    }

    static void onAdWindowLayout(FloatBallAdActivityGroup group) {
        group.adWindowLaidOut = true;
        VLog.d("msdk_ad_log-Group", "ad window laid out, code=" + group.adCode);
    }

    /* 用来接收广告事件 */
    public static class AdEventCallback extends FloatBallCallbackHolder.Callback2 {
        public static ChangeQuickRedirect quickRedirect11;

        final FloatBallAdActivityGroup group;

        AdEventCallback(FloatBallAdActivityGroup group) {
            this.group = group;
        }

        @Override
        public void onCode(int code) {
            if (PatchProxy.proxy(new Object[]{new Integer(code)}, this, quickRedirect11, false, 19383).isSupported) {
                return;
            }

            super.onCode(code);
            // Only a changed code is stored and announced, so a repeat of the current code does
            // nothing beyond the super call.
            if (FloatBallAdActivityGroup.getAdCode(this.group) != code) {
                FloatBallAdActivityGroup.setAdCode(this.group, code);
                FloatBallAdActivityGroup.onAdCodeChanged(this.group);
            }
        }

        @Override
        public void onStatusChanged(String event) {
            if (PatchProxy.proxy(new Object[]{event}, this, quickRedirect11, false, 19382).isSupported) {
                return;
            }

            // The expected status is the receiver, so it must not be null; a null event simply does
            // not match.
            if (FloatBallAdActivityGroup.getExpectedStatus(this.group).equals(event)) {
                FloatBallAdActivityGroup.onExpectedStatus(this.group);
            }
        }
    }

    /**
     * Sizes and places the ad layouts from the container size, orientation and margin. Every view size
     * read here is a divisor, so this must run only after the views have been measured.
     */
    public static class AdWindowPlacer implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        final FloatBallAdActivityGroup group;

        final float margin;

        AdWindowPlacer(FloatBallAdActivityGroup group, float margin) {
            this.group = group;

            this.margin = margin;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19384).isSupported) {
                return;
            }

            int adWidth = FloatBallAdActivityGroup.getAdView(this.group).getWidth();
            int adHeight = FloatBallAdActivityGroup.getAdView(this.group).getHeight();

            int width = this.group.adParentLayout.getWidth();
            int height = this.group.adParentLayout.getHeight();
            // Landscape fits the usable container height to the parent's height; portrait fits the
            // usable container width to its width. Example: container 1080, margin 40 gives 1000;
            // parent 2000 gives collapse scale 0.5; ad padding 20 leaves 960; ad 1920 gives ad scale
            // 0.5.
            if (FloatBallAdActivityGroup.isLandscape(this.group)) {
                // 横屏
                float realWidth = FloatBallAdActivityGroup.getContainerHeight(this.group) - this.margin * 2;
                FloatBallAdActivityGroup.setCollapseScale(this.group, realWidth / height);
                // 去掉广告白边后为广告可展示的区域
                realWidth = realWidth - FloatBallAdActivityGroup.getAdPadding(this.group) * 2;
                FloatBallAdActivityGroup.setAdScale(this.group, realWidth / adHeight);
            } else {
                // 竖屏

                float realWidth = FloatBallAdActivityGroup.getContainerWidth(this.group) - this.margin * 2;
                FloatBallAdActivityGroup.setCollapseScale(this.group, realWidth / width);
                // 去掉广告白边后为广告可展示的区域
                realWidth = realWidth - FloatBallAdActivityGroup.getAdPadding(this.group) * 2;
                FloatBallAdActivityGroup.setAdScale(this.group, realWidth / adWidth);
            }

            this.group.adBgLayout.setScaleX(FloatBallAdActivityGroup.getAdScale(this.group));
            this.group.adBgLayout.setScaleY(FloatBallAdActivityGroup.getAdScale(this.group));

            this.group.adParentLayout.setScaleX(FloatBallAdActivityGroup.getCollapseScale(this.group));
            this.group.adParentLayout.setScaleY(FloatBallAdActivityGroup.getCollapseScale(this.group));
            // Both layouts are shifted by half the difference between container and parent size, e.g.
            // container width 2400 and width 1080 give 660. Mirrored landscape shifts the same
            // distance the other way.
            if (FloatBallAdActivityGroup.isLandscape(this.group)) {
                // 横屏
                if (FloatBallAdActivityGroup.isMirrored(this.group)) {
                    FloatBallAdActivityGroup.setAdTranslationX(this.group,
                            (width - FloatBallAdActivityGroup.getContainerWidth(this.group)) / 2f);
                } else {
                    FloatBallAdActivityGroup.setAdTranslationX(this.group,
                            (FloatBallAdActivityGroup.getContainerWidth(this.group) - width) / 2f);
                }
            } else {
                // 竖屏
                FloatBallAdActivityGroup.setAdTranslationX(this.group,
                        (FloatBallAdActivityGroup.getContainerWidth(this.group) - width) / 2f);
            }
            FloatBallAdActivityGroup.setAdTranslationY(this.group,
                    (FloatBallAdActivityGroup.getContainerHeight(this.group) - height) / 2f);

            this.group.adBgLayout.setTranslationX(FloatBallAdActivityGroup.getAdTranslationX(this.group));
            this.group.adBgLayout.setTranslationY(FloatBallAdActivityGroup.getAdTranslationY(this.group));

            this.group.adParentLayout.setTranslationX(FloatBallAdActivityGroup.getAdTranslationX(this.group));
            this.group.adParentLayout.setTranslationY(FloatBallAdActivityGroup.getAdTranslationY(this.group));

            VLog.i("msdk_ad_log-Group",
                    "adWindow===> adWidth=" + adWidth + ", adHeight=" + adHeight + ", adParentLayout.width=" + width + ", height=" + height + ", margin="
                            + margin + ", adPadding=" + FloatBallAdActivityGroup.getAdPadding(this.group) + ", " + "isLandscape=" + FloatBallAdActivityGroup.isLandscape(this.group)
                            + ", collapseScale=" + FloatBallAdActivityGroup.getCollapseScale(this.group) + ", translationX=" +
                    FloatBallAdActivityGroup.getAdTranslationX(this.group) + ", translationY=" + FloatBallAdActivityGroup.getAdTranslationY(this.group));
            if(FloatBallAdActivityGroup.isLandscape(this.group) && adWidth > adHeight) {

            } else {
                if (FloatBallAdActivityGroup.isLandscape(this.group)) {
                    // 横屏


                } else {
                    // 竖屏

                }
            }

            // The layouts become visible only after scale and translation are set, so they never show
            // at the unscaled spot. The group is notified last.
            this.group.adBgLayout.setVisibility(View.VISIBLE);
            this.group.adParentLayout.setVisibility(View.VISIBLE);


            FloatBallAdActivityGroup.onAdWindowLayout(this.group);
        }
    }

    /**
     * Stores the content layout size and the activity's orientation, then lays out the ad window. They
     * must be stored first because the layout pass reads them.
     */
    public static class PageSizeReader implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        final FloatBallAdActivityGroup group;
        final FloatBallActivity activity;

        PageSizeReader(FloatBallAdActivityGroup group, FloatBallActivity activity) {
            this.group = group;
            this.activity = activity;
        }

        public void run() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19385).isSupported) {
                return;
            }

            FloatBallAdActivityGroup.setContainerWidth(this.group, FloatBallAdActivityGroup.getContentLayout(this.group).getWidth());
            FloatBallAdActivityGroup.setContainerHeight(this.group, FloatBallAdActivityGroup.getContentLayout(this.group).getHeight());
            FloatBallAdActivityGroup.setLandscape(this.group, this.activity.isLandscape());
            FloatBallAdActivityGroup.layoutAdWindow(this.group);
        }
    }
}
