package com.bd.ad.v.game.center.gamedetail.model;

// SKELETON
public class GameOtherInfo  {

}
