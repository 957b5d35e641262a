/*
 * Holds the id and author of the post a reply answers, filled by Gson from the "id" and "author"
 * keys. The getters and setters are all of its behaviour.
 */
package com.bd.ad.v.game.center.video.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.google.gson.annotations.SerializedName;

/**
 * The post a reply answers and its author.
 */
public class ReplyToBean implements IGsonBean {
    /**
     * This field stays 0 when the "id" key is absent.
     */
    @SerializedName("id")
    private long id;
    @SerializedName("author")
    private ReviewReplyModel.ReplyBean.AccountBean author;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ReviewReplyModel.ReplyBean.AccountBean getAuthor() {
        return author;
    }

    public void setAuthor(ReviewReplyModel.ReplyBean.AccountBean author) {
        this.author = author;
    }
}
