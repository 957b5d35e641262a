package com.bd.ad.v.game.center.search.model;

// SKELETON
public class SearchSuggestionInfoResp extends com.bd.ad.v.game.center.base.http.BaseResponseModel {

}
