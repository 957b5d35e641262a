package com.bd.ad.v.game.center.event.adskip;

/**
 * Posted when the user's ad-skip rights change, so pages reload them.
 */
public class AdSkipChangeEvent {
}
