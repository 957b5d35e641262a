package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * A game's counters from the API: reservations, downloads, followers and its score.
 */
public class StatBean implements IGsonBean {
    public long reserves;
    public long downloads;
    public String score;
    public long attentions;

    public long getReserves() {
        return reserves;
    }

    public long getDownloads() {
        return downloads;
    }

    public String getScore() {
        return score;
    }

    public long getAttentions() {
        return attentions;
    }
}
