package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.func.share.bdshare.model.ShareInfo;
import com.google.gson.annotations.SerializedName;

/** The invite share of the "mine" tab: its share id and what the share sends. */
public class MineShareInfo implements IGsonBean {
    @SerializedName("share_id")
    private String shareId;
    private String url;
    private String title;
    private String description;
    @SerializedName("image_url")
    private String imageUrl;

    public String getShareId() {
        return shareId;
    }

    /** The content handed to the share panel. */
    public ShareInfo convert() {
        return new ShareInfo(title, description, url, imageUrl);
    }
}
