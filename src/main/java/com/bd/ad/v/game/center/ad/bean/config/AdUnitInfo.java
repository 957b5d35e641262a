/*
 * Gson-mapped entry of the "adn_infos" list, pairing an int "id" with a string "appid".
 */
package com.bd.ad.v.game.center.ad.bean.config;

import com.google.gson.annotations.SerializedName;

public class AdUnitInfo {
    @SerializedName("id")
    int id;

    @SerializedName("appid")
    String appid;

    public int getId() {
        return id;
    }

    public String getAppid() {
        return appid;
    }
}
