package com.bd.ad.v.game.center.base.views.overscroll.adapters;

import android.view.View;

/**
 * What an over-scroll effect needs to know about a scrolling view: the view, and whether it is
 * already at its start or end.
 */
public interface OverScrollDecorAdapter {
    View getView();

    boolean isAtStart();

    boolean isAtEnd();
}
