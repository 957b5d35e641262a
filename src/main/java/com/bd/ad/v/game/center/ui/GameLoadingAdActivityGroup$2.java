package com.bd.ad.v.game.center.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Scales the ad to fit the container height and centers it on the anchor view. It reads measured
 * sizes, so the views must already be laid out.
 */
public class GameLoadingAdActivityGroup$2 implements Runnable {
    public static ChangeQuickRedirect quickRedirect;
    final GameLoadingAdActivityGroup group;
    final View adView;
    final View container;
    final ImageView rewardAdView;

    GameLoadingAdActivityGroup$2(GameLoadingAdActivityGroup group, View adView, View container, ImageView rewardAdView) {
        this.group = group;
        this.adView = adView;
        this.container = container;
        this.rewardAdView = rewardAdView;
    }

    @Override
    public void run() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30685).isSupported) {
            return;
        }
        int adViewHeight = adView.getHeight();
        int adViewWidth = adView.getWidth();

        int containerHeight = container.getHeight();
        // Padding is counted on both sides, so the dimen is doubled.
        int padding = group.getResources().getDimensionPixelSize(R.dimen.loading_reward_ad_padding) * 2;
        // Example: container 600 px, padding 2 × 20 = 40, ad height 1120 gives a scale of 560 /
        // 1120 = 0.5. The same scale on both axes keeps the ad's aspect ratio.
        float scale = (containerHeight - padding) * 1.0f / adViewHeight;
        GameLoadingAdActivityGroup.getAdWindowForScaleX(group).setScaleX(scale);
        GameLoadingAdActivityGroup.getAdWindowForScaleY(group).setScaleY(scale);

        // Example: ad width 640 at scale 0.5 plus 40 padding gives 360 px.
        int rewardAdWidth = (int) (adViewWidth * scale + padding);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) rewardAdView.getLayoutParams();
        layoutParams.width = rewardAdWidth;
        layoutParams.height = containerHeight;
        rewardAdView.setLayoutParams(layoutParams);

        int top = GameLoadingAdActivityGroup.getCenterAnchorView(group).getTop();
        // Puts the ad's center at the anchor's center. Example: anchor top 100, anchor height 200,
        // ad height 1120 gives 100 + 100 − 560 = −360.
        float translationY = top + (GameLoadingAdActivityGroup.getCenterAnchorView(group).getHeight() / 2f) - (adViewHeight / 2f);
        GameLoadingAdActivityGroup.getAdWindowForTranslation(group).setTranslationY(translationY);
        VLog.i("msdk_ad_log-Group", "adWindow===> adWidth=" + adViewWidth +
                ", adHeight=" + adViewHeight +
                ", adParentLayout.width=" + (float) GameLoadingAdActivityGroup.getAdParentLayoutForWidth(group).getWidth() +
                ", height=" + (float) GameLoadingAdActivityGroup.getAdParentLayoutForHeight(group).getHeight() +
                ", rewardAdWidth.width=" + rewardAdWidth +
                ", height=" + containerHeight +
                ", marginTop=" + top +
                ", scale=" + scale +
                ", translationY=" + translationY);
        // Views are shown only after scale, size and position are applied.
        container.setVisibility(View.VISIBLE);
        GameLoadingAdActivityGroup.getAdWindowForVisibility(group).setVisibility(View.VISIBLE);
    }
}
