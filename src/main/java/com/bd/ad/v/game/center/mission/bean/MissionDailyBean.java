package com.bd.ad.v.game.center.mission.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/** One daily mission row: its title, reward, progress and button; an ended mission hides its button. */
public class MissionDailyBean implements IGsonBean {
    public String title;
    public String awardText;
    public String progress;
    public boolean isEnd;
    public IconBean icon;
    private String buttonText;

    public String getButtonText() {
        return buttonText;
    }

    public static class IconBean implements IGsonBean {
        public String url;
    }
}
