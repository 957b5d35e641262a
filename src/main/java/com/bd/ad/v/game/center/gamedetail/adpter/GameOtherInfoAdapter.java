/*
 * Shows each info as one single-line row with the title and content joined by a full-width colon.
 * Taps go to an optional listener with the view, the item and the bound position.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.gamedetail.model.GameOtherInfo;

import java.util.List;

/**
 * The other information of a game ("title: content" rows); a tap hands the row to the listener.
 */
public class GameOtherInfoAdapter extends DetailItemAdapter<GameOtherInfo> {

    public interface OnInfoClickListener {
        void onInfoClick(View view, GameOtherInfo item, int position);
    }

    private OnInfoClickListener onInfoClickListener;

    public void setOnInfoClickListener(OnInfoClickListener listener) {
        this.onInfoClickListener = listener;
    }

    /**
     * A thin name over DetailItemAdapter: the rows are replaced and redrawn, and null clears them.
     */
    public void setInfoList(List<GameOtherInfo> list) {
        setItems(list);
    }

    /**
     * Returns null for a position outside the list.
     */
    public GameOtherInfo getInfo(int position) {
        return getItem(position);
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 13f);
    }

    @Override
    protected void bind(View view, GameOtherInfo item, int position) {
        ((TextView) view).setText(item.getTitle() + "：" + item.getContent());
        view.setOnClickListener(v -> {
            if (onInfoClickListener != null) {
                // The position is the one from bind time; each setInfoList redraws every row, so
                // it is refreshed then.
                onInfoClickListener.onInfoClick(v, item, position);
            }
        });
    }
}
