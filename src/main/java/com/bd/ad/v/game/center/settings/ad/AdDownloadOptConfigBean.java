/*
 * Gson-mapped holder for a single int read from key "ad_download_ui_opt". It stays 0 when the key
 * is absent.
 */
package com.bd.ad.v.game.center.settings.ad;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

public class AdDownloadOptConfigBean implements IGsonBean {
    /**
     * 是否开启广告下载优化
     */
    @SerializedName("ad_download_ui_opt")
    private int opt;

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }
}
