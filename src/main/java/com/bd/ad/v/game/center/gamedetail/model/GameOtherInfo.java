package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** One row of the "other info" section: a title, its content and an optional link. */
public class GameOtherInfo implements IGsonBean {
    private String title;
    private String content;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
