package com.bd.ad.v.game.center.gamedetail.model;

// SKELETON
public class GameDetailResponseModel extends com.bd.ad.v.game.center.base.http.BaseResponseModel {

}
