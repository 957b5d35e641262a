package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * The top card of the home page: a row of game cards with videos.
 */
public class TopVideoCardBean extends BaseCardBean {
    private List<GameCardBean> list;
    /** 2 when the card came with a pull refresh. */
    private transient int pullRefresh;

    public List<GameCardBean> getList() {
        return list;
    }

    public int getPullRefresh() {
        return pullRefresh;
    }

    public void setPullRefresh(int pullRefresh) {
        this.pullRefresh = pullRefresh;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static TopVideoCardBean fromJson(JsonObject jsonObject) {
        try {
            TopVideoCardBean card = new Gson().fromJson(jsonObject, TopVideoCardBean.class);
            card.cardType = 1;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
