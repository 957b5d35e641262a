/*
 * Maps each adapter position straight to the game at that index. The row shows rank position + 1,
 * and a click passes the same index to the card spec.
 */
package com.bd.ad.v.game.center.ranking.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * The new-games ranking: one row per game, in list order.
 */
public class RankingNewAdapter extends RecyclerView.Adapter<RankingGameViewHolder> {
    private List<GameSummaryBean> games;
    private GameCardSpec cardSpec;

    public RankingNewAdapter(List<GameSummaryBean> games) {
        this.games = games;
    }

    public void setCardSpec(GameCardSpec cardSpec) {
        this.cardSpec = cardSpec;
    }

    /** Replaces the list; the caller notifies. */
    public void setGames(List<GameSummaryBean> games) {
        this.games = games;
    }

    public void appendGames(List<GameSummaryBean> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        // The list is extended in place; with 20 games and 10 more, rows 20 to 29 are inserted.
        int start = games.size();
        games.addAll(more);
        notifyItemRangeInserted(start, more.size());
    }

    @Override
    public int getItemCount() {
        return games == null ? 0 : games.size();
    }

    @NonNull
    @Override
    public RankingGameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RankingGameViewHolder(RankingGameViewHolder.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RankingGameViewHolder holder, int position) {
        // cardSpec is read at bind time, so setting it after rows are bound reaches only rows
        // bound later.
        holder.bind(games.get(position), position, cardSpec);
    }
}
