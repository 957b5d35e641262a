package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The start-up popup answer for a game the user came in for: the game, what to do with it
 * (download or open), whether it was downloaded before, its selling point, and for which boot
 * modes the game's five elements must be shown.
 */
public class StartUpPopupResp implements IGsonBean {
    public static final String ACTION_DOWNLOAD = "download";
    public static final String ACTION_NORMAL_DOWNLOAD = "normal_download";
    public static final String ACTION_OPEN = "open";

    private GameDetailBean game;
    private String action;
    private boolean downloaded;
    @SerializedName("game_package_name")
    private String gamePackageName;
    @SerializedName("normal_game_id")
    private Integer normalGameId;
    @SerializedName("selling_point")
    private SellingPoint sellingPoint;
    @SerializedName("five_elements_boot_modes")
    private List<String> fiveElementsBootModes;

    public GameDetailBean getGame() {
        return game;
    }

    public boolean getDownloaded() {
        return downloaded;
    }

    public String getGamePackageName() {
        return gamePackageName;
    }

    public Integer getNormalGameId() {
        return normalGameId;
    }

    public SellingPoint getSellingPoint() {
        return sellingPoint;
    }

    /** Any download, plain or from the normal-game path. */
    public boolean isDownloadAction() {
        return ACTION_DOWNLOAD.equals(action) || isNormalDownloadAction();
    }

    public boolean isNormalDownloadAction() {
        return ACTION_NORMAL_DOWNLOAD.equals(action);
    }

    public boolean isOpenAction() {
        return ACTION_OPEN.equals(action);
    }

    /** Whether a game that boots in bootMode must show its five elements before download. */
    public boolean showFiveElements(String bootMode) {
        return fiveElementsBootModes != null && fiveElementsBootModes.contains(bootMode);
    }

    @Override
    public String toString() {
        return "StartUpPopupResp{action=" + action + ", downloaded=" + downloaded + ", package=" + gamePackageName
                + ", normalGameId=" + normalGameId + "}";
    }
}
