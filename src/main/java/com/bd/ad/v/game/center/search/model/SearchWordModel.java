package com.bd.ad.v.game.center.search.model;

// SKELETON
public class SearchWordModel extends com.bd.ad.v.game.center.base.http.BaseResponseModel {

}
