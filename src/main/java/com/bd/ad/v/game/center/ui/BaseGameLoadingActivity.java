/*
 * Base for game loading screens: at creation it takes the current download model and the
 * loading-page settings, then reacts to network changes and download state by pausing or resuming
 * that download through GameTaskManager, showing mobile-data, network-switch and load-failed
 * dialogs, and sending analytics events. The dialogs, the handler with its delayed runnables, and
 * the pause timing fields (pauseStartTime, pausedDuration) are shared by the network listener, the
 * download-state method and the dialog buttons. Subclasses supply the period, add-on and ad flags
 * used in events, and may replace the progress bar and the title prefix. initDialogs should run
 * before registerNetworkReceiver, since the delayed network check shows networkErrorDialog
 * directly; onDestroy cancels posted work, dismisses dialogs and detaches the listener.
 */
package com.bd.ad.v.game.center.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bd.ad.v.game.center.ad.loading.LoadingAdManager;
import com.bd.ad.game.center.virtual.provider.GameUpgradeInfoVirtualProvider;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.addiction.model.AddictionFlag;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.DateUtils;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.base.BaseActivity;
import com.bd.ad.v.game.center.common.broadcast.NetBroadcastReceiver;
import com.bd.ad.v.game.center.common.util.NumberUtils;
import com.bd.ad.v.game.center.common.view.CommonDialog;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.download.DownloadProgressUtils;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.FromIaaGame;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.privacy.PrivacyManager;
import com.bd.ad.v.game.center.settings.ISetting;
import com.bd.ad.v.game.center.ugc.model.UgcPostingInfo;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.news.common.settings.f;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

public abstract class BaseGameLoadingActivity extends BaseActivity {
    /**
     * Loading-page settings read in onCreate; may be null, in which case the mobile-data remind
     * stays enabled.
     */
    protected JSONObject loadingConfig;
    protected GameDownloadModel downloadModel;
    protected String openFrom, launchType;
    protected ProgressBar progressBar;
    private NetBroadcastReceiver.NetworkListener netReceiver;
    protected final Handler handler = new Handler();
    /**
     * Starts true but is recomputed in onCreate as "network available and not Wi-Fi"; the
     * large-download dialog's download button clears it so onDownloadStateChanged stops pausing
     * for mobile data.
     */
    private boolean onMobileNetwork = true;
    /**
     * showMobileDataRemind comes from settings; showSwitchRemind is cleared once the user chooses
     * to continue on mobile, so later switches to mobile within this page no longer pause the
     * download.
     */
    private boolean showMobileDataRemind, showSwitchRemind = true, remindEnabled = true;
    private CommonDialog networkErrorDialog, mobileSwitchDialog;
    private ShareReporter mobileDataDialog;
    /**
     * pauseStartTime marks when the current pause began (0 means unset) and pausedDuration sums
     * paused milliseconds; both are reported in seconds by the remind-popup events.
     */
    private long pauseStartTime, pausedDuration;
    protected long startTime;
    protected LoadingCallback loadingCallback;
    protected boolean testMode;
    /**
     * Reused by updateProgressText so each progress update does not allocate a new builder.
     */
    protected StringBuilder textBuilder = new StringBuilder();
    protected LoadingAdManager adLoadingHelper = new LoadingAdManager();
    /**
     * Guards reportLoadingShow so the show event is sent at most once per page instance.
     */
    protected boolean loadingShown = false;

    /**
     * Reported as the is_bullet parameter of the loading show and exit events.
     */
    protected String bulletType = "no";

    /**
     * exit_type reported when the download model is not paused; subclasses may change it.
     */
    protected String defaultExitType = "close";

    /**
     * True for this activity type, for GameLoadingAdActivityGroup, or for an activity whose parent
     * is that group; null gives false.
     */
    public static boolean isLoadingPage(Activity activity) {

        if (activity == null) return false;
        if (activity instanceof BaseGameLoadingActivity) {
            return true;
        }
        if (activity instanceof GameLoadingAdActivityGroup) {
            return true;
        }
        Activity parent = activity.getParent();
        if (parent instanceof GameLoadingAdActivityGroup) {
            return true;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Reads the model prepared by GameLoadingLauncher and records the network type and start
        // time before any dialog or listener is set up.
        super.onCreate(savedInstanceState);
        downloadModel = GameLoadingLauncher.getCurrentModel();
        openFrom = getIntent().getStringExtra("open_from");
        onMobileNetwork = NetworkUtils.isNetworkAvailable(this) && !NetworkUtils.isWifi(this);
        loadingConfig = f.a(ISetting.class).getGameLoadingPageConfig();
        // A missing settings object or a missing key both count as true, so the remind is only off
        // when the setting explicitly says false.
        showMobileDataRemind = loadingConfig == null || loadingConfig.optBoolean("is_show_mobile_data_remind_dialog", true);
        GameLoadingLauncher.launching = false;
        // elapsedRealtime is monotonic, so the duration in reportLoadingExit is unaffected by
        // wall-clock changes.
        startTime = SystemClock.elapsedRealtime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending runnable (delayed error dialog, network check, delayed resume) so
        // none runs against a destroyed page.
        handler.removeCallbacksAndMessages(null);
        releaseDialogs();
        if (downloadModel != null
                && !TextUtils.isEmpty(downloadModel.getGamePackageName())
                && isNonAdGame()) {
            // Releases the loading ad kept for this package; skipped when there is no model or
            // package name.
            adLoadingHelper.releaseAd(downloadModel.getGamePackageName());
        }
    }

    /**
     * Requires downloadModel to be non-null; onDestroy checks that before calling.
     */
    public boolean isNonAdGame() {
        return !downloadModel.isAd();
    }

    private void scheduleShowDialog() {
        // The 300 ms delay lets the dialog just dismissed by the button handler close before the
        // error dialog is shown again.
        handler.postDelayed(this::showErrorDialog, 300);
    }

    private void showErrorDialog() {
        if (networkErrorDialog != null) {
            networkErrorDialog.show();
        }
    }

    public void bindGameName(TextView textView) {
        // The label image is used only for a non-ad game with game info, no UGC posting info and
        // at least one label image; the first image is shown, otherwise the name is set with no
        // image.
        if (downloadModel != null && !downloadModel.isAd()
                && downloadModel.getGameInfo() != null && downloadModel.getGameInfo().getUgcPostingInfo() == null
                && downloadModel.getGameInfo().getLabelImages() != null && downloadModel.getGameInfo().getLabelImages().size() > 0) {
            BindingAdapter.setTextWithImage(textView, downloadModel.getName(), (ImageBean) downloadModel.getGameInfo().getLabelImages().get(0));
        } else {
            BindingAdapter.setTextWithImage(textView, downloadModel.getName(), null);
        }
    }

    public void initDialogs() {
        // The large-download dialog exists only when ShareReporter.isShareEnabled() is true;
        // otherwise mobileDataDialog stays null and the paths that show it are skipped.
        if (ShareReporter.isShareEnabled()) {
            mobileDataDialog = new ShareReporter(BaseGameLoadingActivity.this);
            mobileDataDialog.setCallback(new ShareReporter.ShareCallback() {
                @Override
                public void onDownloadClick(View view) {
                    reportInterferePopupClick("download");
                    mobileDataDialog.dismiss();
                    // Without any network the download cannot resume, so the load-failed dialog is
                    // shown instead after a short delay.
                    if (!NetworkUtils.isNetworkAvailable(getActivityContext())) {
                        scheduleShowDialog();
                        return;
                    }
                    // Clearing the flag keeps onDownloadStateChanged from stopping the download
                    // and showing this dialog again.
                    onMobileNetwork = false;
                    resumeDownload();
                }

                @Override
                public void onCloseClick(View view) {
                    reportInterferePopupClick("close");
                    mobileDataDialog.dismiss();
                    finish();
                }

                @Override
                public void onDontRemindClick(View view) {
                    // Only reports the click; the dialog stays open and no flag is changed here.
                    reportInterferePopupClick("dont_remind");
                }
            });
            mobileDataDialog.setCancelable(false);
        }

        networkErrorDialog = new CommonDialog(this, new CommonDialog.CommonDialogBuilder()
                .setTitle("加载失败")
                .setMessage("当前网络较差，请检查网络后重试")
                .setNegativeText("退出加载")
                .setPositiveText("刷新"));
        networkErrorDialog.setCancelable(false);
        // Dismissing a dialog restarts the pause clock, so the next measured pause is counted from
        // when the user closed it.
        networkErrorDialog.setOnDismissListener(this::onErrorDialogDismissed);
        networkErrorDialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View view) {
                networkErrorDialog.dismiss();
                // Refresh resumes only if a network is present; otherwise the same dialog is
                // reopened after 300 ms.
                if (NetworkUtils.isNetworkAvailable(BaseGameLoadingActivity.this)) {
                    resumeDownload();
                    networkErrorDialog.dismiss();
                } else {
                    scheduleShowDialog();
                }
                reportRemindPopupClick("network_disconnect", "refresh");
            }

            @Override
            public void onNegativeClick(View view) {
                networkErrorDialog.dismiss();
                finish();
                reportRemindPopupClick("network_disconnect", "close");
            }
        });
        mobileSwitchDialog = new CommonDialog(this, new CommonDialog.CommonDialogBuilder()
                .setTitle("正在使用移动网络")
                .setMessage("为避免流量损耗，已为你暂停加载")
                .setNegativeText("我知道了")
                .setPositiveText("继续加载"));
        mobileSwitchDialog.setCancelable(false);
        mobileSwitchDialog.setOnDismissListener(this::onMobileDialogDismissed);
        mobileSwitchDialog.setButtonClickListener(new CommonDialog.ButtonClickListener() {
            @Override
            public void onPositiveClick(View view) {
                mobileSwitchDialog.dismiss();
                if (!NetworkUtils.isNetworkAvailable(getActivityContext())) {
                    scheduleShowDialog();
                    return;
                }
                // After the user chooses to continue, later switches to mobile no longer pause the
                // download or show this dialog.
                showSwitchRemind = false;
                resumeDownload();
                reportRemindPopupClick("network_switch", "resume");
            }

            @Override
            public void onNegativeClick(View view) {
                mobileSwitchDialog.dismiss();
                finish();
                reportRemindPopupClick("network_switch", "close");
            }
        });
    }

    // 错误弹窗关闭事件
    private void onErrorDialogDismissed(DialogInterface dialog) {
        pauseStartTime = SystemClock.elapsedRealtime();
    }

    // 移动网络弹窗关闭事件
    private void onMobileDialogDismissed(DialogInterface dialog) {
        pauseStartTime = SystemClock.elapsedRealtime();
    }

    public void registerNetworkReceiver() {
        // Both callbacks return early while any of the three dialogs is showing, so a pending user
        // choice is not overridden by network events.
        netReceiver = new NetBroadcastReceiver.NetworkListener() {
            @Override
            public void netContent(boolean isConnected) {
                if (isAnyDialogShowing()) return;
                if (!isConnected) {
                    // On disconnect during status 1 the download is paused and rechecked after 2.5
                    // s by networkCheckRunnable, which either shows the load-failed dialog or
                    // resumes.
                    if (downloadModel.getGameInfo().getStatus() == 1) {
                        pauseDownload();
                        handler.postDelayed(networkCheckRunnable, 2500);
                    }
                }
            }

            @Override
            public void onNetworkTypeChanged(String netType) {
                if (isAnyDialogShowing()) return;
                // Pages opened from these two sources ignore network type changes entirely.
                if ("ad_game".equals(openFrom) || "reserve_game_online".equals(openFrom)) {

                } else {
                    if ("mobile".equals(netType)) {
                        // Cancels a pending disconnect check so it neither resumes nor shows the
                        // error dialog while the mobile case is being handled here.
                        handler.removeCallbacks(networkCheckRunnable);
                        //移动网络
                        long apkSize = downloadModel.getGameInfo().getApkSize();
                        long curType = downloadModel.getGameInfo().getCurrentByte();
                        // Example: apkSize 1,000,000,000 and currentByte 100,000,000 give
                        // remainSize 900,000,000, which is above the 838,860,800 threshold and so
                        // takes the pause-and-ask branch.
                        long remainSize = apkSize - curType;
                        VLog.i("VGame_BaseGameLoadingActivity", "netChange apkSize: " + apkSize
                                + ", curByte:" + curType + ", remainSize:" + remainSize + ", THRESHOLD:838860800");
                        if (PrivacyManager.isGlobalPrivacyMode()) {
                            // At or below the threshold the download resumes after 400 ms and the
                            // user only gets a mobile-data toast.
                            if (remainSize <= 838860800L) {
                                handler.postDelayed(this::resumeNow, 400);
		                        ToastUtils2.show(getString(R.string.take_care_about_mobile_data));
                            } else {
	                           // Above the threshold the download is paused and the switch dialog
	                           // shown, unless the remind is disabled by settings, the user
	                           // already chose to continue, or initDialogs has not created the
	                           // dialog.
	                           if (!showMobileDataRemind) return;
	                            if (showSwitchRemind && mobileSwitchDialog != null) {
                                    pauseDownload();
                                    mobileSwitchDialog.show();
                                    if (pauseStartTime != 0) {
                                        // Adds the time since the last pause start, so the switch
                                        // popup event carries the total time spent paused so far.
                                        pausedDuration += SystemClock.elapsedRealtime() - pauseStartTime;
                                    }
                                    reportRemindPopupShow("network_switch");
                                }
                            }
	                    } else {
                            // When global privacy mode is off, the download resumes after 400 ms
                            // with a size toast, whatever the remaining size.
                            handler.postDelayed(this::retryResume, 400);
                        	showMobileFlowToast(remainSize);
                        }
                    }
                }
            }

            // Named helpers so the postDelayed calls above can use method references; both simply
            // resume the download.
            private void resumeNow() {
                resumeDownload();
            }

            private void retryResume() {
                resumeDownload();
            }
        };
        NetBroadcastReceiver.getInstance().addListener(netReceiver);
    }

    public void resumeDownload() {
        // Starting or stopping goes through the GameTaskManager singleton for the current model;
        // the network callbacks and dialog buttons rely on these two methods.
        GameTaskManager.getInstance().startDownload(downloadModel);
    }

    public void pauseDownload() {
        GameTaskManager.getInstance().stopDownload(downloadModel);
    }

    /**
     * Entries from the floating ball, ad game or online reservation skip the mobile-data handling
     * in onDownloadStateChanged.
     */
    private boolean isFromAdEntry() {
        return "float_ball".equals(openFrom) || "ad_game".equals(openFrom) || "reserve_game_online".equals(openFrom);
    }

    public void onDownloadStateChanged(GameStatusInfo gameInfo) {
        // Mobile-data handling runs only for status 1 on pages not opened from those entries, and
        // only while the shared toast flag is unset, unless the large-download dialog is enabled.
        if (gameInfo.getStatus() == 1 && !isFromAdEntry()
                && (!GameLoadingLauncher.isPending() || ShareReporter.isShareEnabled())
        ) {
            //非wifi时有弹窗提示的提示
            long apkSize = downloadModel.getGameInfo().getApkSize();
            long curType = downloadModel.getGameInfo().getCurrentByte();
            long remainSize = apkSize - curType;

            // Only a connected non-Wi-Fi network needs handling; Wi-Fi or no network falls through
            // to the pause-clock step below.
            if (NetworkUtils.isNetworkAvailable(this) && !NetworkUtils.isWifi(this)) {
            	    if (PrivacyManager.isGlobalPrivacyMode()) {
                    VLog.i("VGame_BaseGameLoadingActivity", "apkSize: " + apkSize
                            + ", curType: " + curType
                            + ", remainSize " + remainSize
                            + ", THRESHOLD:838860800");
                    if (remainSize <= 838860800L) {
                        // The pending flag lives in GameLoadingLauncher, so the toast is shown
                        // once across loading pages, not once per page.
                        if (!GameLoadingLauncher.isPending()) {
		                        ToastUtils2.show(getString(R.string.take_care_about_mobile_data));
                            GameLoadingLauncher.setPending(true);
                        }
	                } else {
                        if (!showMobileDataRemind) return;
                        // The download is stopped and the dialog shown only while onMobileNetwork
                        // is still set and the dialog is enabled; isShowing avoids showing it
                        // twice.
                        if (onMobileNetwork && ShareReporter.isShareEnabled()) {
                            GameTaskManager.getInstance().stopDownload(downloadModel);
                            if (mobileDataDialog != null && !mobileDataDialog.isShowing()) {
                                // The dialog is given the bytes left to download, computed above
                                // from apkSize minus currentByte.
                                mobileDataDialog.setRemainSize(remainSize);
                                mobileDataDialog.show();
                                reportInterferePopupShow();
                            }
	                    }
                    }
            } else {
                    VLog.i("VGame_BaseGameLoadingActivity", "has show mobile toast:" + GameLoadingLauncher.isPending());
                    // Outside global privacy mode there is no dialog, only a one-time size toast,
                    // gated by the same shared pending flag.
                    if (!GameLoadingLauncher.isPending()) {
                        showMobileFlowToast(remainSize);
                        GameLoadingLauncher.setPending(true);
                    }
                }
            }
        } else {
            VLog.i("VGame_BaseGameLoadingActivity", "is downloading->" + (gameInfo.getStatus() == 1));
            VLog.i("VGame_BaseGameLoadingActivity", "mFrom->" + openFrom);
            VLog.i("VGame_BaseGameLoadingActivity", "hasShown->" + GameLoadingLauncher.isPending());
            VLog.i("VGame_BaseGameLoadingActivity", "canShow->" + ShareReporter.isShareEnabled());
        }

        if (gameInfo.getStatus() == 3 || gameInfo.getStatus() == 1) {
            // Statuses 1 and 3 start the pause clock only if it is unset, so a later pause is
            // measured from the first of these states, not from each repeated callback.
            if (pauseStartTime == 0) {
                pauseStartTime = SystemClock.elapsedRealtime();
            }
        }
    }

    /**
     * Builds the size toast only on a known non-Wi-Fi type; null or Wi-Fi returns without a toast.
     */
    private void showMobileFlowToast(long remainSize) {
        VLog.i("VGame_BaseGameLoadingActivity", "showMobileFlowToast");
        NetworkUtils.NetworkType type = NetworkUtils.getNetworkType(VApplication.getContext());
        if (type == null) {
            return;
        }
        if (type.getValue() == NetworkUtils.NetworkType.WIFI.getValue()) {
            return;
        }

        String mobileFlowTip = null;
        // 4G and 5G are named in the message and any other type uses the generic mobile label; the
        // size is DateUtils.formatSize(remainSize) with "MB" appended.
        if (type.getValue() == NetworkUtils.NetworkType.MOBILE_4G.getValue()) {
            mobileFlowTip = getString(R.string.game_loading_mobile_flow_tip, "4G", DateUtils.formatSize(remainSize) + "MB");
        } else if (type.getValue() == NetworkUtils.NetworkType.MOBILE_5G.getValue()) {
            mobileFlowTip = getString(R.string.game_loading_mobile_flow_tip, "5G", DateUtils.formatSize(remainSize) + "MB");
        } else {
            mobileFlowTip = getString(R.string.game_loading_mobile_flow_tip, "移动", DateUtils.formatSize(remainSize) + "MB");
        }

        if (!TextUtils.isEmpty(mobileFlowTip)) {
            ToastUtils2.show(mobileFlowTip);
        }
    }

    /**
     * Used by the network callbacks to stay silent while the user is answering any of the three
     * dialogs.
     */
    private boolean isAnyDialogShowing() {
        return (networkErrorDialog != null && networkErrorDialog.isShowing()) ||
                (mobileDataDialog != null && mobileDataDialog.isShowing()) ||
                ((mobileSwitchDialog != null && mobileSwitchDialog.isShowing()));
    }

    public void dismissErrorDialog() {
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }
    }

    /**
     * Called from onDestroy: detaches the network listener so no callback touches this page
     * afterwards, then dismisses any open dialog so its window does not outlive the activity.
     */
    private void releaseDialogs() {
        if (netReceiver != null) {
            NetBroadcastReceiver.getInstance().removeListener(netReceiver);
        }
        if (networkErrorDialog != null && networkErrorDialog.isShowing()) {
            networkErrorDialog.dismiss();
        }
        if (mobileDataDialog != null && mobileDataDialog.isShowing()) {
            mobileDataDialog.dismiss();
        }
        if (mobileSwitchDialog != null && mobileSwitchDialog.isShowing()) {
            mobileSwitchDialog.dismiss();
        }
    }

    /**
     * Posted 2.5 s after a disconnect: if still offline and the page is alive, it shows the
     * load-failed dialog and adds the pause so far; if back online it resumes, unless the switch
     * dialog is waiting for the user.
     */
    private final Runnable networkCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                if (!isFinishing() && !isDestroyed()) {
                    networkErrorDialog.show();
                    pausedDuration += SystemClock.elapsedRealtime() - pauseStartTime;
                    reportRemindPopupShow("network_disconnect");
                }
            } else {
                if (mobileSwitchDialog != null && mobileSwitchDialog.isShowing()) return;
                resumeDownload();
            }
        }
    };

    /**
     * Sends game_loading_show once per page, with game identity, progress, launch and ad flags,
     * and adds source-game fields when the game was reached from another game.
     */
    private void reportLoadingShow() {
        if (loadingShown) {
            return;
        }

        if (downloadModel == null) {
            return;
        }

        loadingShown = true;
        EventTracker.EventBuilder builder = EventTracker.create()
                .setEventName("game_loading_show")
                .setSource(GameUpgradeInfoVirtualProvider.VirtualEventReporter.getDefaultSource())
                .addBundle(downloadModel.getGameInfo().getGameLogInfo() != null ? downloadModel.getGameInfo().getGameLogInfo().toBundle() : null)
                .addParam("game_id", downloadModel.getGameId())
                .addParam("pkg_name", downloadModel.getGameInfo().getPackageName())
                .addParam("game_name", downloadModel.getGameName())
                .addParam("period", getPeriod())
                .addParam("loading_percent", getLoadingPercent())
                .addParam("launch_type", launchType)
                .addParam("is_bullet", bulletType)
                .addParam("addon_show", getAddonShow())
                .addParam("is_test", testMode ? "yes" : "no")
                .addParam("is_silent_download", downloadModel.getGameInfo().isSilentDownload())
                .addParam("is_alive_download", downloadModel.getGameInfo().isAliveDownload())
                .addParam("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .addParam("is_show_ad", isShowAd())
                .addParam("is_age_notify", isAgeNotifyEnabled())
                .withDefaults();
        FromIaaGame fromIaaGame = downloadModel.getGameInfo().getFromIaaGame();
        if (fromIaaGame != null) {
            builder.addParam("is_from_ad", fromIaaGame.getFromIAA())
                    .addParam("from_game_id", fromIaaGame.getFromIAAGameId())
                    .addParam("from_game_name", fromIaaGame.getFromIAAGameName());
        }

        // This open_from value sends the event under the game_rewarded_video source instead of the
        // default source.
        if ("摸摸鱼_游戏".equals(openFrom)) {
            builder.setSource("game_rewarded_video");
        }

        builder.build().send();
    }

    /**
     * Reported as is_show_ad in the loading show event.
     */
    public abstract boolean isShowAd();

    /**
     * Reported as period in the loading show and exit events.
     */
    public abstract String getPeriod();

    /**
     * Reported as addon_show in the loading show and exit events.
     */
    public abstract String getAddonShow();

    /**
     * Progress over max rounded to two decimals; e.g. 1 of 3 gives 0.3333, formatted ".33" and
     * parsed back as 0.33. The bar is created lazily on first call.
     */
    public final float getLoadingPercent() {
        if (progressBar == null) {
            progressBar = createProgressBar();
        }

        try {
            float percent = progressBar.getProgress() * 1.0f / progressBar.getMax();
            // Locale.US keeps the decimal separator a dot, so Float.parseFloat can read the
            // result; a string it rejects makes the method return 0.
            DecimalFormat df = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US));
            return Float.parseFloat(df.format(percent));
        } catch (NumberFormatException exception) {
            exception.printStackTrace();
            return 0;
        }
    }


    /** The page's bar; by default the view with id progress_bar in its layout. */
    public ProgressBar createProgressBar() {
        return findViewById(R.id.progress_bar);
    }

    /**
     * Sends game_loading_exit; the duration is whole seconds since onCreate, and exit_type is
     * "pause" when the model is paused, otherwise defaultExitType.
     */
    public final void reportLoadingExit(long downloadDuration, long resolveDuration) {

        if (downloadModel == null) {
            return;
        }
        EventTracker.EventBuilder builder = EventTracker.create()
                .setEventName("game_loading_exit")
                .setSource(GameUpgradeInfoVirtualProvider.VirtualEventReporter.getDefaultSource())
                .addBundle(downloadModel.getGameInfo().getGameLogInfo() != null ? downloadModel.getGameInfo().getGameLogInfo().toBundle() : null)
                .addParam("game_id", downloadModel.getGameId())
                .addParam("pkg_name", downloadModel.getGameInfo().getPackageName())
                .addParam("game_name", downloadModel.getGameName())
                .addParam("duration", (SystemClock.elapsedRealtime() - startTime) / 1000)
                .addParam("period", getPeriod())
                .addParam("loading_percent",
                        getLoadingPercent())
                .addParam("exit_type", downloadModel.isPause() ? "pause" : defaultExitType)
                .addParam("launch_type", launchType)
                .addParam("is_bullet", bulletType)
                .addParam("addon_show", getAddonShow())
                .addParam("is_test", testMode ? "yes" : "no")
                .addParam("is_silent_download", downloadModel.getGameInfo().isSilentDownload())
                .addParam("is_alive_download", downloadModel.getGameInfo().isAliveDownload())
                .addParam("is_fake_loading", DownloadProgressUtils.isFakeProgress())
                .addParam("is_age_notify", isAgeNotifyEnabled())
                .withDefaults();

        // A negative duration is left out; a positive one is sent in whole seconds and zero is
        // sent as 0. Example: 4,500 ms becomes 4.
        if (downloadDuration >= 0) {
            builder.addParam("download_duration", downloadDuration > 0 ? downloadDuration / 1000 : downloadDuration);
        }

        if (resolveDuration >= 0) {
            builder.addParam("resolve_duration", resolveDuration > 0 ? resolveDuration / 1000 : resolveDuration);
        }

        // Same source-game fields and source override as in the show event.
        FromIaaGame fromIaaGame = downloadModel.getGameInfo().getFromIaaGame();
        if (fromIaaGame != null) {
            builder.addParam("is_from_ad", fromIaaGame.getFromIAA())
                    .addParam("from_game_id", fromIaaGame.getFromIAAGameId())
                    .addParam("from_game_name", fromIaaGame.getFromIAAGameName());
        }
        if ("摸摸鱼_游戏".equals(openFrom)) {
            builder.setSource("game_rewarded_video");
        }

        builder.build().send();
    }

    /**
     * Requires downloadModel; reported as is_age_notify in both loading events.
     */
    public final boolean isAgeNotifyEnabled() {
        return downloadModel.getGameInfo().isEnableAgeRequireShow();
    }

    /**
     * Shared start for the popup events: common parameters, defaults and the game identity;
     * callers check downloadModel for null first.
     */
    private EventTracker.EventBuilder newEventBuilder(String eventName) {
        return EventTracker.create()
                .withCommonParams()
                .withDefaults()
                .setEventName(eventName)
                .addParam("game_id", downloadModel.getGameId())
                .addParam("game_name", downloadModel.getGameName())
                .addParam("pkg_name", downloadModel.getGameInfo().getPackageName());
    }

    /**
     * install_type is "plugin" when the boot mode is PLUGIN and "install" otherwise.
     */
    private void reportInterferePopupShow() {
        if (downloadModel == null) {
            return;
        }
        newEventBuilder("download_interfere_popup_show")
                .addParam("install_type", "PLUGIN".equals(downloadModel.getGameInfo().getBootMode()) ? "plugin" : "install")
                .addParam("popup_type", "large_apk_download")
                .send();
    }

    private void reportInterferePopupClick(String action) {
        if (downloadModel == null) {
            return;
        }
        newEventBuilder("download_interfere_popup_click")
                .addParam("install_type", "PLUGIN".equals(downloadModel.getGameInfo().getBootMode()) ? "plugin" : "install")
                .addParam("popup_type", "large_apk_download")
                .addParam("action", action)
                .send();
    }

    /**
     * loading_percent here is the raw fraction, not rounded: 250 of 1,000 bytes gives 0.25; with
     * apkSize 0 the float division gives Infinity or NaN instead of throwing.
     */
    private void reportRemindPopupShow(String popupType) {
        if (downloadModel == null) return;
        long apkSize = downloadModel.getGameInfo().getApkSize();
        long curSize = downloadModel.getGameInfo().getCurrentByte();
        newEventBuilder("download_remind_popup_show")
                .addParam("duration", pausedDuration / 1000)
                .addParam("popup_type", popupType)
                .addParam("loading_percent", curSize * 1.0f / apkSize)
                .addParam("period", "downloading")
                .send();
    }

    /**
     * Sent with the same duration and fraction as the show event, plus the button the user chose.
     */
    private void reportRemindPopupClick(String popupType, String action) {
        if (downloadModel == null) return;
        long apkSize = downloadModel.getGameInfo().getApkSize();
        long curSize = downloadModel.getGameInfo().getCurrentByte();
        newEventBuilder("download_remind_popup_click")
                .addParam("duration", pausedDuration / 1000)
                .addParam("popup_type", popupType)
                .addParam("loading_percent", curSize * 1.0f / apkSize)
                .addParam("period", "downloading")
                .addParam("action", action)
                .send();
    }

    /**
     * EventBus handler: when the flag is enabled, queued remind dialogs for this game's package
     * are removed and the page closes.
     */
    @Subscribe
    public void onAntiAddictionEvent(AddictionFlag event) {
        if (event != null && event.enabled) {
            RemindDialogManager.getInstance().removeEventByPackage(downloadModel.getGamePackageName());
            finish();
        }
    }

    /**
     * Shows "shared by" text with the author's nickname, plus a suffix for plugin games; with no
     * posting info or author the view is hidden and cleared.
     */
    public void updateUgcShare() {
        if (downloadModel == null || downloadModel.getGameInfo() == null) return;
        UgcPostingInfo info = downloadModel.getGameInfo().getUgcPostingInfo();
        TextView tvUgcShare = findViewById(R.id.tvUgcShare);
        if (info == null || info.getAuthorInfo() == null) {
            tvUgcShare.setVisibility(View.GONE);
            tvUgcShare.setText(null);
            return;
        }
        String label = "游戏分享自 @" + info.getAuthorInfo().getNickname();
        if (downloadModel.getGameInfo().isPlugin()) {
            label += "，即玩技术由摸摸鱼提供";
        }
        tvUgcShare.setVisibility(View.VISIBLE);
        tvUgcShare.setText(label);
    }

    /**
     * Empty by default, so the progress text starts with a space before the number; subclasses may
     * supply a prefix.
     */
    public String getLoadingTitlePrefix() {
        return "";
    }

    public void updateProgressText(TextView tvPercent, double percent) {
        // Clears the reused builder so the previous text does not carry over into this update.
        if (textBuilder.length() > 0) {
            textBuilder.setLength(0);  // 清空缓冲区
        }
        textBuilder.append(getLoadingTitlePrefix())
                .append(" ")
                .append(NumberUtils.format(percent))
                .append("%");

        tvPercent.setText(textBuilder);
    }

    /**
     * Completion hook stored by setLoadingCallback for subclasses to invoke.
     */
    public interface LoadingCallback {
        void onComplete();
    }

    public void setLoadingCallback(LoadingCallback loadingCallback) {
        this.loadingCallback = loadingCallback;
    }

    /**
     * Delegates to the ad manager, which reports why loading is still pending.
     */
    public String getLoadingPeriod() {
        return adLoadingHelper.getPendingReason();
    }
}
