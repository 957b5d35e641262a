package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * The games related to a game, by name; a tap opens the game's detail through the card spec,
 * which also reports the click.
 */
public class RecommendGamesAdapter extends DetailItemAdapter<GameSummaryBean> {

    private GameCardSpec cardSpec;

    public void setCardSpec(GameCardSpec cardSpec) {
        this.cardSpec = cardSpec;
    }

    public void setGames(List<GameSummaryBean> games) {
        setItems(games);
    }

    public List<GameSummaryBean> getGames() {
        return items;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 12f);
    }

    @Override
    protected void bind(View view, GameSummaryBean item, int position) {
        ((TextView) view).setText(item.getName());
        view.setOnClickListener(v -> {
            if (cardSpec != null) {
                cardSpec.onItemClick(v.getContext(), position, item);
            }
        });
    }
}
