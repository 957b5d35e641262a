/*
 * Gson-mapped group of tags: a name and its list of tags.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A named group of game tags.
 */
public class GameTagGroupBean implements IGsonBean {
    @SerializedName("name")
    private String name;
    @SerializedName("list")
    private List<GameTagBean> list;

    public String getName() {
        return name;
    }

    /**
     * Null when the response has no list field.
     */
    public List<GameTagBean> getList() {
        return list;
    }
}
