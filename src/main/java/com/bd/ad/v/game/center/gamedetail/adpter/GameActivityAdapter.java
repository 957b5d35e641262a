/*
 * Fills text rows with each activity's text. A tap opens the activity's url through Router and
 * then sends detailpage_activity_click with the game and activity ids.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.base.router.Router;

/**
 * The activities of a game: one row per activity text; a tap opens the activity's link.
 */
public class GameActivityAdapter extends DetailItemAdapter<GameDetailBean.ActivityBean> {

    /**
     * Feeds only the game id of the click event; a null detail reports game id 0.
     */
    private final GameDetailBean gameDetail;

    public GameActivityAdapter(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 14f);
    }

    @Override
    protected void bind(View view, GameDetailBean.ActivityBean item, int position) {
        ((TextView) view).setText(item.getText() == null ? null : item.getText().getText());
        // The listener is set again on every bind, so a recycled row opens the item it now shows;
        // navigation comes before the event is sent.
        view.setOnClickListener(v -> {
            Router.open(v.getContext(), item.getUrl());
            EventTracker.builder().name("detailpage_activity_click")
                    .put("game_id", gameDetail == null ? 0 : gameDetail.getId())
                    .put("activity_id", item.getId())
                    .send();
        });
    }
}
