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
        FloatBallCallbackHolder.INSTANCE.setCallback(new FloatBallAdActivityGroup$1(this));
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
            gameLayout.post(new FloatBallAdActivityGroup$3(this, (FloatBallActivity) page));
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
        ad.post(new FloatBallAdActivityGroup$2(group, group.dp(AD_MARGIN_DP)));
    }

    static void onAdWindowLayout(FloatBallAdActivityGroup group) {
        group.adWindowLaidOut = true;
        VLog.d("msdk_ad_log-Group", "ad window laid out, code=" + group.adCode);
    }
}
