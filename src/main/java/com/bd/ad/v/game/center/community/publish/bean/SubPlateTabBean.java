/*
 * Gson model of the section list answer; data.publish_tabs lists each section's id and display
 * name in the order the server sends them.
 */
package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

import java.util.List;

/**
 * The sections (sub plates) a thread can be published to.
 */
public class SubPlateTabBean extends BaseResponseModel {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<PublishTabsBean> publish_tabs;

        /**
         * Returns null when the answer has no publish_tabs key; SubPlateSelectAdapter.setData
         * treats that as an empty list.
         */
        public List<PublishTabsBean> getPublish_tabs() {
            return publish_tabs;
        }

        public static class PublishTabsBean {
            /**
             * A boxed Integer, so a missing id stays null, and unboxing it into an int throws
             * NullPointerException.
             */
            private Integer id;
            private String tab_name;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getTab_name() {
                return tab_name;
            }

            public void setTab_name(String tab_name) {
                this.tab_name = tab_name;
            }
        }
    }
}
