package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

/**
 * Posted when a review is stuck to the top or unstuck.
 */
public class ReviewBeanStickEvent {
    private final GameReviewModel.ReviewBean reviewBean;

    public ReviewBeanStickEvent(GameReviewModel.ReviewBean reviewBean) {
        this.reviewBean = reviewBean;
    }

    public GameReviewModel.ReviewBean getReviewBean() {
        return reviewBean;
    }
}
