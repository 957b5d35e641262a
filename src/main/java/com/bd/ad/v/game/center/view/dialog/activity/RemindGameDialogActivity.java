/*
 * Shows a reminder dialog for one game, found by the dialog bean's package name. It offers either
 * a plain download/open button or, when the gift data held in static AdGameManager fields matches
 * this game and has items, a gift list behind a flashing open button. Pressing that button on an
 * unreceived gift asks AdGameGiftViewModel to receive it, and the gift code it posts back clicks
 * the open button again; once the gift reads as received, that click copies the code and clicks
 * the download button. Show, click and duration reports carry a selling-point type, id and
 * received state, each derived from the same static fields. The dialog finishes on close or back,
 * on install, when the game is blocked or offline, and after opening plugin or SC games.
 */
package com.bd.ad.v.game.center.view.dialog.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.logic.adgame.AdGameManager;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.applog.GameLogInfo;
import com.bd.ad.v.game.center.applog.GameReportUtils;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.dialog.GameGiftAdapter;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.api.bean.GameShortInfo;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.home.launcher.guide.AdGameGiftViewModel;
import com.bd.ad.v.game.center.home.model.SellingPoint;
import com.bd.ad.v.game.center.home.model.SellingPointGift;
import com.bd.ad.v.game.center.utils.ActivityStackUtils;
import com.bd.ad.v.game.center.utils.BindingAdapter;
import com.bd.ad.v.game.center.view.FlashDownloadButton;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class RemindGameDialogActivity extends CustomDialogActivity {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Resolved from the dialog bean's package name in bindExtraViews; while it is null, the click,
     * show and duration reports are all skipped.
     */
    private GameDownloadModel gameModel;
    /**
     * Wall-clock start in milliseconds, set before any of bindExtraViews' early finishes; finish
     * turns the elapsed time into whole seconds.
     */
    private long startTime;
    /**
     * Read by onDownloadButtonClick and cleared in onGiftCodeReceived, so the automatic click
     * after a gift arrives sends no second "open" report; onGiftButtonClick already sent one for
     * that press.
     */
    private boolean reportOpenEvent = true;
    /**
     * Created only in onCreate's gift branch, so it stays null when no gift is shown.
     */
    private AdGameGiftViewModel giftViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onCreate", true);
        // When the hotfix proxy reports the call as supported, the patch has handled it, so the
        // trace is closed and the body is skipped. The same check opens most methods below.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, quickRedirect, false, 16823).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without a dialog bean there is no id to match the gift against, so setup stops here; the
        // trace is still closed on this path.
        if (getDialogBean() == null) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onCreate", false);
            return;
        }
        TextView giftInfoText = findViewById(R.id.dialog_tv_game_info);
        TextView giftTitleText = findViewById(R.id.tv_game_gift_title);
        RecyclerView giftRecyclerView = findViewById(R.id.recycler_view);
        // Gift and detail come from static AdGameManager fields, so they hold whatever was stored
        // last and are checked against this dialog's id below.
        SellingPointGift sellingPointGift = AdGameManager.sellingPointGift;
        GameDetailBean gameDetailBean = AdGameManager.gameDetail;

        // The gift is shown only when both objects exist, the stored detail id equals the dialog
        // bean's id, and the gift has at least one item. getSellingPointId and
        // getGiftReceivedState repeat this test and must stay in step with it.
        if (sellingPointGift == null || gameDetailBean == null || gameDetailBean.getId() != getDialogBean().getId()
                || sellingPointGift.getItems() == null || sellingPointGift.getItems().isEmpty()) {
            // 1.没有礼物信息
            // 2.有礼物信息，但是当前引导的游戏非礼物DTO中的游戏
            // 3.有礼物信息，但是没有礼包条目
            giftInfoText.setVisibility(View.VISIBLE);
            giftTitleText.setVisibility(View.GONE);
            giftRecyclerView.setVisibility(View.GONE);
            giftRecyclerView.setAdapter(null);
            openButton.setVisibility(View.GONE);
            downloadButton.setVisibility(View.VISIBLE);
        } else {
            // Scoped to this activity's ViewModelStore and built by the shared API factory.
            giftViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance())
                    .get(AdGameGiftViewModel.class);
            // 有礼物
            giftInfoText.setVisibility(View.GONE);
            giftTitleText.setVisibility(View.VISIBLE);
            giftRecyclerView.setVisibility(View.VISIBLE);
            openButton.setVisibility(View.VISIBLE);
            downloadButton.setVisibility(View.GONE);
            if (openButton instanceof FlashDownloadButton) {
                ((FlashDownloadButton) openButton).startFlash();
            }
            // Button texts are written to the dialog bean and then applied from it, so later reads
            // of the bean see the gift texts. A received gift offers a plain open; an unreceived
            // one offers copying the code and starting the game.
            if (sellingPointGift.isReceived()) {
                giftTitleText.setText("你已领取过摸摸鱼独家礼包");
                getDialogBean().setOpenButtonText("立即打开");
                getDialogBean().setDownloadButtonText("立即打开");
            } else {
                giftTitleText.setText("恭喜你获得摸摸鱼独家礼包");
                getDialogBean().setOpenButtonText("复制礼包码并开始游戏");
                getDialogBean().setDownloadButtonText("复制礼包码并开始游戏");
            }
            openButton.setText(getDialogBean().getOpenButtonText());
            downloadButton.setText(getDialogBean().getDownloadButtonText());
            {
                // Routes the open button into the gift flow; onGiftCodeReceived later re-enters
                // this listener through performClick.
                openButton.setOnClickListener(v -> onGiftButtonClick(sellingPointGift, v));
            }
            {
                giftRecyclerView.setAdapter(new GameGiftAdapter(sellingPointGift.getItems()));
            }
            {
                // Observed with this activity as lifecycle owner, so gift codes reach
                // onGiftCodeReceived only while the activity's lifecycle is active.
                giftViewModel.getGiftCode().observe(this, this::onGiftCodeReceived);
            }
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onCreate", false);
    }

    /**
     * Received gift: copy its code to the clipboard under the label "cdkey", then hand over to the
     * download button. Unreceived: send the "open" click report and ask the view model to receive
     * the gift by id; the result arrives in onGiftCodeReceived.
     */
    private void onGiftButtonClick(SellingPointGift sellingPointGift, View v) {
        if (PatchProxy.proxy(new Object[]{sellingPointGift, v}, this, quickRedirect, false, 16827).isSupported) {
            return;
        }
        VLog.d(getClass().getSimpleName(),
                "onClick -> " + sellingPointGift.isReceived());
        if (sellingPointGift.isReceived()) {
            // 已领取礼包，复制
            ((ClipboardManager) getSystemService(CLIPBOARD_SERVICE))
                    .setPrimaryClip(ClipData.newPlainText("cdkey", sellingPointGift.getCode()));
            downloadButton.performClick();
        } else {
            // 未领取，用户点击按钮去领取礼包
            if (gameModel != null) {
                AppLogReporter.reportDialogClick(
                        gameModel.getGameInfo().getName(),
                        gameModel.getGameInfo().getGameId(),
                        gameModel.getGameInfo().getPackageName(),
                        "open",
                        gameModel.getGameInfo().getBootMode(),
                        getSellingPointType(),
                        getSellingPointId(),
                        "finish",
                        getGiftReceivedState()
                );
            }
            if (giftViewModel != null) {
                giftViewModel.receiveGift(sellingPointGift.getId());
            }
        }
    }

    /**
     * A null code means the request failed, and the dialog waits for another press. Otherwise the
     * open button is clicked in code, which re-enters onGiftButtonClick. The "open" report is
     * switched off first because the press that made the request already sent one.
     */
    private void onGiftCodeReceived(String giftCode) {
        if (PatchProxy.proxy(new Object[]{giftCode}, this, quickRedirect, false, 16824).isSupported) {
            return;
        }
        VLog.e(getClass().getSimpleName(), "gift code -> " + giftCode);
        if (giftCode == null) {
            // 获取失败
            return;
        }

        reportOpenEvent = false;
        openButton.performClick();
    }

    public boolean isCloseable() {
        return false;
    }

    @Override
    public void bindExtraViews() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16828).isSupported) {
            return;
        }
        // Timed before the early exits, so any path that later sets gameModel has a start time for
        // the duration report.
        startTime = System.currentTimeMillis();
        if (getDialogBean() == null) {
            VLog.e("RemindGameDialogActivity", "getDialogBean == null, finish");
            finish();
            return;
        }

        // A missing model ends the dialog, because the button binding, log info and every report
        // need it.
        gameModel = GameModelManager.getInstance().getGameByPackage(getDialogBean().getPkgName());
        if (gameModel == null) {
            VLog.e("RemindGameDialogActivity", "getGameModel == null, finish");
            finish();
            return;
        }

        VLog.e("RemindGameDialogActivity", "onCreate: " + gameModel);
        BindingAdapter.bindDownloadModel(downloadButton, gameModel);
        // Reuses the game's own log info when present, otherwise starts a new one, then fills it
        // with this dialog's id and name and the model's version and package.
        GameLogInfo logInfo =
                gameModel.getGameInfo().getGameLogInfo() == null ? GameLogInfo.newInstance() :
                        gameModel.getGameInfo().getGameLogInfo();
        // SC mode is checked before plugin mode, so a model flagged as both reports "SCGAME"; only
        // a model with neither is "NATIVE".
        String installType = downloadButton.getBindModel().isScGame() ? "SCGAME" : downloadButton.getBindModel().isPluginMode() ? "PLUGIN" : "NATIVE";
        logInfo.setGameId(getDialogBean().getId())
                .setGameName(getDialogBean().getName())
                .setGameVersion(gameModel.getVersionName())
                .setHideDesktopIcon(gameModel.getGameInfo() != null && gameModel.getGameInfo().isHideDesktopIcon())
                .setPackageName(downloadButton.getBindModel().getGamePackageName())
                .setReports(GameReportUtils.buildReports(downloadButton.getBindModel().getGamePackageName()))
                .setInstallType(installType);
        downloadButton.setGameLogInfo(logInfo);
        // Status changes from the button can close the dialog; see onDownloadStatusChanged.
        downloadButton.setGameStatusChangeListener(this::onDownloadStatusChanged);

        // The main layout's background is cleared only for classes ActivityStackUtils marks as
        // needing transparency.
        if (ActivityStackUtils.needsTransparentBackground(getClass())) {
            mainLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        }

        AdGameManager adGameManager = VApplication.getService(AdGameManager.class);
        // A block finishes and returns, so the offline check runs only when the game is not
        // blocked.
        if (adGameManager.isRunning() && adGameManager.shouldBlock(gameModel.getGamePackageName())) {
            finish();
            return;
        }
        // As the last step, an offline game finishes without needing a return.
        if (gameModel.isGameOffline()) {
            VLog.d("RemindGameDialogActivity", "initViewAndData: 【游戏已下架】finish");
            finish();
        }
    }

    private void onDownloadStatusChanged(GameStatusInfo status) {
        if (PatchProxy.proxy(new Object[]{status}, this, quickRedirect, false, 16826).isSupported) {
            return;
        }
        // 游戏安装
        if (status.getStatus() == 12) {
            GameShortInfo task = GameModelManager.getInstance().getApiBeanByPackage(status.getPackageName());
            if (task != null) {
                AppLogReporter.reportInstalled(task);
            }

            VLog.d("RemindGameDialogActivity", "game onInstalled, finish");
            finish();
        } else if (status.getStatus() == 32) {
            VLog.d("RemindGameDialogActivity", "initViewAndData: 【游戏已下架】finish");
            finish();
        }
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16831).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onResume", false);
            return;
        }
        super.onResume();

        // The show report goes out half a second after each resume, so a dialog resumed several
        // times reports several shows. The callback reads gameModel and the gift state when it
        // runs, not when it is posted.
        downloadButton.postDelayed(this::reportStayDuration, 500);

        // Flashing restarts only while the open button is shown, which is the gift case; onPause
        // stops it again.
        if(openButton.getVisibility() == View.VISIBLE && openButton instanceof FlashDownloadButton){
            ((FlashDownloadButton)openButton).startFlash();
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onResume", false);
    }

    private void reportStayDuration() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16836).isSupported) {
            return;
        }
        // Uses the same game fields and selling-point tags as the click reports; skipped when no
        // game model was found.
        if (gameModel != null) {
            AppLogReporter.reportDialogShow(
                    gameModel.getGameInfo().getName(),
                    gameModel.getGameInfo().getGameId(),
                    gameModel.getGameInfo().getPackageName(),
                    gameModel.getGameInfo().getBootMode(),
                    getSellingPointType(),
                    getSellingPointId(),
                    "finish",
                    getGiftReceivedState()
            );
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16834).isSupported) {
            return;
        }
        super.onPause();

        // Paired with onResume so the button does not flash while the dialog is paused.
        if(openButton instanceof FlashDownloadButton){
            ((FlashDownloadButton)openButton).stopFlash();
        }

    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16835).isSupported) {
            return;
        }
        super.finish();
        // gameModel is set only after bindExtraViews has stored startTime, so the duration is
        // measured from binding.
        if (gameModel != null) {
            VLog.e("RemindGameDialogActivity", "onFinish:" + gameModel);
            // Whole seconds, truncated: 7,900 ms elapsed gives 7.
            long duration = (System.currentTimeMillis() - startTime) / 1000;
            AppLogReporter.reportDialogDuration(
                    gameModel.getGameInfo().getName(),
                    gameModel.getGameInfo().getGameId(),
                    gameModel.getGameInfo().getPackageName(),
                    duration,
                    gameModel.getGameInfo().getBootMode(),
                    getSellingPointType(),
                    getSellingPointId(),
                    "finish",
                    getGiftReceivedState()
            );
        }
    }

    @Override
    public void onConfirmClick(View view) {

    }

    @Override
    public void onCloseClick() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16829).isSupported) {
            return;
        }
        VLog.d("RemindGameDialogActivity", "onCloseClick: " + gameModel);
        // Reports a "close" click first; without a game model the dialog still finishes.
        if (gameModel != null) {
            AppLogReporter.reportDialogClick(gameModel.getGameInfo().getName(),
                    gameModel.getGameInfo().getGameId(),
                    gameModel.getGameInfo().getPackageName(),
                    "close",
                    gameModel.getGameInfo().getBootMode(),
                    getSellingPointType(),
                    getSellingPointId(),
                    "finish",
                    getGiftReceivedState()
            );
        }
        finish();
    }


    @Override
    public void onDownloadButtonClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, quickRedirect, false, 16832).isSupported) {
            return;
        }
        VLog.d("RemindGameDialogActivity", "onDownloadButtonClick");
        if (gameModel == null) {
            return;
        }
        // False only after onGiftCodeReceived's automatic click, whose "open" report
        // onGiftButtonClick already sent.
        if (reportOpenEvent) {
            AppLogReporter.reportDialogClick(
                    gameModel.getGameInfo().getName(),
                    gameModel.getGameInfo().getGameId(),
                    gameModel.getGameInfo().getPackageName(),
                    "open",
                    gameModel.getGameInfo().getBootMode(),
                    getSellingPointType(),
                    getSellingPointId(),
                    "finish",
                    getGiftReceivedState()
            );
        }

        // Only plugin and SC games close the dialog here; a native game keeps it open until the
        // status listener sees the install or delisting.
        if (gameModel.isPluginMode() || gameModel.isScGame()) {
            VLog.d("RemindGameDialogActivity", "open plugin game and finish: " + gameModel);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16833).isSupported) {
            return;
        }
        // Back is handled exactly like the close button, including its "close" report.
        onCloseClick();
    }

    private String getSellingPointType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16830);
        if (result.isSupported) {
            return (String) result.result;
        }
        String objectType = null;
        SellingPoint sellingPoint = AdGameManager.sellingPoint;

        GameDetailBean gameDetailBean = AdGameManager.gameDetail;

        // Without a selling point the type is "none" only when the stored detail belongs to this
        // dialog's game, otherwise null. With one, object type 1 gives "gift", 2 gives "url" and
        // any other value "unknown", whether or not the detail matches.
        if (sellingPoint == null) {
            if (gameDetailBean != null && gameDetailBean.getId() == getDialogBean().getId()) {
                objectType = "none";
            }
        } else {
            switch (sellingPoint.getObjectType()) {
                case 1:
                    objectType = "gift";
                    break;
                case 2:
                    objectType = "url";
                    break;
                default:
                    objectType = "unknown";
            }
        }
        return objectType;
    }

    private String getSellingPointId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16822);
        if (result.isSupported) {
            return (String) result.result;
        }
        String sellingPointId = null;
        SellingPoint sellingPoint = AdGameManager.sellingPoint;
        SellingPointGift sellingPointGift = AdGameManager.sellingPointGift;
        GameDetailBean gameDetailBean = AdGameManager.gameDetail;

        // Returns the selling point's id as text only when the gift test from onCreate passes and
        // a selling point is stored; an id of 42 gives "42". Every other case returns null.
        if (sellingPointGift == null || gameDetailBean == null || gameDetailBean.getId() != getDialogBean().getId()
                || sellingPointGift.getItems() == null || sellingPointGift.getItems().isEmpty()) {
            // 1.没有礼物信息
            // 2.有礼物信息，但是当前引导的游戏非礼物DTO中的游戏
            // 3.有礼物信息，但是没有礼包条目
        } else {
            if (sellingPoint != null) {
                // 有礼物
                sellingPointId = String.valueOf(sellingPoint.getId());
            }
        }
        return sellingPointId;
    }

    private String getGiftReceivedState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 16825);
        if (result.isSupported) {
            return (String) result.result;
        }
        String receiveStatus = null;
        SellingPointGift sellingPointGift = AdGameManager.sellingPointGift;
        GameDetailBean gameDetailBean = AdGameManager.gameDetail;

        if (sellingPointGift == null || gameDetailBean == null || gameDetailBean.getId() != getDialogBean().getId()
                || sellingPointGift.getItems() == null || sellingPointGift.getItems().isEmpty()) {
            // 1.没有礼物信息
            // 2.有礼物信息，但是当前引导的游戏非礼物DTO中的游戏
            // 3.有礼物信息，但是没有礼包条目
        } else {
            // "1" for a received gift and "0" otherwise; the state stays null when the gift test
            // fails, so reports carry a state only when gift items were shown.
            if (sellingPointGift.isReceived()) {
                receiveStatus = "1";
            } else {
                receiveStatus = "0";
            }
        }
        return receiveStatus;
    }

    @Override
    public void onStart() {
        // Unlike the other lifecycle methods, onStart has no hotfix check; only the trace brackets
        // the superclass call.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Opens a focus-change trace before delegating to the superclass.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.view.dialog.activity.RemindGameDialogActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
