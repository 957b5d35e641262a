package com.bd.ad.v.game.center.game.upcoming.bean;

// SKELETON
public class UpcomingGameZoneApiModel  {

}
