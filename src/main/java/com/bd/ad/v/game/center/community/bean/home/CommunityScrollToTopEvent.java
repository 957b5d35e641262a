package com.bd.ad.v.game.center.community.bean.home;

/**
 * Asks the community home list to scroll back to its top.
 */
public class CommunityScrollToTopEvent {
}
