package com.bd.ad.v.game.center.minigame;

import com.bytedance.minigame.serviceapi.hostimpl.info.BdpHostInfo;

/**
 * The host-app info handed to the mini game service.
 */
public class MglHostInfo extends BdpHostInfo {
}
