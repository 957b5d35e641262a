package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

/**
 * A home card showing a web page of the given height.
 */
public class WebViewCardBean extends BaseCardBean {
    private String url;
    private int height;

    public String getUrl() {
        return url;
    }

    public int getHeight() {
        return height;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static WebViewCardBean fromJson(JsonObject jsonObject) {
        try {
            WebViewCardBean card = new Gson().fromJson(jsonObject, WebViewCardBean.class);
            card.cardType = 4;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
