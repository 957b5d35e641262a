/*
 * Text rows of 12dp text showing each award's name, with no click handling; updates go through
 * DetailItemAdapter.setItems.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;

/**
 * The awards a game won, side by side by name.
 */
public class GameDetailAwardAdapter extends DetailItemAdapter<GameDetailBean.AwardBean> {

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 12f);
    }

    @Override
    protected void bind(View view, GameDetailBean.AwardBean item, int position) {
        ((TextView) view).setText(item.getName());
    }
}
