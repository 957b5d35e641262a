/*
 * Drives a game download/launch button from a bound GameDownloadModel. bindGameModel and
 * onAttachedToWindow register a weakly held StatusChangeListener with GameTaskManager. Each status
 * change is copied into the model, then refreshStatusUi maps the model's status code to text,
 * colours, progress and loading flags. Clicks run through onClick, which switches on the same
 * status code and either opens, downloads, pauses, installs, reserves or follows, sending
 * download-like actions through checkNetworkThenRun and LegalDownloadChecker. resetState (on
 * detach or rebind) restores the constructor's colour snapshot, clears progress flags and
 * unregisters the listener.
 */
package com.bd.ad.v.game.center.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import com.bd.ad.v.game.center.RealNameCallback;
import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.addiction.AntiAddictionLogic;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.download.ad.AdDownloadManager;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.queue.DownloadQueueManager;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.cloud.CloudGameLauncher;
import com.bd.ad.v.game.center.download.widget.impl.minigame.MiniGameTaskManager;
import com.bd.ad.v.game.center.download.widget.impl.minigame.cloud.MicroCloudGameLauncher;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.downloadprompt.LegalCheckListener;
import com.bd.ad.v.game.center.downloadprompt.LegalDownloadChecker;
import com.bd.ad.v.game.center.game.cache.GameCacheManager;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptCallback;
import com.bd.ad.v.game.center.game.interceptor.GameInterceptor;
import com.bd.ad.v.game.center.gamedetail.GameDetailStarter;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.PackageUtil;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The button is its own click listener. Most methods first ask PatchProxy.proxy and return early
 * (with the proxied result, where one is expected) when it reports the call as supported.
 */
public class DownloadButton extends LoadingProgressButton implements View.OnClickListener {
    /**
     * Static handle passed to each PatchProxy.proxy call made here and in this class's anonymous
     * callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Optional outside observer, notified by StatusChangeListener after the button has already
     * refreshed itself.
     */
    private GameProgressListener gameStatusChangeListener;
    private String apkInstalledText;
    private String openPluginText;
    private String apkDownloadPauseText;
    private String downloadingText;
    private String downloadingPluginText;
    private String apkNeedUpdateText;
    private String apkDownloadFailedText;
    /**
     * When non-empty, replaces the normal state for status -1 in refreshStatusUi.
     */
    private String lockingText;

    // 优先处理点击，返回 true 时不再执行默认逻辑
    private ButtonExtraClickListener buttonExtraClickListener;

    /**
     * Mirrors the in-progress flag of the base class, because setDownloading updates both
     * together.
     */
    private boolean downloading = false;
    /**
     * Read by showCompletedState to pick update text. Cleared at the start of every
     * refreshStatusUi and set again only for statuses 13 and 14.
     */
    private boolean showNeedUpdateText = false;
    /**
     * Read by showCompletedState. Set by the installed branches of refreshStatusUi and cleared by
     * resetProgressState and status 5.
     */
    private boolean showInstalledText = false;
    private boolean hasStarted = false;

    /**
     * Model whose status drives both the UI and onClick. It is null until bindGameModel gets a
     * non-null model.
     */
    private GameDownloadModel bindModel;
    private StatusChangeListener statusListener;

    /**
     * Reserve colours are also reused by setFollowText and by the offline branch (status 32) of
     * refreshStatusUi.
     */
    private int reserveNormalTextColor, reserveSelectTextColor;
    private int reserveBgColor, reserveBorderColor;
    private int reserveBorderWidth;
    private String reserveNormalTextStr, reserveSelectTextStr;
    private int unReserveBgColor = 0xffffd300;
    private int unReserveBorderColor = 0xffffd300;

    /**
     * When true, a paused (not downloading) in-progress state shows only its label, without the
     * percentage.
     */
    private boolean hideNumberWhenPause;

    /**
     * Defaults to true. When false, setLoading never passes true to the base class.
     */
    private boolean withLoading;
    /**
     * Defaults to true. When false, status 6 leaves the current UI unchanged in refreshStatusUi.
     */
    private boolean resetWhenCancel;

    /**
     * Copied into the bound model's game info on bind, on click and whenever it is set.
     */
    private GameLogInfo gameLogInfo;

    /**
     * Snapshot of the base class's look right after construction, restored by applyColorStates so
     * reserve/follow/offline styling does not persist across rebinding.
     */
    private SparseArray<Integer> stateColors = new SparseArray<>();
    /**
     * Arbitrary distinct keys into stateColors.
     */
    private int textColorKey = 0x101;
    private int bgColorKey = 0x102;
    private int borderWidthKey = 0x103;
    private int borderColorKey = 0x104;
    private int fillProgressKey = 0x105;

    public DownloadButton(Context context) {
        this(context, null);
    }

    public DownloadButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A null attrs (one-argument constructor) yields an array where every lookup returns the
        // given default or null.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DownloadButton);
        setApkInstalledText(a.getString(R.styleable.DownloadButton_apkInstalledText));
        String openPluginTextValue = a.getString(R.styleable.DownloadButton_openPluginText);
        // Empty or missing attributes fall back to built-in labels for the open and update texts.
        // The other texts stay null.
        setOpenPluginText(TextUtils.isEmpty(openPluginTextValue) ? "打开" : openPluginTextValue);
        String apkDownloadPauseTextValue = a.getString(R.styleable.DownloadButton_apkDownloadPauseText);
        setApkDownloadPauseText(apkDownloadPauseTextValue);
        // The pause text doubles as the initial in-progress label until refreshStatusUi sets a
        // downloading label.
        setInProgressText(apkDownloadPauseTextValue);
        setDownloadingText(a.getString(R.styleable.DownloadButton_downloadingText));
        setDownloadingPluginText(a.getString(R.styleable.DownloadButton_downloadingPluginText));
        String apkNeedUpdateTextValue = a.getString(R.styleable.DownloadButton_apkNeedUpdateText);
        setApkNeedUpdateText(TextUtils.isEmpty(apkNeedUpdateTextValue) ? "更新" : apkNeedUpdateTextValue);
        setApkDownloadFailedText(a.getString(R.styleable.DownloadButton_apkDownloadFailedText));

        reserveNormalTextColor = a.getColor(R.styleable.DownloadButton_reserveNormalTextColor, 0);
        reserveSelectTextColor = a.getColor(R.styleable.DownloadButton_reserveSelectTextColor, 0);
        reserveBgColor = a.getColor(R.styleable.DownloadButton_reserveBgColor, 0);
        reserveBorderColor = a.getColor(R.styleable.DownloadButton_reserveBorderColor, 0);
        reserveBorderWidth = a.getDimensionPixelSize(R.styleable.DownloadButton_reserveBorderWidth, 0);
        reserveSelectTextStr = a.getString(R.styleable.DownloadButton_reserveSelectTextStr);
        reserveNormalTextStr = a.getString(R.styleable.DownloadButton_reserveNormalTextStr);

        hideNumberWhenPause = a.getBoolean(R.styleable.DownloadButton_hideNumberWhenPause, false);

        withLoading = a.getBoolean(R.styleable.DownloadButton_dbWithLoading, true);
        resetWhenCancel = a.getBoolean(R.styleable.DownloadButton_dbResetWhenCancel, true);

        // Every attribute is read before recycle, since the TypedArray must not be used
        // afterwards.
        a.recycle();
        setOnClickListener(this);

        // Taken after super(...) so the values are the base class's defaults, before any status
        // styling is applied.
        stateColors.put(textColorKey, defaultTextColor);
        stateColors.put(bgColorKey, defaultBgColor);
        stateColors.put(borderWidthKey, innerBorderWidth);
        stateColors.put(borderColorKey, innerBorderColor);
        // The boolean is stored as 1/0 because the array holds Integers. applyColorStates compares
        // with 1.
        stateColors.put(fillProgressKey, fillProgressColor ? 1 : 0);
    }

    public void setReserveBgColor(int reserveBgColor) {
        this.reserveBgColor = reserveBgColor;
    }

    public void setReserveBorderColor(int reserveBorderColor) {
        this.reserveBorderColor = reserveBorderColor;
    }

    public void setReserveBorderWidth(int reserveBorderWidth) {
        this.reserveBorderWidth = reserveBorderWidth;
    }

    public void setReserveSelectTextColor(int reserveSelectTextColor) {
        this.reserveSelectTextColor = reserveSelectTextColor;
    }

    public void setUnReserveBgColor(int unReserveBgColor) {
        this.unReserveBgColor = unReserveBgColor;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to instrumentation before the PatchProxy check, so it is recorded even
        // when the proxied path takes over.
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 32805).isSupported)
            return;

        // An extra listener that returns true consumes the click, and the status switch below is
        // skipped, even when no model is bound.
        if (buttonExtraClickListener != null) {
            VLog.d("DownloadButton", "extraClickListener.onClick: " + bindModel);
            if (buttonExtraClickListener.onClick(v, bindModel)) {
                return;
            }
        }
        if (bindModel == null) return;
        // Re-applied here so the model carries the button's log info even if it was replaced after
        // setGameLogInfo.
        if (gameLogInfo != null) {
            bindModel.getGameInfo().setGameLogInfo(gameLogInfo);
        }
        // Merges before reading getStatus, so the switch sees the merged model state.
        GameModelManager.getInstance().mergeGameInfo(bindModel);
        VLog.d("DownloadButton", "onClick: 触发DownloadButton点击" + bindModel);
        switch (bindModel.getStatus()) {
            case -1:
                //进入详情页
                GameDetailStarter.startGameDetailById(getContext(), bindModel.getGameId(), bindModel.getGameName(), null);
                break;
            case 0:
            // Statuses 0 and 6 register a real-name callback whose onComplete reruns
            // checkNetworkThenRun.
            case 6:
                AntiAddictionLogic.getInstance().setRealNameCallback(new RealNameCallback() {
                    @Override
                    public void onComplete() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32788).isSupported)
                            return;

                        checkNetworkThenRun();
                    }
                });
                // Mini, micro-cloud and cloud games are reported as "open", everything else as
                // "download".
                if (bindModel.isMiniGame() || bindModel.isMicroCloudGame()
                        || CloudGameLauncher.isCloudGame(bindModel)
                ) {
                    AppLogReporter.reportClick(gameLogInfo, "open");
                } else {
                    AppLogReporter.reportClick(gameLogInfo, "download");
                }
                // Returns when checkGameOpenFromTop is true and the game is not a micro-cloud
                // game. That run is then left to the RealNameCallback above. Otherwise the flow
                // continues directly.
                if (!(!AntiAddictionLogic.getInstance().checkGameOpenFromTop(bindModel) || bindModel.isMicroCloudGame())) {
                    return;
                }

                checkNetworkThenRun();
                break;
            case 1:
            case 3:
                //暂停
                if (!bindModel.isAd()) {
                    GameTaskManager.getInstance().stopDownload(bindModel);
                } else {
                    // Ad downloads are not stopped here. They go through checkNetworkThenRun,
                    // whose onPass hands ad models to AdDownloadManager.
                    checkNetworkThenRun();
                }
                break;
            case 13:
            case 14:
                // Offline, statuses 13 and 14 open the existing game directly. With network they
                // fall through to the download/update branch below.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    //无网络时直接启动
                    AppLogReporter.reportLaunch(bindModel);
                    AppLogReporter.reportClick(bindModel.getGameInfo().getGameLogInfo(), "open");
                    GameTaskManager.getInstance().openGame(getContext(), bindModel);
                    break;
                }
            // Reached by fall-through from 13/14 when the network is available, so those statuses
            // are reported as "update" or "download" and start a download.
            case 2:
                //重新开启
            case 4:
                //重试
            case 31:
            case 33:
            case 34:
            case 35:
                String downloadOrUpdate = "download";
                // The label becomes "update" when either a native or a plugin update is pending,
                // otherwise it stays "download".
                if (bindModel.isNativeUpdate() || bindModel.isPluginUpdate()) {
                    downloadOrUpdate = "update";
                }
                AppLogReporter.reportClick(gameLogInfo, downloadOrUpdate);

                checkNetworkThenRun();
                break;
            // Installation continues only through onGameContinue. Ad models are handed back to
            // AdDownloadManager, the others to GameTaskManager, plus the loading screen for plugin
            // mode.
            case 5:
                //安装
                GameInterceptor.intercept(getContext(), bindModel, 31, new GameInterceptCallback() {
                    @Override
                    public void onGameContinue() {
                        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32789).isSupported)
                            return;

                        AppLogReporter.reportClick(gameLogInfo, "install");
                        if (bindModel.isAd()) {
                            AdDownloadManager.INSTANCE.startDownload(getContext(), bindModel);
                        } else {
                            GameTaskManager.getInstance().downloadAndInstall(bindModel);
                            if (bindModel.isPluginMode()) {
                                //开始安装
                                GameLoadingLauncher.launchGameLoadingActivity(getContext(), bindModel);
                            }
                        }
                    }
                });
                break;
            case 7:
            case 15:
            case 16:
                // Statuses 7, 15 and 16 only show a toast.
                ToastUtils2.showToast("暂不支持ScGame");
                break;
            case 8:
                // The queue manager decides what a click on a waiting item does.
                DownloadQueueManager.Companion.getInstance().handleWaitingClick(bindModel);
                break;
            case 11:
            case 12:
            case 17:
            case 18:
            case 19:
                //启动
                AppLogReporter.reportLaunch(bindModel);
                AppLogReporter.reportClick(gameLogInfo, "open");
                GameTaskManager.getInstance().openGame(getContext(), bindModel);
                break;
            case 21:
            case 22:
                // Status 21 is reported as "cancel_reserve" and 22 as "reserve". Both call
                // setReserveState with true.
                AppLogReporter.reportClick(gameLogInfo, bindModel.getStatus() == 21 ? "cancel_reserve" : "reserve");
                //进行预约 取消预约
                GameTaskManager.getInstance().setReserveState(bindModel, true);
                break;
            case 23:
            case 24:
                //关注 取消关注
                AppLogReporter.reportClick(gameLogInfo, bindModel.getStatus() == 23 ? "cancel_follow" : "follow");

                // Status 23 is reported as "cancel_follow" and 24 as "follow".
                GameTaskManager.getInstance().setInstallState(bindModel, true);
                break;
            // Plugin, mini, cloud and micro-cloud games only toast the offline message. Other
            // games are still opened.
            case 32:
                //游戏下线状态下，点击按钮
                if (bindModel.isPluginMode() || bindModel.isMiniGame()
                        || bindModel.isCloudGame()
                        || bindModel.isMicroCloudGame()) {
                    ToastUtils2.showToast(R.string.game_offline);
                } else {
                    //游戏的离线状态下，启动游戏
                    AppLogReporter.reportLaunch(bindModel);
                    GameTaskManager.getInstance().openGame(getContext(), bindModel);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shared entry for download-like actions. Without network it only toasts. With network, the
     * action runs only if LegalDownloadChecker calls onPass, and nothing happens on onDenied.
     */
    private void checkNetworkThenRun() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32801).isSupported)
            return;

        if (NetworkUtils.isNetworkAvailable(getContext())) {
            LegalDownloadChecker.checkBeforeDownload(getContext(), bindModel, new LegalCheckListener() {
                @Override
                public void onPass() {
                    if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32790).isSupported)
                        return;

                    // The branches are tested in order, so an ad model takes the ad path even if
                    // it is also a mini or cloud game. Only models matching none of them are
                    // enqueued for download.
                    if (bindModel.isAd()) {
                        AdDownloadManager.INSTANCE.startDownload(getContext(), bindModel);
                    } else if (bindModel.isMiniGame()) {
                        MiniGameTaskManager.launchGame(getContext(), bindModel);
                    } else if (CloudGameLauncher.isCloudGame(bindModel)) {
                        CloudGameLauncher.launch(getContext(), bindModel);
                    } else if (bindModel.isMicroCloudGame()) {
                        MicroCloudGameLauncher.launch(getContext(), bindModel);
                    } else {
                        DownloadQueueManager.Companion.getInstance().enqueue(getContext(), bindModel);
                    }

                }

                @Override
                public void onDenied() {

                }
            });
        } else {
            ToastUtils2.showToast(getResources().getString(R.string.common_no_net));
        }
    }

    /**
     * A null model is ignored and the previous binding is kept.
     */
    public void bindGameModel(GameDownloadModel model) {
        if (PatchProxy.proxy(new Object[]{model}, this, changeQuickRedirect, false, 32817).isSupported)
            return;

        if (model == null) return;
        // resetState must run before bindModel is replaced: it removes the listener using the old
        // model's bind id, so the old listener does not keep updating this button.
        resetState();
        this.bindModel = model;
        if (gameLogInfo != null) {
            this.bindModel.getGameInfo().setGameLogInfo(gameLogInfo);
        }
        // True for plugin, hidden-icon, mini, cloud and micro-cloud games.
        defaultShowText = getDefaultShowText();
        registerStatusListener();
    }

    /**
     * Evaluated once per bind and stored in the base class's defaultShowText.
     */
    private boolean getDefaultShowText() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32810);
        if (result.isSupported) return (boolean) result.result;
        return bindModel.isPluginMode() ||
                bindModel.getGameInfo().isHideDesktopIcon() ||
                bindModel.isMiniGame() ||
                CloudGameLauncher.isCloudGame(bindModel) ||
                bindModel.isMicroCloudGame();
    }

    /**
     * Called from bindGameModel and onAttachedToWindow. It ends by pulling a fresh summary and
     * redrawing from the model's current status.
     */
    private void registerStatusListener() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32814).isSupported) return;

        if (bindModel == null) return;
        // A new listener is created after resetState nulls the previous one.
        if (statusListener == null) {
            statusListener = new StatusChangeListener(this);
        }

        GameModelManager.getInstance().mergeGameInfo(bindModel);
        // Caches the model's reserve helper under its game id.
        GameCacheManager.Companion.cacheReserveHelper(bindModel.getGameId(), bindModel.getGameInfo().getGameReserveHelper());

        // Listeners are keyed by bind id, which is why resetState must remove with the same
        // bindModel.
        GameTaskManager.getInstance().addProgressListener(bindModel.getBindId(), statusListener);

        // Updates the summary before refreshStatusUi, so the UI reflects it right away instead of
        // waiting for a status callback.
        GameTaskManager.getInstance().updateSummary(bindModel);
        refreshStatusUi();
    }

    /**
     * Re-registers after a detach, which removed the listener through resetState. The bound model
     * is kept across detach.
     */
    @Override
    public void onAttachedToWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32792).isSupported)
            return;

        super.onAttachedToWindow();
        registerStatusListener();
    }

    /**
     * Detaching restores colours, clears progress and unregisters the listener, but keeps
     * bindModel, so a re-attach can register again.
     */
    @Override
    public void onDetachedFromWindow() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32818).isSupported)
            return;

        super.onDetachedFromWindow();
        resetState();
    }

    /**
     * Restores the five values captured in the constructor. All keys were put there, so get never
     * returns null here.
     */
    private void applyColorStates() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32808).isSupported)
            return;
        setTextColor(stateColors.get(textColorKey));
        setBackgroundColor(stateColors.get(bgColorKey));
        setInnerBorderWidth(stateColors.get(borderWidthKey));
        setInnerBorderColor(stateColors.get(borderColorKey));
        setFillProgressColor(stateColors.get(fillProgressKey) == 1);
    }

    /**
     * Example: in-progress text "T", progress 37.6, downloading → "T 38%". If it is paused and
     * hideNumberWhenPause is set, only "T" is shown.
     */
    @Override
    public void showInProgressState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32811).isSupported)
            return;

        setTextColor(getInProgressTextColor());
        if (shouldShowProgress()) {
            if (hideNumberWhenPause && !isDownloading()) {
                setText(getInProgressText());
            } else {
                setText(String.format(Locale.getDefault(), "%s %.0f%%", getInProgressText(), getProgress()));
            }
        } else {
            setText(getInProgressText());
        }
    }

    /**
     * Initial only when it has never started, progress is at most 0 and nothing is downloading.
     */
    @Override
    public boolean isInitialState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32798);
        if (result.isSupported) return (boolean) result.result;
        return !hasStarted && Float.compare(getProgress(), 0) <= 0 && !isDownloading();
    }

    /**
     * Also used on rebind. The listener is removed only when both a model and a listener exist,
     * and the listener reference is dropped either way.
     */
    public void resetState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32795).isSupported)
            return;

        applyColorStates();
        resetProgressState();
        if (bindModel != null && statusListener != null) {
            GameTaskManager.getInstance().removeProgressListener(bindModel.getBindId(), statusListener);
        }
        statusListener = null;
    }

    /**
     * Clears the update/installed flags, pause, pending loading and started state, then
     * downloading and progress.
     */
    private void resetProgressState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32803).isSupported)
            return;

        showNeedUpdateText = false;
        showInstalledText = false;
        setPause(false);
        setDownloadPending(false);
        setHasStarted(false);
        resetDownloadState();
    }

    private void resetDownloadState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32804).isSupported)
            return;

        setDownloading(false);
        setProgress(0);
    }

    /**
     * Progress 100 is what refreshState treats as completed.
     */
    public void setProgressToComplete() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32800).isSupported)
            return;

        setProgress(100f);
    }

    /**
     * Example: progress 0 with nothing started → normal. Exactly 100 → completed. 55, or 0 while
     * downloading → in progress.
     */
    @Override
    public void refreshState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32796).isSupported)
            return;

        if (Float.compare(getProgress(), 0) <= 0 && !this.isDownloading() && !this.isHasStarted()) {
            showNormalState();
        } else if (Float.compare(getProgress(), 100) == 0) {
            showCompletedState();
        } else {
            showInProgressState();
        }
    }

    /**
     * Both branches turn off progress fill. Unlike the selected branch, the unselected branch sets
     * no background from reserveBgColor and uses a zero border width.
     */
    private void setReserveText(boolean isSelect) {
        if (PatchProxy.proxy(new Object[]{(byte) (isSelect ? 1 : 0)}, this, changeQuickRedirect, false, 32793).isSupported)
            return;

        setFillProgressColor(false);
        if (isSelect) {
            setText(reserveSelectTextStr);
            setTextColor(reserveSelectTextColor);
            setBackgroundColor(reserveBgColor);
            setInnerBorderWidth(reserveBorderWidth);
            setInnerBorderColor(reserveBorderColor);
        } else {
            setText(reserveNormalTextStr);
            setTextColor(reserveNormalTextColor);
            setInnerBorderWidth(0);
            setBackgroundColor(unReserveBgColor);
            setInnerBorderColor(unReserveBorderColor);
        }
    }

    /**
     * Only 23 and 24 change text and colours. Any other state just disables progress fill.
     */
    private void setFollowText(int state) {
        if (PatchProxy.proxy(new Object[]{state}, this, changeQuickRedirect, false, 32807).isSupported)
            return;

        setFillProgressColor(false);
        if (state == 23) {
            setText("已关注");
            setTextColor(reserveSelectTextColor);
            setBackgroundColor(reserveBgColor);
            setInnerBorderWidth(reserveBorderWidth);
            setInnerBorderColor(reserveBorderColor);
        } else if (state == 24) {
            setText("关注");
            setTextColor(reserveNormalTextColor);
            setInnerBorderWidth(0);
            setBackgroundColor(unReserveBgColor);
            setInnerBorderColor(unReserveBorderColor);
        }
    }

    /**
     * Priority is update text, then installed text, then the open label for
     * plugin/mini/cloud/micro-cloud games, then the base class's completed text.
     */
    @Override
    public void showCompletedState() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32806).isSupported)
            return;

        setTextColor(getCompletedTextColor());
        if (showNeedUpdateText) {
            setText(apkNeedUpdateText);
        } else if (showInstalledText) {
            setText(apkInstalledText);
        } else if (bindModel != null && (bindModel.isPluginMode() ||
                bindModel.isMiniGame() || CloudGameLauncher.isCloudGame(bindModel)
                || bindModel.isMicroCloudGame())) {
            setText(openPluginText);
        } else {
            super.showCompletedState();
        }
    }

    /**
     * Read by refreshStatusUi for status 6.
     */
    public void setResetWhenCancel(boolean resetWhenCancel) {
        this.resetWhenCancel = resetWhenCancel;
    }

    /**
     * Read by showInProgressState when the button is not downloading.
     */
    public void setHideNumberProcessWhenPause(boolean hide) {
        this.hideNumberWhenPause = hide;
    }

    public void setReserveSelectTextStr(String reserveSelectTextStr) {
        this.reserveSelectTextStr = reserveSelectTextStr;
    }

    public void setReserveNormalTextStr(String reserveNormalTextStr) {
        this.reserveNormalTextStr = reserveNormalTextStr;
    }

    public void setReserveNormalTextColor(int reserveNormalTextColor) {
        this.reserveNormalTextColor = reserveNormalTextColor;
    }

    public void setLockingText(String lockingText) {
        this.lockingText = lockingText;
    }

    public void setOpenPluginText(String openPluginText) {
        this.openPluginText = openPluginText;
    }

    public void setApkInstalledText(String apkInstalledText) {
        this.apkInstalledText = apkInstalledText;
    }

    public void setApkDownloadPauseText(String apkDownloadPauseText) {
        this.apkDownloadPauseText = apkDownloadPauseText;
    }

    public void setDownloadingText(String downloadingText) {
        this.downloadingText = downloadingText;
    }

    public void setDownloadingPluginText(String downloadingPluginText) {
        this.downloadingPluginText = downloadingPluginText;
    }

    public void setApkNeedUpdateText(String apkNeedUpdateText) {
        this.apkNeedUpdateText = apkNeedUpdateText;
    }

    public void setGameStatusChangeListener(GameProgressListener gameStatusChangeListener) {
        this.gameStatusChangeListener = gameStatusChangeListener;
    }

    public void setApkDownloadFailedText(String apkDownloadFailedText) {
        this.apkDownloadFailedText = apkDownloadFailedText;
    }

    public GameDownloadModel getBindModel() {
        return bindModel;
    }

    public boolean isDownloading() {
        return downloading;
    }

    /**
     * Keeps the local flag and the base class's in-progress flag in step.
     */
    public void setDownloading(boolean downloading) {
        if (PatchProxy.proxy(new Object[]{(byte) (downloading ? 1 : 0)}, this, changeQuickRedirect, false, 32816).isSupported)
            return;

        this.downloading = downloading;
        setInProgress(downloading);
    }

    /**
     * Also pushes the info into an already bound model, if it has game info.
     */
    public void setGameLogInfo(GameLogInfo gameLogInfo) {
        if (PatchProxy.proxy(new Object[]{gameLogInfo}, this, changeQuickRedirect, false, 32797).isSupported)
            return;

        this.gameLogInfo = gameLogInfo;
        if (bindModel != null && bindModel.getGameInfo() != null) {
            bindModel.getGameInfo().setGameLogInfo(gameLogInfo);
        }
    }

    @Override
    public void onProgressUpdate(float progress) {
    }

    /**
     * With withLoading false, the base class never shows loading. With it true and loading
     * requested, in-progress is forced on as well.
     */
    @Override
    public void setLoading(boolean loading) {
        if (PatchProxy.proxy(new Object[]{(byte) (loading ? 1 : 0)}, this, changeQuickRedirect, false, 32809).isSupported)
            return;

        super.setLoading(withLoading && loading);//如果设置不展示loading则强制显示为false
        if (withLoading && loading) { //如果展示loading，进度还是不变
            setInProgress(true);
        }
    }

    /**
     * Return true to consume the click before onClick's status handling.
     */
    public interface ButtonExtraClickListener {
        boolean onClick(View view, GameDownloadModel gameDownloadModel);
    }

    /**
     * Reads only the model's status and progress. StatusChangeListener copies the latest values in
     * before calling this.
     */
    public void refreshStatusUi() {
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 32799).isSupported)
            return;

        if (bindModel == null) return;
        VLog.d("DownloadButton", "onStatusChange:更新ui " + bindModel + ", current:" + bindModel.getProgress());

        // Reset here so that only the 13/14 branch can leave the update text active.
        showNeedUpdateText = false;
        setDownloadPending(false);

        switch (bindModel.getStatus()) {
            // With lockingText empty, shows the normal state. Otherwise only the text changes.
            case -1:
                if (TextUtils.isEmpty(lockingText)) {
                    showNormalState();
                } else {
                    setText(lockingText);
                }
                break;
            case 6:
                // When resetWhenCancel is true, status 6 falls through and resets like statuses
                // 0/4/31/33-35.
                if (!resetWhenCancel) {
                    break;
                }
            case 0:
            case 4:
            case 31:
            case 33:
            case 34:
            case 35:
                //等待下载
                updateProgress(0, false);
                setDownloading(false);
                setDownloadPending(false);
                // Background uses the progress colour while waiting, not the default background.
                setBackgroundColor(getProgressColor());
                showNormalState();
                break;
            case 1:
                //下载中
                setDownloading(true);
                setPause(false);
                setHasStarted(true);
                updateProgress(bindModel.getProgress(), false);
                setBackgroundColor(getDefaultBackgroundColor());
                setDownloadPending(false);
                // Plugin mode uses its own downloading label, and both labels may be null if the
                // attributes were not set.
                setInProgressText(bindModel.isPluginMode() ? downloadingPluginText : downloadingText);
                break;
            // A paused download with some progress keeps the default background. At 0 progress it
            // shows the progress colour.
            case 2:
                //下载暂停
                if (bindModel.getProgress() > 0) {
                    setBackgroundColor(getDefaultBackgroundColor());
                } else {
                    setBackgroundColor(getProgressColor());
                }
                setDownloadPending(false);
                setDownloading(false);
                setHasStarted(true);
                setInProgressText(apkDownloadPauseText);
                setPause(true);
                setProgress(bindModel.getProgress());
                break;
            case 3:
                //等待下载
                setBackgroundColor(getDefaultBackgroundColor());
                setDownloading(true);
                setProgress(bindModel.getProgress());
                // Downloading plus pending: setDownloadPending → setLoading shows the loading
                // state when withLoading is true.
                setDownloadPending(true);
                break;
            case 5:
                //等待安装
                showInstalledText = false;
                // showCompletedState then picks the open label for plugin/mini/cloud games or the
                // base completed text, because both flags are cleared at this point.
                updateProgress(100, false);
                showCompletedState();
                break;
            case 8:
                //排队等待
                setDownloading(true);
                setHasStarted(true);
                setPause(false);
                updateProgress(bindModel.getProgress(), false);
                setDownloadPending(false);
                // When the queue shows waiting, the waiting text replaces the progress label and
                // the branch ends early.
                if (DownloadQueueManager.Companion.getInstance().shouldShowWaiting()) {
                    setBackgroundColor(getProgressColor());
                    setText(R.string.game_down_waiting);
                    break;
                }
                setBackgroundColor(getDefaultBackgroundColor());
                setInProgressText(bindModel.isPluginMode() ? downloadingPluginText : downloadingText);
                break;
            case 11:
            case 12:
            case 17:
            case 18:
            case 19:
                //已安装
                showInstalledText = true;
                setProgressToComplete();
                setText(apkInstalledText);
                break;
            case 13:
            case 14:
                updateProgress(0, false);
                setBackgroundColor(getProgressColor());
                // Progress is reset to 0 and the update flag is set, so showCompletedState would
                // also pick the update text.
                showNeedUpdateText = true;
                setDownloading(false);
                setDownloadPending(false);
                setText(apkNeedUpdateText);
                break;
            case 21:
            case 22:
                // Status 21 gets the selected reserve style and 22 the normal one. The choice is
                // mirrored into the reserve helper when present.
                setReserveText(bindModel.getStatus() == 21);
                if (bindModel.getGameInfo().getGameReserveHelper() != null) {
                    bindModel.getGameInfo().getGameReserveHelper().setUserReserveState(bindModel.getStatus() == 21);
                }
                break;
            // Mirrors 23 as followed into the reserve helper.
            case 23:
            case 24:
                setFollowText(bindModel.getStatus());
                if (bindModel.getGameInfo().getGameReserveHelper() != null) {
                    bindModel.getGameInfo().getGameReserveHelper().setUserFollowState(bindModel.getStatus() == 23);
                }
                break;
            case 32:


                // A native game whose package is still installed looks installed even in this
                // status.
                if (bindModel != null && bindModel.isNativeMode() &&
                        PackageUtil.isAppInstalled(bindModel.getGamePackageName())) {
                    //已安装
                    showInstalledText = true;
                    setProgressToComplete();
                    setText(apkInstalledText);
                } else {
                    // Otherwise it uses the reserve-selected colours with the offline text and no
                    // progress fill.
                    setFillProgressColor(false);
                    setTextColor(reserveSelectTextColor);
                    setBackgroundColor(reserveBgColor);
                    setInnerBorderWidth(reserveBorderWidth);
                    setInnerBorderColor(reserveBorderColor);
                    setText(R.string.button_game_offline);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Pending state is shown purely as the loading indicator, subject to withLoading.
     */
    public void setDownloadPending(boolean isDownloadPending) {
        if (PatchProxy.proxy(new Object[]{(byte) (isDownloadPending ? 1 : 0)}, this, changeQuickRedirect, false, 32813).isSupported)
            return;

        setLoading(isDownloadPending);
    }


    public boolean isHasStarted() {
        return hasStarted;
    }

    public void setHasStarted(boolean hasStarted) {
        if (PatchProxy.proxy(new Object[]{(byte) (hasStarted ? 1 : 0)}, this, changeQuickRedirect, false, 32815).isSupported)
            return;

        this.hasStarted = hasStarted;
        // Redraws immediately, since drawing may depend on the started state.
        invalidate();
    }

    /**
     * Static class holding the button weakly, so registering it does not keep the button
     * reachable.
     */
    private static class StatusChangeListener implements GameProgressListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private WeakReference<DownloadButton> buttonRef;

        public StatusChangeListener(DownloadButton button) {
            buttonRef = new WeakReference<>(button);
        }

        /**
         * Does nothing once the button has been collected.
         */
        @Override
        public void onStatusChange(GameStatusInfo statusInfo) {
            if (PatchProxy.proxy(new Object[]{statusInfo}, this, changeQuickRedirect, false, 32791).isSupported)
                return;

            if (buttonRef.get() != null) {
                GameDownloadModel model = buttonRef.get().bindModel;
                if (model != null) {
                    // Copies status, progress, current bytes and speed into the model before
                    // refreshStatusUi reads them.
                    model.setStatus(statusInfo.getStatus());
                    model.getGameInfo().setProgress(statusInfo.getProgress());
                    model.getGameInfo().setCurrentByte(statusInfo.getCurrentByte());
                    model.getGameInfo().setSpeed(statusInfo.getSpeed());
                    // Fills a missing download URL from GameModelManager's cached API bean for the
                    // same bind id, if it has one.
                    if (TextUtils.isEmpty(model.getDownloadUrl())) {
                        GameShortInfo infoShort = GameModelManager.getInstance().getApiBeanById(model.getBindId());
                        if (infoShort != null) {
                            model.getGameInfo().setApkDownloadUrl(infoShort.getDownloadApkUrl());
                        }
                    }
                }
                // The button refreshes before the outside listener is told, so that listener sees
                // the updated UI.
                buttonRef.get().refreshStatusUi();
                if (buttonRef.get().gameStatusChangeListener != null) {
                    buttonRef.get().gameStatusChangeListener.onStatusChange(statusInfo);
                }
            }
        }
    }


    /**
     * Replaces any previous extra listener. Null removes it.
     */
    public void setButtonClickListener(ButtonExtraClickListener buttonExtraClickListener) {
        this.buttonExtraClickListener = buttonExtraClickListener;
    }
}
