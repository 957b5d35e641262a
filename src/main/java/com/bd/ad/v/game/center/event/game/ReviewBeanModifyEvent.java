/*
 * Carries a changed review and whether it was deleted. The one-argument constructor passes false,
 * so it reports an edit, and a deletion has to be stated through the two-argument form.
 */
package com.bd.ad.v.game.center.event.game;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;

/**
 * Posted when a review is edited, or deleted (deleted true).
 */
public class ReviewBeanModifyEvent {
    public final boolean deleted;
    public final GameReviewModel.ReviewBean reviewBean;

    public ReviewBeanModifyEvent(GameReviewModel.ReviewBean reviewBean) {
        this(false, reviewBean);
    }

    public ReviewBeanModifyEvent(boolean deleted, GameReviewModel.ReviewBean reviewBean) {
        this.deleted = deleted;
        this.reviewBean = reviewBean;
    }
}
