package com.bd.ad.v.game.center.view;

import android.view.View;

/**
 * Click on a list item, with the item's data and an extra value such as its position.
 */
public interface ItemClickListener {
    void onItemClick(View view, Object data, int extra);
}
