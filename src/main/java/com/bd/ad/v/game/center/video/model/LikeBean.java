package com.bd.ad.v.game.center.video.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;

/**
 * Like state of a thread (type 0) or a post (type 1), keyed by its id.
 * A local-only bean is toggled on the device without a request.
 */
public class LikeBean implements IGsonBean {
    private int type;
    private long id;
    private String authorId;
    private boolean liked;
    private int likeCount;
    private boolean localOnly;
    private boolean manual;

    public LikeBean(int type, long id, boolean liked, int likeCount) {
        this(type, id, null, liked, likeCount, false);
    }

    public LikeBean(int type, long id, boolean liked, int likeCount, boolean localOnly) {
        this(type, id, null, liked, likeCount, localOnly);
    }

    public LikeBean(int type, long id, String authorId, boolean liked, int likeCount) {
        this(type, id, authorId, liked, likeCount, false);
    }

    private LikeBean(int type, long id, String authorId, boolean liked, int likeCount, boolean localOnly) {
        this.type = type;
        this.id = id;
        this.authorId = authorId;
        this.liked = liked;
        this.likeCount = likeCount;
        this.localOnly = localOnly;
    }

    /** Copy of another bean, used as the request so the shown bean is changed only by the result. */
    public LikeBean(LikeBean other) {
        this(other.type, other.id, other.authorId, other.liked, other.likeCount, other.localOnly);
        this.manual = other.manual;
    }

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getAuthorId() {
        return authorId;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isLocalOnly() {
        return localOnly;
    }

    /** Whether the request was started from outside the like view. */
    public boolean isManual() {
        return manual;
    }

    public void setManual(boolean manual) {
        this.manual = manual;
    }

    /** Key of the liked item: beans of the same type and id stand for the same item. */
    public String getKey() {
        return type + "_" + id;
    }

    /** Takes the like state and count of another bean for the same item. */
    public void update(LikeBean other) {
        if (other == null || !getKey().equals(other.getKey())) {
            return;
        }
        liked = other.liked;
        likeCount = other.likeCount;
    }

    @Override
    public String toString() {
        return "LikeBean(type=" + type + ", id=" + id + ", liked=" + liked + ", likeCount=" + likeCount
                + ", localOnly=" + localOnly + ")";
    }
}
