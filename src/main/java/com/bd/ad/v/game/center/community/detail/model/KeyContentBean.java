package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * How a workshop work is started: the plugin's main activity and its extras.
 */
public class KeyContentBean implements IGsonBean, Serializable {
    @SerializedName("main_act")
    private String mainAct;
    @SerializedName("main_params")
    private Map<String, String> mainParams;

    public String getMainAct() {
        return mainAct;
    }

    public Map<String, String> getMainParams() {
        return mainParams;
    }
}
