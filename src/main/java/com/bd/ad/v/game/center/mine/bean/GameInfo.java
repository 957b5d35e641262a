package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The game stats of a personal homepage; the page shows its stat views only when this is present. */
public class GameInfo implements IGsonBean {
}
