package com.bd.ad.v.game.center.community.publish.bean;

import com.bd.ad.v.game.center.base.http.IGsonBean;

import java.util.List;

/**
 * Request body of a comment on a thread.
 */
public class PostCommentBodyBean implements IGsonBean {
    private long circle_id;
    private String content;
    private String scene;
    private String group_id;
    private List<String> images;

    public long getCircle_id() {
        return circle_id;
    }

    public void setCircle_id(long circle_id) {
        this.circle_id = circle_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /** Store URIs of the uploaded images, in the order shown. */
    public void setImages(List<String> images) {
        this.images = images;
    }
}
