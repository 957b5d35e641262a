/*
 * Shows each notice title in a text row. A tap opens the notice url through Router and then sends
 * detailpage_notice_click with the game id and the notice id.
 */
package com.bd.ad.v.game.center.gamedetail.adpter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bd.ad.v.game.center.base.event.EventTracker;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.base.router.Router;

/**
 * The notices of a game: one row per notice title; a tap opens the notice.
 */
public class GameNoticeAdapter extends DetailItemAdapter<GameDetailBean.NoticeBean> {

    /**
     * Feeds only the game id of the event; a null detail gives 0.
     */
    private final GameDetailBean gameDetail;

    public GameNoticeAdapter(GameDetailBean gameDetail) {
        this.gameDetail = gameDetail;
    }

    @Override
    protected View createView(ViewGroup parent) {
        return DetailViews.text(parent.getContext(), 14f);
    }

    @Override
    protected void bind(View view, GameDetailBean.NoticeBean item, int position) {
        ((TextView) view).setText(item.getTitle());
        // The listener is set again on every bind, so a recycled row always opens the notice it
        // now shows.
        view.setOnClickListener(v -> {
            Router.open(v.getContext(), item.getUrl());
            EventTracker.builder().name("detailpage_notice_click")
                    .put("game_id", gameDetail == null ? 0 : gameDetail.getId())
                    .put("notice_id", item.getId())
                    .send();
        });
    }
}
