package com.bd.ad.v.game.center.area.model;

// SKELETON
public class City  {

}
