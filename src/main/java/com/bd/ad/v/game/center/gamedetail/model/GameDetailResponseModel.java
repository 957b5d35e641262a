package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/** The response of the game detail request. */
public class GameDetailResponseModel extends BaseResponseModel {
    private GameDetailBean data;

    public GameDetailBean getData() {
        return data;
    }
}
