package com.bd.ad.v.game.center.home.event;

/**
 * Posted when the home page should load again, as after the user agreed to the privacy terms.
 */
public class HomeRefreshEvent {
}
