package com.bd.ad.v.game.center.logic.adgame;

import android.text.TextUtils;

import com.bd.ad.v.game.center.VApplication;
import com.bd.ad.v.game.center.dialog.AppActivityDialogFragment;
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager;
import com.bd.ad.v.game.center.download.bean.ApiBeanConverter;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.bd.ad.v.game.center.event.dialog.AdGameDialogEvent;
import com.bd.ad.v.game.center.event.dialog.RemindGameDialogEvent;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.helper.GameReserveHelper;
import com.bd.ad.v.game.center.home.model.SellingPointPage;
import com.bd.ad.v.game.center.home.model.StartUpPopupResp;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.view.dialog.AdGameNativeFirstGuideDialog;

/**
 * Decides and queues the dialogs of the start-up ad game flow.
 */
public class AdGameDialogGate {
    /** Game of the last response that the user had reserved; 0 when none. */
    private static volatile long reservedGameId;
    /** Set once this process queued an ad game dialog. */
    private static volatile boolean dialogQueued;

    /** Records what the response says about the user's reservation, name and type. */
    public static void onStartUpResponse(StartUpPopupResp model, String requestGameId) {
        GameDetailBean game = model.getGame();
        if (game == null) {
            reservedGameId = 0;
            return;
        }
        GameReserveHelper helper = game.getReserveHelper();
        reservedGameId = helper != null && helper.isUserReserved() ? game.getId() : 0;
        AdGameInfo2.saveAdGameName(game.getName());
        AdGameInfo2.saveAdGameType(game.getAdType());
    }

    public static boolean hasReserved() {
        return reservedGameId != 0;
    }

    public static boolean isReserved(long gameId) {
        return gameId != 0 && reservedGameId == gameId;
    }

    /** A second ad game dialog in one process is blocked. */
    public static boolean shouldBlock() {
        return dialogQueued || AdGameBase.isAdGameDialogShowed;
    }

    /** Loads the selling point's activity page and queues it as a dialog. */
    public static void saveSellingPointPage(int sellingPointId, SellingPointPage page) {
        AppActivityDialogFragment.loadAndShow(sellingPointId, page);
    }

    /** Five elements must be shown but the game lacks its version or introduction. */
    public static boolean lacksFiveElements(StartUpPopupResp model, GameSummaryBean gameInfo) {
        if (!model.showFiveElements(gameInfo.getBootMode())) {
            return false;
        }
        return gameInfo.getApk() == null || TextUtils.isEmpty(gameInfo.getApk().getVersionName())
                || TextUtils.isEmpty(gameInfo.getIntro());
    }

    /** The game is already on the device: it becomes the ad game with an install record. */
    public static void markInstalled(GameDownloadModel model) {
        AdGameInfo2.saveAdGamePackageName(model.getGamePackageName());
        AdGameInfo2.saveInstallRecord(model.getGamePackageName());
    }

    public static void showDownloadDialog(StartUpPopupResp model, GameSummaryBean gameInfo) {
        queue(gameInfo, "NATIVE".equals(gameInfo.getBootMode()));
        // The next status change of the installed game shows the install reminder.
        AdGameBase adGame = VApplication.getLogic(AdGameBase.class);
        adGame.installPending = true;
    }

    public static void showOpenDialog(StartUpPopupResp model, GameSummaryBean gameInfo) {
        queue(gameInfo, false);
    }

    public static void showMiniGameDialog(StartUpPopupResp model, GameSummaryBean gameInfo) {
        queue(gameInfo, false);
    }

    /** Reminds the user to install the downloaded ad game, counting the reminder. */
    public static void showInstallDialog(GameDownloadModel model) {
        RemindDialogManager.getInstance().postEvent(new RemindGameDialogEvent(ApiBeanConverter.toShortInfo(model)));
        AdGameInfo2.addRemindedTime(model.getGamePackageName());
    }

    private static void queue(GameSummaryBean gameInfo, boolean nativeGame) {
        if (shouldBlock()) {
            return;
        }
        dialogQueued = true;
        GameDownloadModel downloadModel = gameInfo.toDownloadModel();
        AdGameInfo2.saveAdGamePackageName(gameInfo.getPackageName());
        AdGameDialogEvent event = new AdGameDialogEvent(ApiBeanConverter.toShortInfo(downloadModel), gameInfo);
        if (nativeGame) {
            event.clazz = AdGameNativeFirstGuideDialog.class;
        }
        RemindDialogManager.getInstance().postEvent(event);
    }
}
