package com.bd.ad.v.game.center.logic.adgame;

import com.bd.ad.v.game.center.AppSettingsStore;
import com.bd.ad.v.game.center.home.model.SellingPoint;
import com.bd.ad.v.game.center.home.model.SellingPointGift;
import com.bd.ad.v.game.center.logic.base.BaseComponent;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;

/**
 * The ad game: the game the app was installed for, asked from the server at start-up. Holds the
 * shared results of that request and the per-package checks built on AdGameInfo2.
 */
public abstract class AdGameBase extends BaseComponent {

    /** Result listener of the start-up ad game request. */
    public interface AdGameListener {
        void onSuccess();

        /** fromDownload: the failure came before or outside a running request. */
        void onFail(boolean fromDownload);

        default void onFailure(boolean fromDownload) {
            onFail(fromDownload);
        }
    }

    /** Selling point, its gift and its game from the last start-up response. */
    public static volatile SellingPoint sellingPoint;
    public static volatile SellingPointGift sellingPointGift;
    public static volatile GameDetailBean gameDetail;
    /** Set once the ad game dialog has been shown in this process. */
    public static volatile boolean isAdGameDialogShowed;

    /** 0 while the request runs or before it, 2 after a failure, 3 after a success. */
    protected volatile int status;
    /** Set when the next install of the last installed game should show the install dialog. */
    protected volatile boolean installPending;
    /** Whether the last response offered a game behind a selling point page. */
    protected volatile boolean gameShown;

    /** Game id set in the debug menu; when set it replaces the id sent with the request. */
    protected final String overrideGameId = AppSettingsStore.getDefault().getString("debug_game_id", "");
    /** Where the app was opened from, sent with the request; set by the route that opened it. */
    protected volatile String scene;

    public abstract void init();

    public abstract void clearGameId(String gameId);

    public abstract boolean isCurrentGameId(String gameId);

    public abstract boolean isAdGame(long id);

    public abstract boolean isCurrentSellId(String sellId);

    public abstract boolean isRepeatInstall(String packageName, long id);

    public abstract void addCallback(AdGameListener listener);

    public abstract void setPending(String gameId, boolean pending);

    public abstract boolean isPending();

    public abstract void setGameId(String gameId);

    public abstract void setSellId(String sellId);

    public abstract boolean matchAd(long id, String adId);

    public abstract void setShowFiveElements(String key, boolean show);

    public abstract boolean isShowFiveElements(String key);

    public abstract void onDeviceIdReady();

    /** The current ad game id, as saved; empty when none. */
    public static String getGameId() {
        return AdGameInfo2.getSavedGameId();
    }

    public static String getSellId() {
        return AdGameInfo2.getSavedSellId();
    }

    /** The ad game id sent to the log headers: the current one, else the last installed one. */
    public static String getAdGameId() {
        String id = getGameId();
        if (!id.isEmpty()) {
            return id;
        }
        long installed = AdGameInfo2.getLastInstallId();
        return installed != 0 ? String.valueOf(installed) : "";
    }

    /** The "adgame" log value: the ad game id, or empty for a normal install. */
    public static String getAdGame() {
        return getAdGameId();
    }

    /** The game id recorded before this launch changed it. */
    public static String getLastRecord() {
        return AdGameInfo2.getLaunchRecord();
    }

    /** Starts the request if none ran yet, and reports its result to the listener. */
    public void requestAdGame(AdGameListener listener) {
        if (status != 2 && status != 3) {
            onDeviceIdReady();
        }
        addCallback(listener);
    }

    /** Whether the package is the ad game's. */
    public boolean isAdGame(String packageName) {
        return packageName != null && packageName.equals(AdGameInfo2.getAdGamePackageName());
    }

    /** Forgets the ad game when its package is deleted. */
    public void removeAdGame(String packageName) {
        if (isAdGame(packageName)) {
            AdGameInfo2.saveAdGamePackageName("");
        }
    }

    /** The ad game counts as running once it was opened after its install. */
    public boolean isAdGameRunning() {
        String pkg = AdGameInfo2.getAdGamePackageName();
        return !pkg.isEmpty() && AdGameInfo2.isOpened(pkg);
    }

    /** Whether the start-up response marked this game as reserved by the user. */
    public boolean isReserved(long gameId) {
        return AdGameDialogGate.isReserved(gameId);
    }

    /** Ad game downloads go through one range connection, so they are not split in segments. */
    public boolean shouldDisableSegment(long gameId, String url) {
        return url != null && isAdGame(gameId);
    }

    public String getSplashImgTag() {
        return scene;
    }

    public void setSplashImgTag(String tag) {
        scene = tag;
    }
}
