package com.bd.ad.v.game.center.view.popup;

/**
 * Click on a popup menu item, with the data the menu was built for.
 */
public interface PopupItemListener<T> {
    void onItemClick(T actionData);
}
