package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * A tag widget of the choice tab.
 */
public class ClassifyChoiceTagBean implements IGsonBean {
    @SerializedName("tag")
    private GameTagBean tag;

    public GameTagBean getTag() {
        return tag;
    }
}
