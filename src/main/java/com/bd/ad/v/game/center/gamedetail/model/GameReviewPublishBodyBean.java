/*
 * Built once through the constructor and serialized by Gson as the request body, with the keys
 * score, content and images. Only images can be read back afterwards.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.model.ImageBean;

import java.util.List;

/** The body of publishing or changing a review. */
public class GameReviewPublishBodyBean implements IGsonBean {
    private int score;
    private String content;
    private List<ImageBean> images;

    public GameReviewPublishBodyBean(int score, String content, List<ImageBean> images) {
        this.score = score;
        this.content = content;
        this.images = images;
    }

    public List<ImageBean> getImages() {
        return images;
    }
}
