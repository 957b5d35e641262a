/*
 * Shows a dialog-style guide for one game, optionally with a gift panel, and turns its open button
 * into a launch, update or install action. The static AdGameManager fields sellingPoint,
 * sellingPointGift and gameDetail are shared state: onCreate reads them to choose between the gift
 * panel and the plain info text, and the report helpers read them to fill analytics fields. The
 * calls run in this order: startGuide opens the activity for a result, onCreate marks the guide as
 * showing, bindExtraViews records the start time and the download model, and onResume posts the
 * show report. finish sets the result code and reports the duration, and onDestroy clears the
 * showing flag and the progress listener.
 */
package com.bd.ad.v.game.center.home.launcher.guide;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.logic.adgame.AdGameManager;
import com.bd.ad.v.game.center.applog.AppLogReporter;
import com.bd.ad.v.game.center.base.mvvm.APIViewModelFactory;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.dialog.GameGiftAdapter;
import com.bd.ad.v.game.center.download.bean.GameStatusInfo;
import com.bd.ad.v.game.center.download.listener.GameProgressListener;
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager;
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.home.model.SellingPoint;
import com.bd.ad.v.game.center.home.model.SellingPointGift;
import com.bd.ad.v.game.center.ui.GameLoadingLauncher;
import com.bd.ad.v.game.center.utils.PackageUtils;
import com.bd.ad.v.game.center.utils.PluginUtils;
import com.bd.ad.v.game.center.view.FlashDownloadButton;
import com.bd.ad.v.game.center.view.dialog.activity.CustomDialogActivity;
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Uses getDialogBean() and downloadButton from CustomDialogActivity, and receives game progress
 * events as a GameProgressListener.
 */
public class AdGameFirstGuideActivity extends CustomDialogActivity implements View.OnClickListener, GameProgressListener {
    /**
     * Each method first passes its arguments and a fixed id to PatchProxy; when the result
     * isSupported, the method returns at once, and the getters return the proxy's result cast to
     * String.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in bindExtraViews and subtracted in finish to get the time the guide was shown.
     */
    private long startTime;//开始时间
    /**
     * Looked up by package name in bindExtraViews; when it is null, the reports, the progress
     * listener and the model-based launch branches are all skipped.
     */
    private GameDownloadModel downloadModel;
    // 9527 is returned when the guide is closed via the close action
    private int resultCode = 9528;
    /**
     * Created only when onCreate shows the gift panel; while it is null, onClick neither requests
     * the gift nor copies its code.
     */
    private AdGameGiftViewModel giftViewModel;

    public static void startGuide(Activity context, Class c, CustomDialogBean customDialogBean, int requestCode) {
        if (PatchProxy.proxy(new Object[]{context, c, customDialogBean, new Integer(requestCode)}, null, changeQuickRedirect, true, 10228).isSupported) {
            return;
        }
        Intent intent = CustomDialogActivity.createIntent(context, c, customDialogBean);
        // The caller gets the requestCode back with 9527 or 9528 from finish.
        context.startActivityForResult(intent, requestCode);
        context.overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onCreate", true);
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10223).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onCreate", false);
            return;
        }
        super.onCreate(savedInstanceState);
        // Without a bean, the guide-showing flag is never set and the gift views keep their layout
        // defaults.
        if (getDialogBean() == null) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onCreate", false);
            return;
        }
        AdGameManager adGameManager = VApplication.getService(AdGameManager.class);
        // Paired with the false call in onDestroy under the same null check on the bean.
        adGameManager.setGuideShowing(getDialogBean().getPkgName(), true);
        VLog.d("AdGameFirstGuideActivity", "onCreate -> AdGameManager gift = " + AdGameManager.sellingPointGift);
        android.widget.TextView giftInfoView = findViewById(R.id.dialog_tv_game_info);
        TextView giftTitleView = findViewById(R.id.tv_game_gift_title);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        SellingPointGift gift = AdGameManager.sellingPointGift;
        GameDetailBean detailBean = AdGameManager.gameDetail;
        // The gift panel needs a gift with at least one item whose game detail id matches the
        // dialog's id; for example, detail id 42 with dialog id 42 and three items shows the
        // panel, while detail id 41 falls back to the info text.
        if (gift != null && detailBean != null && detailBean.getId() == getDialogBean().getId() && gift.getItems() != null && !gift.getItems().isEmpty()) {
            // Scoped to this activity's ViewModelStore, so the same instance is returned while
            // that store lives.
            giftViewModel = new ViewModelProvider(getViewModelStore(), APIViewModelFactory.getInstance()).get(AdGameGiftViewModel.class);
            giftViewModel.getGiftCode().observe(this, this::showGiftCode);
            giftInfoView.setVisibility(View.GONE);
            giftTitleView.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // A received gift gets an "already received" title and an "open now" button; otherwise
            // the button offers to copy the gift code and start the game.
            if (gift.isReceived()) {
                giftTitleView.setText("你已领取过摸摸鱼独家礼包");
                getDialogBean().setOpenButtonText("立即打开");
            } else {
                giftTitleView.setText("恭喜你获得摸摸鱼独家礼包");
                getDialogBean().setOpenButtonText("复制礼包码并开始游戏");
            }
            // setOpenButtonText only changes the bean, so the visible button text is refreshed
            // here.
            downloadButton.setText(getDialogBean().getOpenButtonText());
            recyclerView.setAdapter(new GameGiftAdapter(gift.getItems()));
        } else {
            giftInfoView.setVisibility(View.VISIBLE);
            giftTitleView.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            recyclerView.setAdapter(null);
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onCreate", false);
    }

    // Once the gift code arrives, continue with the same action as the open button
    private void showGiftCode(String code) {
        if (PatchProxy.proxy(new Object[]{code}, this, changeQuickRedirect, false, 10224).isSupported) {
            return;
        }
        VLog.d("AdGameFirstGuideActivity", "gift code -> " + code);
        // A null code stops here, so no click is replayed.
        if (code == null) {
            return;
        }
        // Calls onClick directly, so this replayed click skips the "open" report that
        // onOpenGameClick sends.
        onClick(downloadButton);
    }

    @Override
    public void bindExtraViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10229).isSupported) {
            return;
        }
        startTime = System.currentTimeMillis();
        downloadModel = GameModelManager.getInstance().getGameByPackage(getDialogBean().getPkgName());
        // Routing through onOpenGameClick sends the "open" report before the shared onClick logic
        // runs.
        downloadButton.setOnClickListener(this::onOpenGameClick);
        if (downloadModel != null) {
            // Removed in onDestroy with the same game id, so the listener lives only as long as
            // the activity.
            GameTaskManager.getInstance().addProgressListener(downloadModel.getGameId(), this);
        }
    }

    private void onOpenGameClick(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10225).isSupported) {
            return;
        }
        if (downloadModel != null) {
            AppLogReporter.reportGuideClick(downloadModel.getGameInfo().getName(), downloadModel.getGameInfo().getGameId(),
                    downloadModel.getGameInfo().getPackageName(), "open",
                    downloadModel.getGameInfo().getBootMode(), getSellingPointType(), getSellingPointId(), getGuideStatus(), getGiftReceivedState());
        }
        onClick(view);
    }

    @Override
    public void onStatusChange(GameStatusInfo downloadStatus) {
        if (PatchProxy.proxy(new Object[]{downloadStatus}, this, changeQuickRedirect, false, 10237).isSupported) {
            return;
        }
        if (downloadModel != null) {
            // Keeps the cached model's status in step with download progress while the guide is
            // open.
            downloadModel.setStatus(downloadStatus.getStatus());
        }
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10221).isSupported) {
            return;
        }
        super.onStop();
        // Stops the flashing that onResume starts.
        if (downloadButton instanceof FlashDownloadButton) {
            ((FlashDownloadButton) downloadButton).stopFlash();
        }
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10235).isSupported) {
            return;
        }
        // setResult must come before super.finish for the code to reach the caller.
        setResult(resultCode);
        super.finish();
        long currentTimeMillis = System.currentTimeMillis();
        long timeL = currentTimeMillis - startTime;
        // Integer division truncates, so 2500 ms is reported as 2 seconds.
        long timeInSecond = timeL / 1000;
        if (downloadModel != null) {
            AppLogReporter.reportGuideDuration(downloadModel.getGameInfo().getName(), downloadModel.getGameInfo().getGameId(),
                    downloadModel.getGameInfo().getPackageName(), timeInSecond,
                    downloadModel.getGameInfo().getBootMode(),getSellingPointType(), getSellingPointId(), getGuideStatus(), getGiftReceivedState());
        }
        // Uses the same fade animations as startGuide on the way out.
        overridePendingTransition(R.anim.fragment_fade_enter, R.anim.fragment_fade_exit);

    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10234).isSupported) {
            return;
        }
        super.onDestroy();
        AdGameManager adGameManager = VApplication.getService(AdGameManager.class);
        // The bean check matches the early return in onCreate, which set no flag when the bean was
        // null.
        if (getDialogBean() != null) {
            adGameManager.setGuideShowing(getDialogBean().getPkgName(), false);
        }
        if (downloadModel != null) {
            GameTaskManager.getInstance().removeProgressListener(downloadModel.getGameId(), this);
        }
    }

    @Override
    public void onCloseClick() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10230).isSupported) {
            return;
        }
        if (downloadModel != null) {
            AppLogReporter.reportGuideClick(downloadModel.getGameInfo().getName(), downloadModel.getGameInfo().getGameId(),
                    downloadModel.getGameInfo().getPackageName(), "close", downloadModel.getGameInfo().getBootMode(),getSellingPointType(), getSellingPointId(), getGuideStatus(), getGiftReceivedState());
        }
        // Set before finish() so that finish hands 9527 to setResult.
        resultCode = 9527;
        finish();
    }

    @Override
    public void onClick(View v) {
        ClickAgent.onClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10226).isSupported) {
            return;
        }
        // Reads the static gift without the id and item checks of onCreate; giftViewModel is
        // non-null only when the panel passed those checks.
        SellingPointGift gift = AdGameManager.sellingPointGift;
        if (gift != null) {
            if (!gift.isReceived()) {
                // Receive the gift first; the click is repeated when the code arrives
                if (giftViewModel != null) {
                    // Returns before any launch; showGiftCode replays the click once a non-null
                    // code is observed.
                    giftViewModel.receiveGift(gift.getId());
                    return;
                }
            } else if (giftViewModel != null) {
                ClipboardManager manager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copies the code on every open click once the gift has been received and its panel is shown.
                manager.setPrimaryClip(ClipData.newPlainText("cdkey", gift.getCode()));
            }
        }
        if (downloadModel != null) {
            // Plugin-mode games go through the loading launcher and others marked isScGame through
            // PluginUtils, each finishing the guide afterwards.
            if (downloadModel.isPluginMode()) {
                GameLoadingLauncher.launchWithSource(this, downloadModel, "ad_game");
                finish();
            } else if (downloadModel.isScGame()) {
                PluginUtils.launchGame(this, downloadModel);
                finish();
            } else {
                // Looks the model up again by package and compares it with the installed
                // PackageInfo; a null PackageInfo skips the version branch.
                GameDownloadModel localGameDownloadModel = GameModelManager.getInstance().getGameByPackage(downloadModel.getGamePackageName());
                PackageInfo videoInfo = PackageUtils.getPackageInfo(downloadModel.getGamePackageName());
                // When the local model is newer (for example 5 against installed 4), a finished
                // download is installed, while an unfinished one goes to the loading launcher.
                if (localGameDownloadModel != null && videoInfo != null && localGameDownloadModel.getVersionCode() > videoInfo.versionCode) {
                    if (localGameDownloadModel.isFinished()) {
                        GameTaskManager.getInstance().downloadAndInstall(downloadModel);
                    } else {
                        GameLoadingLauncher.launchWithSource(this, downloadModel, "ad_game");
                    }
                } else if (localGameDownloadModel != null && localGameDownloadModel.getStatus() == 12) {
                    GameTaskManager.getInstance().openInstalledGame(this, downloadModel.getGamePackageName());
                } else {
                    // Every case not matched above goes to the loading launcher.
                    GameLoadingLauncher.launchWithSource(this, downloadModel, "ad_game");
                }
                // All three branches finish here, so resultCode stays 9528 unless the close path
                // set it.
                finish();
            }
        } else {
            // With no download model, an installed non-plugin package is opened by name, and this
            // branch does not finish the activity.
            if (getDialogBean() != null && !TextUtils.isEmpty(getDialogBean().getPkgName()) && !PluginUtils.isPluginGame(getDialogBean().getPkgName())) {
                GameTaskManager.getInstance().openInstalledGame(this, getDialogBean().getPkgName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10233).isSupported) {
            return;
        }
        // The back press takes the close path, so it sends the "close" report and returns 9527.
        onCloseClick();
    }

    @Override
    public void onDownloadButtonClick(View v) {

    }

    @Override
    public void onConfirmClick(View v) {

    }

    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Returns null when there is no selling point and the detail belongs to another game, and
     * "none" when there is no selling point but the detail matches.
     */
    private String getSellingPointType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10231);
        if (result.isSupported) {
            return (String) result.result;
        }
        SellingPoint point = AdGameManager.sellingPoint;
        GameDetailBean detailBean = AdGameManager.gameDetail;
        if (point == null) {
            if (detailBean != null && detailBean.getId() == getDialogBean().getId()) {
                return "none";
            } else {
                return null;
            }
        } else {
            // For example, objectType 1 maps to "gift", 2 to "url", and any other value such as 3
            // to "unknown".
            int objectType = point.getObjectType();
            if (objectType == 1) {
                return "gift";
            } else if (objectType == 2) {
                return "url";
            } else {
                return "unknown";
            }
        }
    }

    private String getSellingPointId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10222);
        if (result.isSupported) {
            return (String) result.result;
        }
        SellingPoint point = AdGameManager.sellingPoint;
        SellingPointGift gift = AdGameManager.sellingPointGift;
        GameDetailBean detailBean = AdGameManager.gameDetail;
        // Uses the same gift-panel test as onCreate plus a non-null selling point, so an id is
        // reported only while the panel is shown.
        if (gift != null && detailBean != null && detailBean.getId() == getDialogBean().getId() && gift.getItems() != null && !gift.getItems().isEmpty() && point != null) {
            return String.valueOf(point.getId());
        } else {
            return null;
        }
    }

    private String getGuideStatus() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10238);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A title equal to the fixed welcome-back text marks the guide as "finish"; any other
        // title gives "start".
        if (getDialogBean() != null && getDialogBean().getTitleText().equals("欢迎回到摸摸鱼")) {
            return "finish";
        }
        return "start";
    }

    private String getGiftReceivedState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10227);
        if (result.isSupported) {
            return (String) result.result;
        }
        SellingPointGift gift = AdGameManager.sellingPointGift;
        GameDetailBean detailBean = AdGameManager.gameDetail;
        // Returns "1" or "0" for a received or unreceived gift under the gift-panel test, and null
        // when no panel is shown.
        if (gift != null && detailBean != null && detailBean.getId() == getDialogBean().getId() && gift.getItems() != null && !gift.getItems().isEmpty()) {
            if (gift.isReceived()) {
                return "1";
            } else {
                return "0";
            }
        }
        return null;
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onResume", true);
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10232).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onResume", false);
            return;
        }
        super.onResume();
        // Posted 500 ms after each resume, so coming back to the guide sends another show report.
        downloadButton.postDelayed(this::reportGameStatus, 500);
        if (downloadButton instanceof FlashDownloadButton) {
            ((FlashDownloadButton) downloadButton).startFlash();
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onResume", false);
    }

    private void reportGameStatus() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10236).isSupported) {
            return;
        }
        // The show report is sent only when a download model exists, with the same selling point
        // and gift fields as the click and duration reports.
        if (downloadModel != null) {
            AppLogReporter.reportGuideShow(downloadModel.getGameInfo().getName(), downloadModel.getGameInfo().getGameId(),
                    downloadModel.getGameInfo().getPackageName(),
                    downloadModel.getGameInfo().getBootMode(), getSellingPointType(), getSellingPointId(), getGuideStatus(), getGiftReceivedState());
        }
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.home.launcher.guide.AdGameFirstGuideActivity",
                "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }

}
