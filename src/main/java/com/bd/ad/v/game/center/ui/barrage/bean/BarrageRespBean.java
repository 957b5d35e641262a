package com.bd.ad.v.game.center.ui.barrage.bean;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;

import java.util.List;

/**
 * Response of the game barrage request: the barrages of one game.
 */
public class BarrageRespBean extends WrapperResponseModel<List<BarrageBean>> {
}
