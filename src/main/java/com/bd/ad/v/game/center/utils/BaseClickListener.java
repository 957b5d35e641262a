package com.bd.ad.v.game.center.utils;

import android.view.View;

/**
 * Click listener whose subclasses handle the clicked view in onViewClick.
 */
public abstract class BaseClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    public abstract void onViewClick(View v);
}
