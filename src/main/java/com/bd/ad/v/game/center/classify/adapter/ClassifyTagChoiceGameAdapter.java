/*
 * Shows the games of a tag card in item_classify_tag_choice_game rows, filling icon and name
 * through GameRowBinder.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * The games of a tag card on the featured classify page.
 */
public class ClassifyTagChoiceGameAdapter extends ClassifyItemAdapter<GameSummaryBean> {

    public void setGameList(List<GameSummaryBean> games) {
        setData(games);
    }

    @Override
    protected int getLayoutId() {
        // A different row layout from the plain game card, with the same iv_icon and tv_name ids.
        return R.layout.item_classify_tag_choice_game;
    }

    @Override
    protected void bind(View itemView, GameSummaryBean item, int position) {
        GameRowBinder.bind(itemView, item);
    }
}
