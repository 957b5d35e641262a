package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * A special mark on a game (for example a separate apk to use) and the popup shown for it.
 */
public class GameFlag implements IGsonBean {
    @SerializedName("key_enum")
    private int keyEnum;
    @SerializedName("key_id")
    private long keyId;
    @SerializedName("popup_title")
    private String popTitle;
    @SerializedName("popup_content")
    private String popupContent;
    @SerializedName("apk_url")
    private String gameFlagApkUrl;

    public int getKeyEnum() {
        return keyEnum;
    }

    public long getKeyId() {
        return keyId;
    }

    public String getPopTitle() {
        return popTitle;
    }

    public String getPopupContent() {
        return popupContent;
    }

    public String getGameFlagApkUrl() {
        return gameFlagApkUrl;
    }
}
