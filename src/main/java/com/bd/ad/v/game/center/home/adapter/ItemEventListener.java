package com.bd.ad.v.game.center.home.adapter;

import android.content.Context;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.model.BaseCardBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;

/**
 * Handles a click on a game in a horizontal row of a home card, and says how the row's games are
 * logged: the scene, the card and the card's place.
 */
public interface ItemEventListener {
    /** videoPosition and videoEndPosition say where the game's video was when it was clicked. */
    void onItemClick(Context context, int position, GameSummaryBean game, String videoId,
                     long videoPosition, long videoEndPosition);

    GameShowScene getLogSource();

    BaseCardBean getLogCardType();

    int getLogCardId();
}
