package com.bd.ad.v.game.center.gamedetail2;

/**
 * Whether the detail cards show the bullet screen; the switch on a card flips it for all cards.
 */
public class BulletScreenSettings {
    public static boolean enabled = true;
}
