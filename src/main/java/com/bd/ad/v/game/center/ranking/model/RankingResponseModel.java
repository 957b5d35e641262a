package com.bd.ad.v.game.center.ranking.model;

// SKELETON
public class RankingResponseModel extends com.bd.ad.v.game.center.base.http.BaseResponseModel {

}
