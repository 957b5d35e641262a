/*
 * Hosts a game loading screen and a rewarded ad as two child activities in one window, under local
 * ids "1" and "2". onCreate inflates the layout and embeds the game child's decor view in
 * gameLayout. A later intent naming an ad class starts the ad child and hands its window to the
 * subclass through onAdWindowReady. When the ad child finishes, finishFromChild brings the game
 * child back, clears the ad containers and destroys the ad child before onAdDestroyed runs. Each
 * method first asks PatchProxy and skips its own body when that call reports it as handled.
 */
package com.bd.ad.v.game.center.floating.act;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import com.bd.ad.core.report.AdEventReporter;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.ui.RoundedRelativeLayout;
import com.bd.ad.v.game.center.base.utils.StatusBarUtils;
import com.bd.ad.v.game.center.ui.GameLoadingActivity;
import com.bd.ad.v.game.center.ui.SystemInstallGameLoadingActivity;
import com.bytedance.crash.CrashReporter;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class RewardAdActivityGroup extends ActivityGroup {
    public static ChangeQuickRedirect quickRedirect;

    protected FrameLayout gameLayout;

    protected RoundedRelativeLayout adBgLayout;

    protected FrameLayout adParentLayout;

    protected LocalActivityManager localActivityManager;

    public RewardAdActivityGroup() {
        // Passing false to ActivityGroup turns off single-activity mode, so the game and ad
        // children can both be running at once; the manager is created by that constructor, so it
        // can be read here.
        super(false);
        localActivityManager = getLocalActivityManager();
    }

    @Override
    public void onCreate(Bundle state) {
        if (PatchProxy.proxy(new Object[]{state}, this, quickRedirect, false, 19407).isSupported) {
            return;
        }
        super.onCreate(state);
        // The status bar is set before the layout is inflated, and the views are looked up before
        // startGameActivity, which adds to gameLayout.
        setImmersiveStatusBar();
        setContentView(R.layout.activity_group_reward_ad);

        gameLayout = findViewById(R.id.group_game_layout);

        adBgLayout = findViewById(R.id.group_ad_bg_layout);

        adParentLayout = findViewById(R.id.group_ad_parent_layout);

        startGameActivity();
    }

    public void setImmersiveStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19408).isSupported) {
            return;
        }
        StatusBarUtils.setImmersive(this);
    }

    private void startGameActivity() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19409).isSupported) {
            return;
        }
        Intent gameIntent = getIntent().getParcelableExtra("gameIntent");
        // Without an intent or a component there is nothing to host, so the group closes itself.
        if (gameIntent == null || gameIntent.getComponent() == null) {
            VLog.e("msdk_ad_log-Group", "分屏：gameIntent为空");
            finish();
            return;
        }

        String gamePackageName = gameIntent.getComponent().getPackageName();
        String gameActivityClassName = gameIntent.getComponent().getClassName();
        // Only a component in this app's own package whose class is GameLoadingActivity,
        // SystemInstallGameLoadingActivity or FloatBallActivity is embedded; any other target
        // finishes the group.
        if (!getPackageName().equals(gamePackageName) || !(GameLoadingActivity.class.getName().equals(gameActivityClassName) ||
                SystemInstallGameLoadingActivity.class.getName().equals(gameActivityClassName) || FloatBallActivity.class.getName().equals
                (gameActivityClassName))) {
            VLog.e("msdk_ad_log-Group", "分屏：启动的GameActivity异常->" + gameActivityClassName);
            finish();
            return;
        }
        try {
            // With CLEAR_TOP and SINGLE_TOP set, a later start under id "1" reuses the running
            // child and delivers the intent to it.
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            gameIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            Window window = localActivityManager.startActivity("1", gameIntent);
            // The child count check keeps the decor view from being added twice when this runs
            // again from finishFromChild.
            if (!this.isFinishing() && gameLayout.getChildCount() == 0) {
                View decorView = window.getDecorView();
                gameLayout.addView(decorView);
            }
        } catch (Throwable e) {
            VLog.e("msdk_ad_log-Group", "startGameActivity=> e=" + e);
            CrashReporter.reportException(e, "Loading Start GameActivity");
            finish();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        if (PatchProxy.proxy(new Object[]{intent}, this, quickRedirect, false, 19411).isSupported) {
            return;
        }
        super.onNewIntent(intent);

        // Each failure on the ad path stops early: a missing extra is reported as a technical
        // error, and an empty class name, a failed start or a null window are reported as a show
        // failure.
        if (!intent.hasExtra("adIntentClassName")) {
            VLog.e("msdk_ad_log-Group", "no adIntent");
            AdEventReporter.reportTechError(getAdPlacement(), "rewarded_video_ad", "no adIntent", -1);
            return;
        }
        String adIntentClassName = intent.getStringExtra("adIntentClassName");
        VLog.d("msdk_ad_log-Group", "adIntent=" + adIntentClassName);
        if (TextUtils.isEmpty(adIntentClassName)) {
            reportAdEvent("adIntent=null");
            return;
        }
        Activity loadingActivity = localActivityManager.getActivity("1");
        // With no game child under id "1" the ad is not started, and nothing is reported.
        if (loadingActivity == null) {
            return;
        }
        Window adWindow = null;
        try {
            // The incoming intent itself is retargeted to the named class in this app's package,
            // so its extras reach the ad child.
            intent.setClassName(this, adIntentClassName);
            adWindow = localActivityManager.startActivity("2", intent);
        } catch (Throwable e) {
            VLog.e("msdk_ad_log-Group", "Start Ad Failed, error=" + e);
            reportAdEvent("Start Ad Failed");
            CrashReporter.reportException(e, "Loading Start AdActivity");
            return;
        }

        if (adWindow == null) {
            VLog.e("msdk_ad_log-Group", "adWindow=null");
            reportAdEvent("adWindow=null");
            return;
        }

        onAdWindowReady(adWindow);
    }

    public void reportAdEvent(String errorMsg) {
        if (PatchProxy.proxy(new Object[]{errorMsg}, this, quickRedirect, false, 19410).isSupported) {
            return;
        }
        AdEventReporter.reportShowFail("rewarded_video_ad", getAdPlacement(), errorMsg);
    }

    @Override
    public void finishFromChild(Activity child) {
        if (PatchProxy.proxy(new Object[]{child}, this, quickRedirect, false, 19412).isSupported) {
            return;
        }
        VLog.d("msdk_ad_log-Group",
                "finishFromChild,  child=" + child + ",  currentId=" + localActivityManager.getCurrentId() + ",  currentActivity=" +
                        localActivityManager.getCurrentActivity()
                        + ", loadingActivity=" + localActivityManager.getActivity("1"));

        // The ad child is read before any teardown, so it can be compared with the child that is
        // finishing.
        Activity currentChild = localActivityManager.getActivity("2");
        // A finishing ad child brings the game child back instead of closing the group; any other
        // child takes the default path, which finishes the group.
        if (child == currentChild) {
            // 启动GameActivity并确保GameActivity显示在最上层
            startGameActivity();
        } else {
            super.finishFromChild(child);
        }
        // The ad child is removed whichever child finished, as long as an ad child exists.
        if (currentChild != null) {
            // 隐藏ad相关UI
            hideAdViews();
            // 关闭ad window
            localActivityManager.destroyActivity("2", true);
            onAdDestroyed();
        }
    }

    public void hideAdViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 19413).isSupported) {
            return;
        }
        // Each container is hidden and also emptied, so no ad view stays attached for the next ad.
        adParentLayout.setVisibility(View.GONE);
        adParentLayout.removeAllViews();
        // 隐藏ad相关UI
        adBgLayout.setVisibility(View.GONE);
        adBgLayout.removeAllViews();
    }

    /**
     * The placement is passed with every ad failure report from this class.
     */
    public abstract String getAdPlacement();

    /**
     * Gets the window of the ad child after a successful start; the ad containers are left to the
     * subclass.
     */
    public abstract void onAdWindowReady(Window adWindow);

    /**
     * Called after the ad child under id "2" is destroyed and both ad containers are hidden and
     * emptied.
     */
    public abstract void onAdDestroyed();
}
