/*
 * Carries the hot-review block of a game page as Gson parses it. The reviews reuse
 * GameReviewModel.ReviewBean, the labels reuse GameDetailReviewTagBean, and user_stat maps to the
 * community UserStat.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.IGsonBean;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The hot reviews shown on the game page, with the review labels and the review count. */
public class GameHotReviewModel implements IGsonBean {
    private List<GameReviewModel.ReviewBean> reviews;
    private List<GameDetailReviewTagBean> labels;
    @SerializedName("user_stat")
    private UserStat userStat;
    /**
     * Kept as the String that was parsed; no number is derived from it here.
     */
    private String count;

    public List<GameReviewModel.ReviewBean> getReviews() {
        return reviews;
    }

    public List<GameDetailReviewTagBean> getLabels() {
        return labels;
    }

    public UserStat getUserStat() {
        return userStat;
    }

    public String getCount() {
        return count;
    }
}
