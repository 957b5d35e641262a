package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.bd.ad.v.game.center.model.ImageBean;

/**
 * A home card announcing an event: its picture and the page it opens.
 */
public class EventCardBean extends BaseCardBean {
    private String title;
    private String url;
    private ImageBean image;

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public ImageBean getImage() {
        return image;
    }

    /** Parses the card; a reply that does not parse is logged and gives null, so the card is dropped. */
    public static EventCardBean fromJson(JsonObject jsonObject) {
        try {
            EventCardBean card = new Gson().fromJson(jsonObject, EventCardBean.class);
            card.cardType = 3;
            return card;
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            return null;
        }
    }
}
