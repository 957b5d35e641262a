/*
 * Answer to the package name lookup. data holds the game's circle and the list of that circle's
 * tabs.
 */
package com.bd.ad.v.game.center.community.publish.sdkshare.bean;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.community.bean.home.TabBean;
import com.bd.ad.v.game.center.community.model.GameCircle;

import java.util.List;

/**
 * The community of a game found by its package name, with the community's tabs.
 */
public class CircleIdResponseBean extends BaseResponseModel {
    /**
     * Share channels call getData().getCircle() and getTabs() without null checks; ShareController
     * only passes the answer on after ShareIntentUtil.isValidCircleResponse accepts it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private GameCircle circle;
        private List<TabBean> tabs;

        public GameCircle getCircle() {
            return circle;
        }

        public List<TabBean> getTabs() {
            return tabs;
        }
    }
}
