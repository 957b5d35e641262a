package com.bd.ad.v.game.center.model;

import com.bd.ad.v.game.center.base.http.WrapperResponseModel;

/**
 * Whether the user already reviewed a game and already gave feedback on it.
 */
public class FeedbackResp extends WrapperResponseModel<FeedbackResp.FeedbackModel> {

    /** reviewed: a review exists; is_feedback: feedback was given. */
    public static class FeedbackModel {
        public boolean reviewed;
        public boolean is_feedback;
    }
}
