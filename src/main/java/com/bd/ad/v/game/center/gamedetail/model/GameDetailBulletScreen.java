/*
 * Holds one review as Gson reads it from JSON: review_id and author_nickname map through their
 * annotations and content maps by its field name. There are only getters, so the object stays as
 * parsed.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.google.gson.annotations.SerializedName;

/** A review shown as a bullet line over the game card. */
public class GameDetailBulletScreen implements IGsonBean {
    @SerializedName("review_id")
    private long reviewId;
    @SerializedName("author_nickname")
    private String authorNickname;
    private String content;

    public long getReviewId() {
        return reviewId;
    }

    public String getAuthorNickname() {
        return authorNickname;
    }

    public String getContent() {
        return content;
    }
}
