package com.bd.ad.v.game.center.gamedetail.model;

// SKELETON
public class GameReviewModel extends com.bd.ad.v.game.center.base.http.BaseResponseModel {
public static class ReviewBean {}
}
