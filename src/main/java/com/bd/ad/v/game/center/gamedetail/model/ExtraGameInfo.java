/*
 * Holds one row of the game's extra info as parsed by Gson; it offers only getters, so the row is
 * read-only after parsing.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.game.permission.GamePermissionBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** One row of the game's extra info: plain (0), permission list (1) or link (2). */
public class ExtraGameInfo implements IGsonBean {
    private int type;
    private String title;
    private String content;
    private String url;
    /**
     * Filled from the JSON key permissions; the fields above, which have no annotation, use their
     * own names as keys.
     */
    @SerializedName("permissions")
    private List<GamePermissionBean> gamePermissionBeanList;

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public List<GamePermissionBean> getGamePermissionBeanList() {
        return gamePermissionBeanList;
    }
}
