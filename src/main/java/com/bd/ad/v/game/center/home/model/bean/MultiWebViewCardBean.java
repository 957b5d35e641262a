package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import java.util.List;

/**
 * A home card showing several web pages side by side.
 */
public class MultiWebViewCardBean extends BaseCardBean {
    private List<WebViewCardBean> list;

    public List<WebViewCardBean> getList() {
        return list;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static MultiWebViewCardBean fromJson(JsonObject jsonObject) {
        try {
            MultiWebViewCardBean card = new Gson().fromJson(jsonObject, MultiWebViewCardBean.class);
            card.cardType = 5;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
