package com.bd.ad.v.game.center.ranking.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

/**
 * One ranking row (v_ranking_list_item): rank, icon and name; a click opens the game through the
 * card spec.
 */
class RankingGameViewHolder extends RecyclerView.ViewHolder {
    private final TextView rankView;
    private final ImageView iconView;
    private final TextView nameView;

    RankingGameViewHolder(View itemView) {
        super(itemView);
        rankView = itemView.findViewById(R.id.tv_title);
        iconView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
    }

    static View inflate(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.v_ranking_list_item, parent, false);
    }

    /** gamePosition is the game's index in the whole ranking; the rank shown is one more. */
    void bind(GameSummaryBean game, int gamePosition, GameCardSpec spec) {
        rankView.setText(String.valueOf(gamePosition + 1));
        nameView.setText(game.getName());
        BindingAdapter.setImageBean(iconView, game.getIcon());
        itemView.setOnClickListener(v -> {
            if (spec != null) {
                spec.onItemClick(v.getContext(), gamePosition, game);
            }
        });
    }
}
