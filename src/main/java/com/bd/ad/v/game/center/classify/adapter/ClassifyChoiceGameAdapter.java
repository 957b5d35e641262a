/*
 * Shows the games of a featured card in item_classify_game rows, with icon and name filled by
 * GameRowBinder; list handling and clicks come from ClassifyItemAdapter.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * The games of a featured classify card.
 */
public class ClassifyChoiceGameAdapter extends ClassifyItemAdapter<GameSummaryBean> {

    /**
     * A null list empties the card.
     */
    public void setGameList(List<GameSummaryBean> games) {
        setData(games);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_classify_game;
    }

    @Override
    protected void bind(View itemView, GameSummaryBean item, int position) {
        GameRowBinder.bind(itemView, item);
    }
}
