/*
 * Shows a zone's games in a grid whose span count follows setColumnCount, with rows built in code
 * as a name plus an introduction of up to two lines. setGameList only replaces the backing list;
 * the caller then notifies the changed range or calls refreshItems. A row tap opens the game
 * through GameCardSpec and sends an operation_game_click event with the zone id, game id and
 * position. release detaches the adapter from its RecyclerView and empties the list.
 */
package com.bd.ad.v.game.center.game.upcoming.adapter;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.game.upcoming.UpComingGameZoneTracker;
import com.bd.ad.v.game.center.home.adapter.GameCardSpec;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The games of an upcoming-games zone in a grid of the zone's column count: name and
 * introduction; a tap opens the game's detail and reports the click with the zone id.
 */
public class UpComingGameZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView recyclerView;
    /**
     * Opens a tapped game; it is built for the operation-page show scene.
     */
    private final GameCardSpec cardSpec = new GameCardSpec(-1, GameShowScene.OPERATION_PAGE, null);
    private final List<GameSummaryBean> games = new ArrayList<>();
    private String zoneId;

    /** The zone's tracker reports its banners; the rows report their own clicks. */
    public UpComingGameZoneAdapter(RecyclerView recyclerView, UpComingGameZoneTracker tracker) {
        this.recyclerView = recyclerView;
        // Starts with a single column; setColumnCount later changes the span count of this same
        // manager.
        recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 1));
    }

    public void setZoneId(String zoneId) {
        this.zoneId = zoneId;
    }

    public void setColumnCount(int columnCount) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a GridLayoutManager has spans; a value of 0 or less is raised to one column.
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanCount(Math.max(columnCount, 1));
        }
    }

    /** Keeps the list's items; the caller tells which range changed. */
    public void setGameList(List<GameSummaryBean> list) {
        // No notify call here, so rows show the new data only after the caller notifies, for
        // example by inserting from the old loaded count up to the new size.
        games.clear();
        if (list != null) {
            games.addAll(list);
        }
    }

    /** Rebinds the given visible rows (position to view), or every row when null. */
    public void refreshItems(Map<Integer, View> visible) {
        if (visible == null) {
            notifyItemRangeChanged(0, games.size());
            return;
        }
        // Only the keys are used: each listed position is rebound, and the views themselves are
        // not touched.
        for (Integer position : visible.keySet()) {
            notifyItemChanged(position);
        }
    }

    /** Detaches from the list when the screen goes away. */
    public void release() {
        recyclerView.setAdapter(null);
        games.clear();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // onBindViewHolder finds the row's children by index, with 0 as the name and 1 as the
        // introduction, so their order here must stay.
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        int padding = DensityUtils.dp2px(12f);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView name = new TextView(parent.getContext());
        name.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f);
        row.addView(name);
        TextView intro = new TextView(parent.getContext());
        intro.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        intro.setMaxLines(2);
        row.addView(intro);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        GameSummaryBean game = games.get(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(game.getName());
        ((TextView) row.getChildAt(1)).setText(game.getIntro());
        row.setOnClickListener(v -> {
            // The position is the one the row was bound with, and the event reports the same
            // value.
            cardSpec.onItemClick(v.getContext(), position, game);
            EventTracker.builder().event("operation_game_click")
                    .param("zone_id", zoneId)
                    .param("game_id", game.getId())
                    .param("position", position)
                    .send();
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }
}
