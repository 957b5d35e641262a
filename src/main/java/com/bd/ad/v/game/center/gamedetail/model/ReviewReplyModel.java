package com.bd.ad.v.game.center.gamedetail.model;

// SKELETON
public class ReviewReplyModel extends com.bd.ad.v.game.center.base.http.BaseResponseModel {
public static class ReplyBean {}
}
