package com.bd.ad.v.game.center.home.card;

import android.content.Context;

import com.bd.ad.v.game.center.home.views.cards.BaseCardView;

/**
 * A home card view that a list tells when it becomes the most visible card, so the card can start
 * what it shows, such as its video.
 */
public abstract class HomeCardView extends BaseCardView {

    public HomeCardView(Context context) {
        super(context);
    }

    /** The card became the most visible one of its list. */
    public abstract void onVisible();
}
