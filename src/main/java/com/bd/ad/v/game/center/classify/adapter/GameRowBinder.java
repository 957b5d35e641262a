/*
 * Writes a game's icon and name into the iv_icon and tv_name views of a row; shared by the game
 * adapters.
 */
package com.bd.ad.v.game.center.classify.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.R;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

/**
 * Fills a game row: the icon into iv_icon and the name into tv_name.
 */
final class GameRowBinder {
    private GameRowBinder() {
    }

    static void bind(View itemView, GameSummaryBean game) {
        ImageView icon = itemView.findViewById(R.id.iv_icon);
        TextView name = itemView.findViewById(R.id.tv_name);
        // A null game clears both views, so a recycled row shows nothing old; the row must contain
        // both ids.
        BindingAdapter.setImageBean(icon, game == null ? null : game.getIcon());
        name.setText(game == null ? null : game.getName());
    }
}
