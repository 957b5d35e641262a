package com.bd.ad.v.game.center.ad.douyin_game.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.google.gson.annotations.SerializedName;

/** The extra IAA ad of the Douyin game page: a Douyin video game or a plain game, whichever the server fills. */
public class DYDetailModel extends BaseResponseModel {
    @SerializedName("data")
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        @SerializedName("aweme")
        private GameDetailBean aweme;
        @SerializedName("game")
        private GameDetailBean game;

        public GameDetailBean getAweme() {
            return aweme;
        }

        public GameDetailBean getGame() {
            return game;
        }
    }
}
