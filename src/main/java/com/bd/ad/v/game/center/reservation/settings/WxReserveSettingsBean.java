package com.bd.ad.v.game.center.reservation.settings;

// SKELETON
public class WxReserveSettingsBean  {

}
