package com.bd.ad.v.game.center.mine.settings;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** AB setting for showing the LAL dialog to new users: how often, how many times, and the limit. */
public class NewbieAbConfig implements IGsonBean {
    private long intervalMillis;
    private long count;
    private int limit;

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setCount(long count) {
        this.count = count;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public long intervalMillis() {
        return intervalMillis;
    }

    /** The limit, read by the app-list permission dialog as its queue priority. */
    public int dialogHeight() {
        return limit;
    }
}
