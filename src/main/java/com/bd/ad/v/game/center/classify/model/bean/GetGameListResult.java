package com.bd.ad.v.game.center.classify.model.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Data of a game list page: the games, the choice sections, paging flag and total count, and
 * the tags offered with the list and the position of the current one among them.
 */
public class GetGameListResult implements IGsonBean {
    @SerializedName("list")
    private List<ClassifyGameBean> list;
    @SerializedName("choice_list")
    private List<ClassifyChoiceGameBean> choiceList;
    @SerializedName("has_more")
    private boolean hasMore;
    @SerializedName("total_count")
    private int totalCount;
    @SerializedName("tag_list")
    private List<GameTagBean> tagList;
    @SerializedName("tag_position")
    private int tagPosition;

    public List<ClassifyGameBean> getList() {
        return list;
    }

    public List<ClassifyChoiceGameBean> getChoiceList() {
        return choiceList;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public List<GameTagBean> getTagList() {
        return tagList;
    }

    public int getTagPosition() {
        return tagPosition;
    }
}
