/*
 * Inflates the game loading layout and keeps references to its views in public fields for the
 * hosting activity to drive. The constructor stores the download model, looks up the views, paints
 * the status bar strip white inside an activity group, and then hides views that do not suit ads
 * through applyAdVisibility. setDownloadModel later rebinds the icon, subscript mark and title
 * from a new model, while the remaining methods toggle the back button and the cancel view. Only
 * the constructor runs applyAdVisibility, so the hidden cancel and barrage views follow the model
 * given at construction.
 */
package com.bd.ad.v.game.center.ui;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.ui.NiceImageView;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.ui.autoScroll.AutoScrollTextView;
import com.bd.ad.v.game.center.ui.barrage.BarrageView;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.MmyGameLoadingHelperView;
import com.bd.ad.v.game.center.view.SubscriptTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class GameLoadingViewHolder {
    public static ChangeQuickRedirect quickRedirect;
    public ImageView ageRequireIcon;
    public View loadingAdLayout;
    public ImageView freePlayLabel;
    public TextView speedText;
    public TextView titleView;
    public TextView downloadDescStaticView;
    public Space iconSpace;
    public View statusBarView;
    public LinearLayout backLayout;
    public SubscriptTextView subscriptView;
    public ImageView loadingBgView;
    public TextView testInformText;
    public ConstraintLayout backgroundView;
    public TextView speedTempText;
    public TextView cancelLoadingView;
    public ProgressBar progressBar;
    public NiceImageView iconView;
    public ImageView gifView;
    public TextView progressText;
    public LinearLayout netErrorLayout;
    public TextView ugcShareView;
    public ImageView disputeCloseView;
    public BarrageView barrageView;
    public AutoScrollTextView downloadDescView;
    public ConstraintLayout testInformLayout;
    public MmyGameLoadingHelperView helperView;
    /**
     * Read by isAdModel; it may be null, in which case the screen is treated as non-ad.
     */
    private GameDownloadModel downloadModel;
    /**
     * Inflated with a null parent, so the root's layout parameters from the XML are not applied
     * until it is added to a parent.
     */
    private View rootView;


    public RecyclerView attributeList;

    /**
     * Each cast assumes the id resolves to a view of that type in activity_game_loading; a view of
     * another type throws ClassCastException here.
     */
    public GameLoadingViewHolder(Activity activity, GameDownloadModel gameDownloadModel) {
        this.downloadModel = gameDownloadModel;
        this.rootView = LayoutInflater.from(activity).inflate(R.layout.activity_game_loading, null, false);
        this.backgroundView = (ConstraintLayout) this.rootView.findViewById(R.id.background_view);
        this.loadingBgView = (ImageView) this.rootView.findViewById(R.id.activity_game_loading_bg);
        this.testInformLayout = (ConstraintLayout) this.rootView.findViewById(R.id.cl_test_inform);
        this.testInformText = (TextView) this.rootView.findViewById(R.id.tv_test_inform);
        this.disputeCloseView = (ImageView) this.rootView.findViewById(R.id.tv_dispute_close);
        this.statusBarView = this.rootView.findViewById(R.id.status_bar_iv);
        // Inside an activity group the status bar strip is painted opaque white.
        if (activity.isChild()) {
            this.statusBarView.setBackgroundColor(Color.WHITE);
        }
        this.backLayout = (LinearLayout) this.rootView.findViewById(R.id.tv_back);
        this.ageRequireIcon = (ImageView) this.rootView.findViewById(R.id.iv_game_require_age);
        this.iconSpace = (Space) this.rootView.findViewById(R.id.iv_icon_space);
        this.iconView = (NiceImageView) this.rootView.findViewById(R.id.iv_icon);
        this.freePlayLabel = (ImageView) this.rootView.findViewById(R.id.tv_freeplay_game_label);
        this.subscriptView = (SubscriptTextView) this.rootView.findViewById(R.id.fl_subscript);
        this.titleView = (TextView) this.rootView.findViewById(R.id.tv_title);
        this.attributeList = (RecyclerView) this.rootView.findViewById(R.id.rv_game_attribute);
        this.ugcShareView = (TextView) this.rootView.findViewById(R.id.tvUgcShare);
        this.progressBar = (ProgressBar) this.rootView.findViewById(R.id.progress_bar);
        this.gifView = (ImageView) this.rootView.findViewById(R.id.iv_gif);
        this.progressText = (TextView) this.rootView.findViewById(R.id.tv_progress);
        this.barrageView = (BarrageView) this.rootView.findViewById(R.id.barrage_view);
        this.downloadDescView = (AutoScrollTextView) this.rootView.findViewById(R.id.tv_download_des);
        this.downloadDescStaticView = (TextView) this.rootView.findViewById(R.id.tv_download_des_static);
        this.netErrorLayout = (LinearLayout) this.rootView.findViewById(R.id.ll_net_view);
        this.speedTempText = (TextView) this.rootView.findViewById(R.id.tv_speed_temp);
        this.speedText = (TextView) this.rootView.findViewById(R.id.tv_speed);
        this.cancelLoadingView = (TextView) this.rootView.findViewById(R.id.tv_cancel_loading);
        this.loadingAdLayout = this.rootView.findViewById(R.id.loading_ad_layout);
        this.helperView = (MmyGameLoadingHelperView) this.rootView.findViewById(R.id.mmy_helper_view);
        // Must run after cancelLoadingView and barrageView are looked up, since it changes their
        // visibility.
        applyAdVisibility();
    }

    public View getRootView() {
        return this.rootView;
    }

    /**
     * For ad models, hides the cancel and barrage views with GONE; for non-ad or null models, it
     * leaves the layout's own visibility untouched.
     */
    private void applyAdVisibility() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30440).isSupported) {
            return;
        }
        if (!isAdModel()) {
            return;
        }
        this.cancelLoadingView.setVisibility(View.GONE);
        this.barrageView.setVisibility(View.GONE);
    }

    /**
     * Replaces the model and rebinds the icon, subscript mark and title without rerunning
     * applyAdVisibility; a null argument throws at getAppIcon.
     */
    public void setDownloadModel(GameDownloadModel gameDownloadModel) {
        if (PatchProxy.proxy(new Object[]{gameDownloadModel}, this, quickRedirect, false, 30442).isSupported) {
            return;
        }
        this.downloadModel = gameDownloadModel;
        BindingAdapter.loadImage((ImageView) this.iconView, this.downloadModel.getAppIcon());
        BindingAdapter.setSubscriptMark(this.subscriptView, this.downloadModel.getGameInfo());
        this.titleView.setText(this.downloadModel.getName());
    }

    public void hideCancelView() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30439).isSupported) {
            return;
        }
        // INVISIBLE keeps the cancel view's space in the layout, unlike the GONE used for ad
        // models, so neighbouring views do not shift.
        this.cancelLoadingView.setVisibility(View.INVISIBLE);
    }

    public void showBackButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30443).isSupported) {
            return;
        }
        this.backLayout.setVisibility(View.VISIBLE);
    }

    public void hideBackButton() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30438).isSupported) {
            return;
        }
        // GONE removes the back layout from measurement, so it takes no space until showBackButton
        // makes it visible again.
        this.backLayout.setVisibility(View.GONE);
    }

    private boolean isAdModel() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 30441);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }
        GameDownloadModel gameDownloadModel = this.downloadModel;
        // A null model counts as non-ad instead of throwing.
        return gameDownloadModel != null && gameDownloadModel.isAd();
    }
}
