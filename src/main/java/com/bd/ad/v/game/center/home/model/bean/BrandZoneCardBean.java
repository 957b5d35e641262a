package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * A home card for the games of one brand.
 */
public class BrandZoneCardBean extends BaseCardBean {
    private List<GameCardBean> list;

    public List<GameCardBean> getList() {
        return list;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static BrandZoneCardBean fromJson(JsonObject jsonObject) {
        try {
            BrandZoneCardBean card = new Gson().fromJson(jsonObject, BrandZoneCardBean.class);
            card.cardType = 11;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
