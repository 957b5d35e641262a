/*
 * Uses the same self-typed data wrapper as GameReviewModel: the outer response holds another
 * ReviewDetailModel in data, and that inner object's review, reply list, name and current_page
 * form the page. ReviewReplyModel.getData also returns this type.
 */
package com.bd.ad.v.game.center.gamedetail.model;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;

import java.util.List;

/** A review with one page of its replies; the response wraps it in data. */
public class ReviewDetailModel extends BaseResponseModel {
    private ReviewDetailModel data;
    private String name;
    private GameReviewModel.ReviewBean review;
    private List<ReviewReplyModel.ReplyBean> reply;
    private int current_page;

    public ReviewDetailModel getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public GameReviewModel.ReviewBean getReview() {
        return review;
    }

    public List<ReviewReplyModel.ReplyBean> getReply() {
        return reply;
    }

    public int getCurrent_page() {
        return current_page;
    }
}
