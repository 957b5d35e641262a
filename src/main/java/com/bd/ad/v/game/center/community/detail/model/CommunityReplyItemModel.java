package com.bd.ad.v.game.center.community.detail.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A reply shown in a floor's reply list; same fields as a post. Item type 5 is a reply row, 3
 * the floor's own post at the top of the list.
 */
public class CommunityReplyItemModel extends CommunityItemModel implements MultiItemEntity {
    private transient int itemType = 5;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
