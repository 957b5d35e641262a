package com.bd.ad.v.game.center.ui;

/**
 * Posted on the EventBus to close the game loading page.
 */
public class DismissEvent {
}
