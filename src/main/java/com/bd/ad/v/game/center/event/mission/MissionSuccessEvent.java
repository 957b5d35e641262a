package com.bd.ad.v.game.center.event.mission;

/**
 * Posted when a mission is done, so the web page reloads its mission state.
 */
public class MissionSuccessEvent {
}
