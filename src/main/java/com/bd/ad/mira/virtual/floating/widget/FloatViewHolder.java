/*
 * Caches the float window's child views, found by id under one root view, as public fields for the
 * touch and layout helpers. bind must run before any field is read; an id missing from the layout
 * leaves its field null. Besides the lookups, bind places the tips layout to the right of the
 * float view, fills a nested RewardViewHolder from the same root, and posts a 160dp height change
 * for the root.
 */
package com.bd.ad.mira.virtual.floating.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.bd.ad.mira.virtual.floating.DisplayUtils;
import com.bd.ad.mira.virtual.floating.widget.CircleProgressBar;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.mira.R;

@Deprecated
public class FloatViewHolder {
    public static ChangeQuickRedirect patchRedirect;

    public View edgeLeftView;
    public View edgeRightView;
    public FloatShadowView shadowView;
    public View iconLayout;
    public View buttonGroup;
    public View backgroundLayout;
    public View countDownLayout;
    public View finishView;
    public TextView countDownText;
    public TextView feedbackText;
    public View tipsLayout;
    public ImageView tipsBackground;
    public ImageView iconImage;
    public LottieAnimationView iconLottie;
    public TextView recordText;
    public RewardViewHolder rewardHolder;
    /**
     * The container whose Y is moved while dragging; it also posts deferred layout work.
     */
    public View rootView;

    /**
     * The generic findViewById infers each field's type, so a view of the wrong class under one of
     * these ids throws ClassCastException here.
     */
    public void bind(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 2252).isSupported) {
            return;
        }

        this.rootView = rootView;
        edgeLeftView = rootView.findViewById(R.id.vEdgeLeft);
        edgeRightView = rootView.findViewById(R.id.vEdgeRight);
        shadowView = rootView.findViewById(R.id.rlFloat);
        backgroundLayout = rootView.findViewById(R.id.rlBg);
        iconLayout = rootView.findViewById(R.id.rlIcon);
        finishView = rootView.findViewById(R.id.tvFinish);
        feedbackText = rootView.findViewById(R.id.tvFeedback);
        buttonGroup = rootView.findViewById(R.id.rlButtonGroup);
        tipsLayout = rootView.findViewById(R.id.floatTips);
        tipsBackground = rootView.findViewById(R.id.ivTipsBg);
        iconImage = rootView.findViewById(R.id.ivIcon);

        countDownLayout = rootView.findViewById(R.id.rlCountDown);
        countDownText = rootView.findViewById(R.id.tvCountDown);
        iconLottie = rootView.findViewById(R.id.iconLottie);
        recordText = rootView.findViewById(R.id.tvRecord);

        // Requires RelativeLayout params on the tips layout; RIGHT_OF keeps the tips beside the
        // float view rather than overlapping it.
        RelativeLayout.LayoutParams l = (RelativeLayout.LayoutParams) tipsLayout.getLayoutParams();
        l.addRule(RelativeLayout.RIGHT_OF, R.id.rlFloat);
        tipsLayout.setLayoutParams(l);

        rewardHolder = new RewardViewHolder();
        rewardHolder.bind(rootView);

        // Posted, so the height change runs on a later main-thread pass instead of inside bind.
        this.rootView.post(this::adjustHeight);
    }

    /**
     * Sets a fixed 160dp height on the root's existing layout params and requests a layout so it
     * takes effect; params that are still null would throw here.
     */
    private void adjustHeight() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 2251).isSupported) {
            return;
        }

        ViewGroup.LayoutParams layoutParams = rootView.getLayoutParams();
        layoutParams.height = DisplayUtils.dp2px(160.0F);
        rootView.requestLayout();
    }

    /**
     * Reward row views; dragDownLayout is the view EdgeLayoutHelper moves and marks per side.
     */
    public static class RewardViewHolder {
        public static ChangeQuickRedirect patchRedirect;

        public View dragDownLayout;
        public CircleProgressBar progressBar;
        public ImageView rewardIcon1;
        public ImageView rewardIcon2;
        public ImageView rewardIcon3;
        public TextView rewardText1;
        public TextView rewardText2;
        public TextView rewardText3;
        public TextView claimButton1;
        public TextView claimButton2;
        public TextView claimButton3;
        public View stub1;
        public View stub2;
        public View clickArea1;
        public View clickArea2;
        public View clickArea3;

        /**
         * Must be given the same root as the outer bind, since all lookups are made under it.
         */
        public void bind(View rootView) {
            if (PatchProxy.proxy(new Object[]{rootView}, this, patchRedirect, false, 2250).isSupported) {
                return;
            }

            dragDownLayout = rootView.findViewById(R.id.rlDragDown);
            progressBar = rootView.findViewById(R.id.civProgress);
            rewardIcon1 = rootView.findViewById(R.id.ivReward1);
            rewardIcon2 = rootView.findViewById(R.id.ivReward2);
            rewardIcon3 = rootView.findViewById(R.id.ivReward3);
            rewardText1 = rootView.findViewById(R.id.tvReward1);
            rewardText2 = rootView.findViewById(R.id.tvReward2);
            rewardText3 = rootView.findViewById(R.id.tvReward3);
            claimButton1 = rootView.findViewById(R.id.tvGet1);
            claimButton2 = rootView.findViewById(R.id.tvGet2);
            claimButton3 = rootView.findViewById(R.id.tvGet3);
            stub1 = rootView.findViewById(R.id.vStub1);
            stub2 = rootView.findViewById(R.id.vStub2);
            clickArea1 = rootView.findViewById(R.id.vClick1);
            clickArea2 = rootView.findViewById(R.id.vClick2);
            clickArea3 = rootView.findViewById(R.id.vClick3);
        }
    }
}
