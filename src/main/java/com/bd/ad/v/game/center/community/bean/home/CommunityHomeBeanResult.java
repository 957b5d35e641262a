/*
 * Holds one parsed page. getData returns null when the response lacks data, and isHasMore is false
 * when has_more is absent.
 */
package com.bd.ad.v.game.center.community.bean.home;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of community threads and whether more follow.
 */
public class CommunityHomeBeanResult implements IGsonBean {
    @SerializedName("data")
    private List<CommunityHomeListBean> data;
    @SerializedName("has_more")
    private boolean hasMore;

    public List<CommunityHomeListBean> getData() {
        return data;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
