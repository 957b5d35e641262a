package com.bd.ad.v.game.center.generated.callback;

import android.view.View;

/**
 * Click listener of a data-binding layout: passes the click on to the binding with the number
 * that tells it which view was clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {

    public interface ClickCallback {
        void onClick(int sourceId, View view);
    }

    private final ClickCallback callback;
    private final int sourceId;

    public ClickDispatcher(ClickCallback callback, int sourceId) {
        this.callback = callback;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        callback.onClick(sourceId, view);
    }
}
