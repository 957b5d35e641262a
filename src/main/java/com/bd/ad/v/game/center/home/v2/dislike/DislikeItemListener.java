package com.bd.ad.v.game.center.home.v2.dislike;

import com.bd.ad.v.game.center.home.v2.model.DislikeItem;

/** Told which dislike option the user picked. */
public interface DislikeItemListener {
    void onItemClick(DislikeItem item);
}
