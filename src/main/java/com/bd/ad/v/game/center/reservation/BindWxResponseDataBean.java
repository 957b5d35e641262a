package com.bd.ad.v.game.center.reservation;

// SKELETON
public class BindWxResponseDataBean  {

}
