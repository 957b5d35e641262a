package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * A home card listing game summaries.
 */
public class GameSummaryListCardBean extends BaseCardBean {
    private List<GameSummaryBean> list;

    public List<GameSummaryBean> getList() {
        return list;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static GameSummaryListCardBean fromJson(JsonObject jsonObject) {
        try {
            GameSummaryListCardBean card = new Gson().fromJson(jsonObject, GameSummaryListCardBean.class);
            card.cardType = 2;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
