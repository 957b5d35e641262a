/*
 * Getters only, with no setters, so the values are whatever filled the fields. getList returns
 * null when no list was set.
 */
package com.bd.ad.v.game.center.home.v2.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.BaseCardBean;

import java.util.List;

/**
 * A card of banners, each a picture that opens a link.
 */
public class BannerCardBean extends BaseCardBean {
    private List<BannerCard> list;

    /**
     * Returns the field itself, so changes a caller makes to the list show up in this bean.
     */
    public List<BannerCard> getList() {
        return list;
    }

    public static class BannerCard implements IGsonBean {
        private long id;
        private String url;
        private String title;
        private String color;
        private String destination_url;

        public long getId() {
            return id;
        }

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        /**
         * Keeps the field's underscore name, so the getter is getDestination_url.
         */
        public String getDestination_url() {
            return destination_url;
        }
    }
}
