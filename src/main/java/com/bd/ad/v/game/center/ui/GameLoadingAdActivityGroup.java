package com.bd.ad.v.game.center.ui;

import android.app.Activity;
import android.app.ActivityGroup;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Hosts a game loading page as a child activity, with a hidden window above it where a loading ad
 * can be placed, centred on an anchor in the middle of the screen. The group closes when its
 * loading page reports completion, and Back goes to the loading page.
 */
public class GameLoadingAdActivityGroup extends ActivityGroup {

    private static final String EXTRA_CHILD_INTENT = "child_intent";
    private static final String CHILD_ID = "game_loading";

    private View adParentLayout;
    private View adWindow;
    private View centerAnchorView;

    /** Opens the group with the loading page that the intent starts. */
    public static void start(Context context, Intent childIntent) {
        Intent intent = new Intent(context, GameLoadingAdActivityGroup.class);
        intent.putExtra(EXTRA_CHILD_INTENT, childIntent);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        FrameLayout childContainer = new FrameLayout(this);
        root.addView(childContainer, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout adParent = new FrameLayout(this);
        FrameLayout window = new FrameLayout(this);
        window.setVisibility(View.GONE);
        adParent.addView(window);
        View anchor = new View(this);
        adParent.addView(anchor, new FrameLayout.LayoutParams(1, 1, Gravity.CENTER));
        root.addView(adParent, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        adParentLayout = adParent;
        adWindow = window;
        centerAnchorView = anchor;
        setContentView(root);

        Intent childIntent = getIntent().getParcelableExtra(EXTRA_CHILD_INTENT);
        if (childIntent == null) {
            finish();
            return;
        }
        Window childWindow = getLocalActivityManager().startActivity(CHILD_ID, childIntent);
        childContainer.addView(childWindow.getDecorView());
        Activity child = getLocalActivityManager().getActivity(CHILD_ID);
        if (child instanceof BaseGameLoadingActivity) {
            ((BaseGameLoadingActivity) child).setLoadingCallback(new LoadingCompleteCallback(this));
        }
    }

    /** Called when the hosted loading page is done: the group closes with it. */
    void onGameLoadingComplete() {
        finish();
    }

    @Override
    public void onBackPressed() {
        Activity child = getLocalActivityManager().getActivity(CHILD_ID);
        if (child != null) {
            child.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    static View getAdWindowForScaleX(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForScaleY(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForTranslation(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getAdWindowForVisibility(GameLoadingAdActivityGroup group) {
        return group.adWindow;
    }

    static View getCenterAnchorView(GameLoadingAdActivityGroup group) {
        return group.centerAnchorView;
    }

    static View getAdParentLayoutForWidth(GameLoadingAdActivityGroup group) {
        return group.adParentLayout;
    }

    static View getAdParentLayoutForHeight(GameLoadingAdActivityGroup group) {
        return group.adParentLayout;
    }

    /**
     * Hands completion of the loading screen back to the group's onGameLoadingComplete.
     */
    public static class LoadingCompleteCallback implements BaseGameLoadingActivity.LoadingCallback {
        public static ChangeQuickRedirect quickRedirect;
        final GameLoadingAdActivityGroup group;

        LoadingCompleteCallback(GameLoadingAdActivityGroup group) {
            this.group = group;
        }

        @Override
        public void onComplete() {
            if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30684).isSupported) {
                return;
            }
            group.onGameLoadingComplete();
        }
    }

    /**
     * Scales the ad to fit the container height and centers it on the anchor view. It reads measured
     * sizes, so the views must already be laid out.
     */
    public static class AdWindowPlacer implements Runnable {
        public static ChangeQuickRedirect quickRedirect;
        final GameLoadingAdActivityGroup group;
        final View adView;
        final View container;
        final ImageView rewardAdView;

        AdWindowPlacer(GameLoadingAdActivityGroup group, View adView, View container, ImageView rewardAdView) {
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
}
