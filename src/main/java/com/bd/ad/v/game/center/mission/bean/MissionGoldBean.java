package com.bd.ad.v.game.center.mission.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** The mission center's coin summary: what was earned and what can still be earned, as shown. */
public class MissionGoldBean implements IGsonBean {
    public String acquired;
    public String available;
}
