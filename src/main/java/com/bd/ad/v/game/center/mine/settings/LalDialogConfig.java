package com.bd.ad.v.game.center.mine.settings;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** Setting for showing the LAL dialog: the usual and the shortest interval between two shows. */
public class LalDialogConfig implements IGsonBean {
    private long intervalMillis;
    private long minIntervalMillis;

    public void setIntervalMillis(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    public void setMinIntervalMillis(long minIntervalMillis) {
        this.minIntervalMillis = minIntervalMillis;
    }
}
