/*
 * Builds a zone card from one JSON card object with Gson, tags it with its card type, and
 * refreshes the download status of each game summary in its list, so the feed shows the current
 * download or install state. Any failure while doing this is logged and the method returns null.
 */
package com.bd.ad.v.game.center.home.model.bean;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.download.widget.impl.DownloadHelper;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZoneCardBean extends BaseCardBean {
    public static final String TYPE = "zone_card";
    @SerializedName("list")
    private List<GameCardBean> mGameCardList;

    public static ZoneCardBean fromJson(JsonObject jsonObject) {
        ZoneCardBean card = null;
        try {
            Gson gson = new Gson();
            card = gson.fromJson(jsonObject, ZoneCardBean.class);
            // card type id used for zone cards
            card.cardType = 10;
            // A missing list throws here, and the catch turns that into a null card, which callers
            // drop.
            for (GameCardBean gameBean : card.getGameCardList()) {
                DownloadHelper.instance.refreshGameStatus(gameBean.getGame_summary());
            }
        } catch (Exception e) {
            VLog.d("BaseCardBean", "fromJson:" + VLog.getStackTraceString(e));
            card = null;
        }
        return card;
    }

    public List<GameCardBean> getGameCardList() {
        return mGameCardList;
    }
}
