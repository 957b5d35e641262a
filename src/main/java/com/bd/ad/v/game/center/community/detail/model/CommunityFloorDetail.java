package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a floor's replies, with the offset it starts at and whether more follow.
 */
public class CommunityFloorDetail implements IGsonBean {
    @SerializedName("posts_for_post")
    private List<CommunityReplyItemModel> postsForPost;
    @SerializedName("cur_offset")
    private int curOffset;
    @SerializedName("downward_has_more")
    private boolean downwardHasMore;

    public List<CommunityReplyItemModel> getPostsForPost() {
        return postsForPost;
    }

    public int getCurOffset() {
        return curOffset;
    }

    public boolean getDownwardHasMore() {
        return downwardHasMore;
    }
}
