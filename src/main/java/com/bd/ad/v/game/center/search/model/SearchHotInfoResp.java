package com.bd.ad.v.game.center.search.model;

// SKELETON
public class SearchHotInfoResp extends com.bd.ad.v.game.center.base.http.BaseResponseModel {

}
