package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * A home card listing game cards.
 */
public class GameCardListCardBean extends BaseCardBean {
    private List<GameCardBean> list;

    public List<GameCardBean> getList() {
        return list;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static GameCardListCardBean fromJson(JsonObject jsonObject) {
        try {
            GameCardListCardBean card = new Gson().fromJson(jsonObject, GameCardListCardBean.class);
            card.cardType = 7;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
