/*
 * Passes ItemExposureHelper's visibility reports on to a Listener. bind attaches an adapter to the
 * RecyclerView that forwards each single-item change, with its view and position, and each new map
 * of visible positions to views straight to the given Listener.
 */
package com.bd.ad.v.game.center.home.utils;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;

/**
 * Tells which home cards came on screen and which left it, through an ItemExposureHelper.
 */
public class CardVisibilityHelper extends ItemExposureHelper {

    public interface Listener {
        void onItemVisible(View view, boolean visible, int position);

        void onItemsVisible(Map<Integer, View> views);
    }

    public void bind(RecyclerView recyclerView, Listener listener) {
        attach(recyclerView, new ExposureListener() {
            @Override
            public void onItemVisibilityChanged(View view, boolean visible, int position) {
                listener.onItemVisible(view, visible, position);
            }

            @Override
            public void onVisibleItemsChanged(Map<Integer, View> visibleItems) {
                listener.onItemsVisible(visibleItems);
            }
        });
    }
}
