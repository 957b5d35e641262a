/*
 * Page filled by Gson: the status code comes from BaseResponseModel, and the games and has_more
 * flag come from the data object.
 */
package com.bd.ad.v.game.center.ranking.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/** One page of a ranking list. */
public class RankingResponseModel extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements IGsonBean {
        private List<GameSummaryBean> games;
        /**
         * The field name matches the JSON key, since Gson maps by field name here.
         */
        private boolean has_more;

        public List<GameSummaryBean> getGames() {
            return games;
        }

        public boolean isHas_more() {
            return has_more;
        }
    }
}
