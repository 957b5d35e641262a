/*
 * Data model of one workshop work, filled by Gson from the JSON keys id, work_name, size and type.
 * It has getters only and no setters, and it implements Serializable so Java serialization can
 * carry it.
 */
package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A workshop work: id, name, size and plugin type.
 */
public class WorkInfoBean implements IGsonBean, Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("work_name")
    private String workName;
    @SerializedName("size")
    private long size;
    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getWorkName() {
        return workName;
    }

    public long getSize() {
        return size;
    }

    public String getType() {
        return type;
    }
}
