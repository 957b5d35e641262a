/*
 * Response body of a topic page; data and its games stay null when the response leaves them out,
 * so callers check both before use.
 */
package com.bd.ad.v.game.center.topic.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.home.model.bean.GameCardBean;

import java.util.List;

/**
 * A topic (special event) page: the game cards it lists.
 */
public class TopicPageModel extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<GameCardBean> games;

        public List<GameCardBean> getGames() {
            return games;
        }
    }
}
