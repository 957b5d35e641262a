package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/**
 * The short share link of a game: what a share of the game shows and where it leads.
 */
public class ShortLinkSharedBean extends BaseResponseModel {
    private ShareInfo data;

    public ShareInfo getData() {
        return data;
    }

    public static class ShareInfo implements IGsonBean {
        @SerializedName("share_id")
        private String shareId;
        private String url;
        private String title;
        private String description;
        @SerializedName("image_url")
        private String imageUrl;
        private String text;

        public String getShareId() {
            return shareId;
        }

        public String getUrl() {
            return url;
        }

        /** The short link text that a copy of the share puts on the clipboard. */
        public String getText() {
            return text;
        }

        /** The share content in the form the share panel takes. */
        public com.bd.ad.v.game.center.func.share.bdshare.model.ShareInfo convert() {
            return new com.bd.ad.v.game.center.func.share.bdshare.model.ShareInfo(title, description, url, imageUrl);
        }
    }
}
