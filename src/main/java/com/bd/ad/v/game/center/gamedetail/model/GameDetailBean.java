package com.bd.ad.v.game.center.gamedetail.model;

// SKELETON
public class GameDetailBean extends com.bd.ad.v.game.center.model.GameSummaryBean {
public static class RedeemCode {} public static class ActivityBean {} public static class MyReview {}
}
