package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The game attribute settings block; the app reads none of its fields yet. */
public class GameAttributeModel implements IGsonBean {
}
