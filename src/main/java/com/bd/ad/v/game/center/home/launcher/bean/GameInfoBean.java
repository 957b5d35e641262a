/*
 * Gson fills this reply by reflection. The top-level data object maps to ListBean, the list field
 * is matched by its own name, and the recommend_list field goes into recommendList. A list missing
 * from the JSON stays null, so callers must check both getters.
 */
package com.bd.ad.v.game.center.home.launcher.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The games-info reply: the asked-for games, and the games recommended along with them.
 */
public class GameInfoBean extends BaseResponseModel {
    private ListBean data;

    public ListBean getData() {
        return data;
    }

    public static class ListBean implements IGsonBean {
        private List<GameSummaryBean> list;
        @SerializedName("recommend_list")
        private List<GameSummaryBean> recommendList;

        public List<GameSummaryBean> getList() {
            return list;
        }

        public List<GameSummaryBean> getRecommendList() {
            return recommendList;
        }
    }
}
