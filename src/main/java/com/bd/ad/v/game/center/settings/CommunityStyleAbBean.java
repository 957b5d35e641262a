package com.bd.ad.v.game.center.settings;

/**
 * The community list style the server assigns to this device.
 */
public class CommunityStyleAbBean {
    public int community_style;
}
