package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/** A review label of a game with its review count; selected while it filters the list. */
public class GameDetailReviewTagBean implements IGsonBean {
    private long id;
    private String name;
    @SerializedName("comment_count")
    private String commentCount;
    /** 1 for a positive label. */
    private int attitude;
    private transient boolean selected;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public int getAttitude() {
        return attitude;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
