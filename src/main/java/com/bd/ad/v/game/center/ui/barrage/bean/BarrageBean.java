package com.bd.ad.v.game.center.ui.barrage.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * One comment shown as a barrage on the game loading page.
 */
public class BarrageBean implements IGsonBean {
    private String content;

    public String getContent() {
        return content;
    }
}
