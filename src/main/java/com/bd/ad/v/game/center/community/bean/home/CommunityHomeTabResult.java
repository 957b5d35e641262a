/*
 * Holds the list parsed from the response's tabs field; getTabs returns it as is, null when the
 * field is absent.
 */
package com.bd.ad.v.game.center.community.bean.home;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The section tabs of a community.
 */
public class CommunityHomeTabResult implements IGsonBean {
    @SerializedName("tabs")
    private List<TabBean> tabs;

    public List<TabBean> getTabs() {
        return tabs;
    }
}
