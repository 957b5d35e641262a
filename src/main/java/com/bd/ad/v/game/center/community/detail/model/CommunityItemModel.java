/*
 * Holds one post of a thread as Gson fills it from JSON, with getters for display. Setters for the
 * digg and child-post counts, the thread-author like flag and the account stat let those values
 * change after parsing. Counts stay strings as received. Serializable lets the model be written as
 * a whole, which needs every non-null field's type to be serializable too.
 */
package com.bd.ad.v.game.center.community.detail.model;

import com.bd.ad.v.game.center.api.bean.ImageBean;
import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.func.login.model.User;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.video.model.AccountStatBean;
import com.bd.ad.v.game.center.video.model.ContentBean;
import com.bd.ad.v.game.center.video.model.ReplyToBean;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A post in a thread: a review (first-level comment) or a reply inside a floor.
 */
public class CommunityItemModel implements IGsonBean, Serializable {
    /**
     * Gson builds the object through the implicit no-argument constructor, so a key missing from
     * the JSON leaves "0" here; an explicit JSON null still overwrites it with null.
     */
    @SerializedName("id")
    private String id = "0";
    /**
     * Read from post_count and exposed as getReplyCount; it is separate from child_post_count
     * below.
     */
    @SerializedName("post_count")
    private String replyCount = "0";
    @SerializedName("digg_count")
    private String diggCount = "0";
    @SerializedName("child_post_count")
    private String childPostCount = "0";
    /**
     * The raw create_time value, kept as a long without any conversion.
     */
    @SerializedName("create_time")
    private long publishedAt;
    @SerializedName("is_thread_author_digg")
    private boolean threadAuthorLiked;
    @SerializedName("is_post_author_manager")
    private boolean postAuthorManager;
    @SerializedName("content")
    private ContentBean content;
    @SerializedName("images")
    private List<ImageBean> images;
    @SerializedName("author")
    private ReviewReplyModel.ReplyBean.AccountBean author;
    @SerializedName("titles")
    private List<User.TitlesBean> titles;
    @SerializedName("reply_to")
    private ReplyToBean replyTo;
    /**
     * May be null; ReplyListAdapter treats a null stat as not liked.
     */
    @SerializedName("account_stat")
    private AccountStatBean accountStat;
    @SerializedName("extern_link")
    private List<String> externLink;
    /**
     * Has no default, so it stays null when the key is absent.
     */
    @SerializedName("ip_location")
    private String ipLocation;

    public String getId() {
        return id;
    }

    public String getReplyCount() {
        return replyCount;
    }

    public String getDiggCount() {
        return diggCount;
    }

    public void setDiggCount(String diggCount) {
        this.diggCount = diggCount;
    }

    public String getChildPostCount() {
        return childPostCount;
    }

    public void setChildPostCount(String childPostCount) {
        this.childPostCount = childPostCount;
    }

    public long getPublishedAt() {
        return publishedAt;
    }

    public boolean isThreadAuthorLiked() {
        return threadAuthorLiked;
    }

    public void setThreadAuthorLiked(boolean threadAuthorLiked) {
        this.threadAuthorLiked = threadAuthorLiked;
    }

    public boolean isPostAuthorManager() {
        return postAuthorManager;
    }

    public ContentBean getContent() {
        return content;
    }

    public List<ImageBean> getImages() {
        return images;
    }

    public ReviewReplyModel.ReplyBean.AccountBean getAuthor() {
        return author;
    }

    public List<User.TitlesBean> getTitles() {
        return titles;
    }

    public ReplyToBean getReplyTo() {
        return replyTo;
    }

    public AccountStatBean getAccountStat() {
        return accountStat;
    }

    /**
     * Replaces the reference, so callers still holding the old AccountStatBean do not see the new
     * one.
     */
    public void setAccountStat(AccountStatBean accountStat) {
        this.accountStat = accountStat;
    }

    public List<String> getExternLink() {
        return externLink;
    }

    public String getIpLocation() {
        return ipLocation;
    }
}
