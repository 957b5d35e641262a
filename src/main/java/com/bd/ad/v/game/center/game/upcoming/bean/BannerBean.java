package com.bd.ad.v.game.center.game.upcoming.bean;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.annotations.SerializedName;

/**
 * A banner image that opens routerUrl when clicked.
 */
public class BannerBean extends ImageBean {
    @SerializedName("router_url")
    public String routerUrl;
}
