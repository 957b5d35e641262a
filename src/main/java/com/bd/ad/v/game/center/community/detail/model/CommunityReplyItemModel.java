package com.bd.ad.v.game.center.community.detail.model;

/**
 * A reply shown in a floor's reply list; same fields as a post.
 */
public class CommunityReplyItemModel extends CommunityItemModel {
}
