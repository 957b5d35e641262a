/*
 * Lays out the hot ranking as one head row plus one row per remaining game. On each bind, the head
 * holder inflates up to three ranking rows into its own LinearLayout. The other positions reuse
 * RankingGameViewHolder with an index shifted by two. getItemCount and onBindViewHolder share that
 * shift, so changing HEAD_COUNT changes both the count and the mapping.
 */
package com.bd.ad.v.game.center.ranking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.List;

/**
 * The hot ranking: position 0 shows the first three games side by side, position p the game at
 * index p + 2.
 */
public class RankingHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_GAME = 1;
    /**
     * Number of games in the head row; adapter position p > 0 maps to game index p + HEAD_COUNT -
     * 1.
     */
    private static final int HEAD_COUNT = 3;

    private List<GameSummaryBean> games;
    private GameCardSpec gameCardSpec;

    public RankingHotAdapter(List<GameSummaryBean> games) {
        this.games = games;
    }

    public void setGameCardSpec(GameCardSpec gameCardSpec) {
        this.gameCardSpec = gameCardSpec;
    }

    /** Replaces the list; the caller notifies. */
    public void setData(List<GameSummaryBean> games) {
        this.games = games;
    }

    public void addData(List<GameSummaryBean> more) {
        if (more == null || more.isEmpty()) {
            return;
        }
        int oldCount = getItemCount();
        games.addAll(more);
        // Rebinds the head row, which gains cells when the list held fewer than three games
        // before.
        notifyItemRangeChanged(0, 1);
        // Example: with 2 games the count was 1; adding 4 makes 6 games and 4 rows, so 3 rows are
        // inserted at position 1.
        notifyItemRangeInserted(oldCount, getItemCount() - oldCount);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEAD : TYPE_GAME;
    }

    @Override
    public int getItemCount() {
        int size = games == null ? 0 : games.size();
        if (size == 0) {
            return 0;
        }
        // One to three games give a single head row; with 10 games the count is 1 + 7 = 8 rows.
        return Math.max(1, size - (HEAD_COUNT - 1));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD) {
            View head = LayoutInflater.from(parent.getContext()).inflate(R.layout.v_ranking_head_item, parent, false);
            return new HeadViewHolder(head);
        }
        return new RankingGameViewHolder(RankingGameViewHolder.inflate(parent));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeadViewHolder) {
            ((HeadViewHolder) holder).bind(games, gameCardSpec);
        } else {
            // Position 1 shows index 3, the fourth game, ranked 4.
            int gamePosition = position + HEAD_COUNT - 1;
            ((RankingGameViewHolder) holder).bind(games.get(gamePosition), gamePosition, gameCardSpec);
        }
    }

    /** The first three games, each in a ranking row of its own, laid out in one line. */
    private static class HeadViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout container;

        HeadViewHolder(View itemView) {
            super(itemView);
            container = (LinearLayout) itemView;
        }

        void bind(List<GameSummaryBean> games, GameCardSpec spec) {
            // Cells are rebuilt on each bind, since the holder may be reused and the list may have
            // changed.
            container.removeAllViews();
            int count = Math.min(HEAD_COUNT, games.size());
            for (int i = 0; i < count; i++) {
                View cell = RankingGameViewHolder.inflate(container);
                container.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
                // Passing i keeps ranks 1 to 3 in the head.
                new RankingGameViewHolder(cell).bind(games.get(i), i, spec);
            }
        }
    }
}
