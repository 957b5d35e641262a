package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The talent's video income: settled and unsettled amounts and video counts, and when it was updated. */
public class MineTalentBean implements IGsonBean {
    private long settled_income;
    private long un_settle_income;
    private String settled_videos;
    private String unsettle_videos;
    private String updated_at;

    public long getSettled_income() {
        return settled_income;
    }

    public long getUn_settle_income() {
        return un_settle_income;
    }

    public String getSettled_videos() {
        return settled_videos;
    }

    public String getUnsettle_videos() {
        return unsettle_videos;
    }

    /** Never null: an absent time is empty. */
    public String getUpdated_at() {
        return updated_at == null ? "" : updated_at;
    }
}
