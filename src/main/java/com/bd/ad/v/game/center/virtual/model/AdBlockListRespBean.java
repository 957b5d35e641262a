package com.bd.ad.v.game.center.virtual.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

import java.util.List;

/**
 * The ad block list: for each ad brand, the activity class names that show its ads.
 */
public class AdBlockListRespBean extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<AdBlockBean> list;

        public List<AdBlockBean> getList() {
            return list;
        }

        public static class AdBlockBean {
            private String name;
            private List<String> activities;

            public String getName() {
                return name;
            }

            public List<String> getActivities() {
                return activities;
            }
        }
    }
}
