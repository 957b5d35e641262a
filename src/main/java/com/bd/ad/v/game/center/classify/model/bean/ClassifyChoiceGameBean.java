package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.core.model.AdInfoModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.Pair;

/**
 * A game section of the choice tab. An ad section also holds its games paired with the ads that
 * replace them (ad key and model; a null model keeps the game).
 */
public class ClassifyChoiceGameBean implements IGsonBean {
    @SerializedName("title")
    private String title;
    @SerializedName("is_ad")
    private boolean ad;
    @SerializedName("list")
    private List<GameSummaryBean> list;
    @SerializedName("tags")
    private List<GameTagBean> tags;
    private transient List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList;

    public String getTitle() {
        return title;
    }

    public boolean isAd() {
        return ad;
    }

    public List<GameSummaryBean> getList() {
        return list;
    }

    public List<GameTagBean> getTags() {
        return tags;
    }

    public List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> getAdList() {
        return adList;
    }

    public void setAdList(List<Pair<GameSummaryBean, Pair<String, AdInfoModel>>> adList) {
        this.adList = adList;
    }
}
