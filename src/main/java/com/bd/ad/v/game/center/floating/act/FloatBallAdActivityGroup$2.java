package com.bd.ad.v.game.center.floating.act;

import android.view.View;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Sizes and places the ad layouts from the container size, orientation and margin. Every view size
 * read here is a divisor, so this must run only after the views have been measured.
 */
public class FloatBallAdActivityGroup$2 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final FloatBallAdActivityGroup group;

    final float margin;

    FloatBallAdActivityGroup$2(FloatBallAdActivityGroup adActivityGroup, float v) {
        this.group = adActivityGroup;

        this.margin = v;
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
