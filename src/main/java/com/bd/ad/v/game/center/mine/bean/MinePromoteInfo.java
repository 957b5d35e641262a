/*
 * Holds the mine tab's promote response as Gson reads it. It has a list of modules, each with an
 * icon, title, intro, target url and an optional red dot, and a list of banner cards. Either list
 * stays null when the response leaves it out.
 */
package com.bd.ad.v.game.center.mine.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.home.v2.model.BannerCardBean;
import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The entry modules of the "mine" tab (tasks, exchange mall and activity center, in that order)
 * and its banners.
 */
public class MinePromoteInfo implements IGsonBean {
    private List<ModulesBean> modules;
    private List<BannerCardBean.BannerCard> banners;

    public List<ModulesBean> getModules() {
        return modules;
    }

    public List<BannerCardBean.BannerCard> getBanners() {
        return banners;
    }

    @Override
    public String toString() {
        // Only the modules go into the text; the banners are left out.
        return "MinePromoteInfo{modules=" + modules + "}";
    }

    public static class ModulesBean implements IGsonBean {
        private ImageBean icon;
        private String title;
        private String intro;
        /**
         * The annotation names the same key as the field, so the JSON mapping does not depend on
         * the field's name.
         */
        @SerializedName("destination_url")
        private String destination_url;
        @SerializedName("red_dot")
        private RedDot redDot;

        public ImageBean getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getIntro() {
            return intro;
        }

        public String getDestination_url() {
            return destination_url;
        }

        public RedDot getRedDot() {
            return redDot;
        }

        @Override
        public String toString() {
            return "ModulesBean{title=" + title + ", destination_url=" + destination_url + "}";
        }

        /** A red dot shown from its start time, in epoch seconds. */
        public static class RedDot implements IGsonBean {
            @SerializedName("started_at")
            private long startedAt;

            public long getStartedAt() {
                return startedAt;
            }
        }
    }
}
