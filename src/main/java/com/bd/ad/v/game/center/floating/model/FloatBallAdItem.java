package com.bd.ad.v.game.center.floating.model;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel;
import com.google.gson.annotations.SerializedName;

/**
 * A card of the floating-ball list: a recommended game, or an ad slot ("AD") that is filled from
 * the inside-ad cache.
 */
public class FloatBallAdItem extends FloatBallItemData {
    private static final String KIND_AD = "AD";

    @SerializedName("type")
    private String kind;
    @SerializedName("game")
    private FloatBallRdGameBean bean;

    private transient AdInfoModel adInfoModel;
    private transient GameDownloadModel downloadModel;
    private transient boolean waitingAd;
    /** An ad card made before an ad was at hand; cleared once it gets one or is reported. */
    private transient boolean pending;

    public FloatBallAdItem(String kind) {
        super(TYPE_GAME);
        this.kind = kind;
        this.pending = KIND_AD.equals(kind);
    }

    @Override
    public int getType() {
        return isAdSlot() ? TYPE_AD : TYPE_GAME;
    }

    public boolean isAdSlot() {
        return KIND_AD.equals(kind);
    }

    public FloatBallRdGameBean getBean() {
        return bean;
    }

    public FloatBallRdGameBean getGameBean() {
        return bean;
    }

    public FloatBallRdGameBean getGameSummary() {
        return bean;
    }

    public AdInfoModel getAdInfoModel() {
        return adInfoModel;
    }

    public void setAdInfo(AdInfoModel adInfoModel) {
        this.adInfoModel = adInfoModel;
        this.pending = adInfoModel == null;
    }

    public GameDownloadModel getDownloadModel() {
        return downloadModel;
    }

    public void setDownloadModel(GameDownloadModel downloadModel) {
        this.downloadModel = downloadModel;
    }

    public boolean isWaitingAd() {
        return waitingAd;
    }

    public void setWaitingAd(boolean waitingAd) {
        this.waitingAd = waitingAd;
    }

    public boolean isPending() {
        return pending;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }
}
