package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

import java.util.List;

/**
 * The games this device reserved.
 */
public class ReservedListBean extends BaseResponseModel {
    public List<GameSummaryBean> data;
}
