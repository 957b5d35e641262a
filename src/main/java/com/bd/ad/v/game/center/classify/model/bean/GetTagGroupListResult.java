/*
 * Gson-mapped body of the tag group list request.
 */
package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of the tag group list request.
 */
public class GetTagGroupListResult implements IGsonBean {
    @SerializedName("list")
    private List<GameTagGroupBean> list;

    public List<GameTagGroupBean> getList() {
        // Null when the response has no list field.
        return list;
    }
}
