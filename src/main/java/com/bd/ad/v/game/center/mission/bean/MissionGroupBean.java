package com.bd.ad.v.game.center.mission.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** A group heading in the mission list. */
public class MissionGroupBean implements IGsonBean {
    public String title;
    public String description;
}
