package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

/** The response of the game dispute request. */
public class GameDisputeModel extends BaseResponseModel {
    private GameDetailBean.DisputeBean data;

    public GameDetailBean.DisputeBean getData() {
        return data;
    }
}
