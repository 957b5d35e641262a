package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The workshop part of a post: the work's info and how to start it.
 */
public class WorkShopBean implements IGsonBean, Serializable {
    @SerializedName("key_content")
    private KeyContentBean keyContentBean;
    @SerializedName("post_info")
    private WorkInfoBean workInfoBean;

    public KeyContentBean getKeyContentBean() {
        return keyContentBean;
    }

    public WorkInfoBean getWorkInfoBean() {
        return workInfoBean;
    }
}
