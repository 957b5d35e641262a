package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The legal facts of a game (name, version, developer, privacy link) and whether they are shown
 * or the download is forbidden.
 */
public class GameDetailLegalBean implements IGsonBean {
    @SerializedName("game_name")
    public String gameName;
    @SerializedName("game_version_name")
    public String gameVersionName;
    @SerializedName("game_developer_name")
    public String gameDeveloperName;
    @SerializedName("game_privacy_link")
    public String gamePrivacyLink;
    @SerializedName("expose_five_elements")
    private boolean exposeFiveElements;
    @SerializedName("show_download_legal")
    private boolean showDownloadLegal;
    private boolean forbidden;

    public boolean isExposeFiveElements() {
        return exposeFiveElements;
    }

    public boolean shouldShowDownloadLegal() {
        return showDownloadLegal;
    }

    public boolean isForbidden() {
        return forbidden;
    }
}
