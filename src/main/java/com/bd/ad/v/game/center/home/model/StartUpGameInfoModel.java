package com.bd.ad.v.game.center.home.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * The game that the app was opened for (as from an ad), as the start-up request answers it.
 */
public class StartUpGameInfoModel extends BaseResponseModel {
    private GameSummaryBean data;

    public GameSummaryBean getData() {
        return data;
    }
}
