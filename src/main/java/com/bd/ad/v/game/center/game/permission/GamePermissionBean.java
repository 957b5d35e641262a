package com.bd.ad.v.game.center.game.permission;

// SKELETON
public class GamePermissionBean  {

}
