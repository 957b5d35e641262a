package com.bd.ad.v.game.center.settings;

/**
 * The floating ball's ad reward settings, as the server sends them.
 */
public class FloatAdRewardConfigBean {
}
