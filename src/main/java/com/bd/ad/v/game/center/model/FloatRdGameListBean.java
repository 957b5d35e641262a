package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.util.List;

/**
 * Games the floating ball recommends while another game is being played.
 */
public class FloatRdGameListBean implements IGsonBean {
    private List<GameSummaryBean> games;

    public List<GameSummaryBean> getGames() {
        return games;
    }
}
