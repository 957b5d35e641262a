package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;

import java.util.Map;

/**
 * Likes on a review list: the like goes through {@link ReplyMenuHelper}, and the click is reported
 * under the list's tab name ("game_detail" or "comment_list").
 */
public class ReviewSubmitHelper {

    private final ReplyMenuHelper likeHelper;
    private final String tabName;

    public ReviewSubmitHelper(Activity activity, String tabName) {
        this.likeHelper = new ReplyMenuHelper(activity, null);
        this.tabName = tabName;
    }

    public void toggleLike(GameReviewModel.ReviewBean review, ImageView ivLike, TextView tvLikeCount, boolean fromDetail,
                           Map<String, String> params, GameSummaryBean game, boolean needReportQuality) {
        likeHelper.likeReview(review, ivLike, tvLikeCount, fromDetail, params, game);
        GameDetailEventLogger.logReviewLikeClick(review, tabName, params, game, needReportQuality);
    }
}
