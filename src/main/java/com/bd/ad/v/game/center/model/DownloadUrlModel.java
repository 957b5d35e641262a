package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;

/**
 * The server's answer to a download address request for a game.
 */
public class DownloadUrlModel extends WrapperResponseModel<DownloadUrlModel.UrlBean> {

    /** Where the game's package can be downloaded. */
    public static class UrlBean implements IGsonBean {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
