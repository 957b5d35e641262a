/*
 * Pairs an Item with a mutable selected flag; both fields are public and set at construction.
 */
package com.bd.ad.v.game.center.videoeditor.model;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;

public class SelectedItem {
    public Item item;
    public boolean selected;
    public SelectedItem(Item item,boolean selected){
        this.item = item;
        this.selected = selected;
    }
}
