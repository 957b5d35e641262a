/*
 * Toggles a like on a review or on a reply optimistically: the model and the views change first,
 * then the request goes out through ReviewApi on the schedulers from SchedulerTransforms, and
 * onFail applies the opposite state through the same apply method. A review keeps its state in its
 * LikeBean and its like count. A reply takes its current state from the icon's selected flag and
 * its count from the count text, then writes both back onto the reply. Neither entry point does
 * anything once the activity is finishing.
 */
package com.bd.ad.v.game.center.gamedetail;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bd.ad.v.game.center.api.ReviewApi;
import com.bd.ad.v.game.center.base.http.BaseObserver;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.SchedulerTransforms;
import com.bd.ad.v.game.center.base.http.VHttpUtils;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bd.ad.v.game.center.base.utils.ToastUtils2;
import com.bd.ad.v.game.center.gamedetail.logic.ReviewEventTracker;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.utils.BindingAdapter;

import java.util.Map;

/**
 * Likes and unlikes on the review detail screen: the icon and count change at once and go back
 * when the server refuses.
 */
public class ReplyMenuHelper {

    /**
     * Used only to check isFinishing before a toggle starts.
     */
    private final Activity activity;

    /** reports: the screen's report params; null when the screen has none. */
    public ReplyMenuHelper(Activity activity, Map<String, String> reports) {
        this.activity = activity;
    }

    public void likeReview(GameReviewModel.ReviewBean review, ImageView ivLike, TextView tvLikeCount, boolean fromDetail,
                           Map<String, String> reports, GameSummaryBean game) {
        // A null review or a finishing activity changes nothing and sends no request.
        if (review == null || activity.isFinishing()) {
            return;
        }
        GameReviewModel.ReviewBean.LikeBean like = review.getLike_status();
        // A review without a like status gets a fresh LikeBean attached, so the optimistic change
        // and a later rollback both write to the same object.
        if (like == null) {
            like = new GameReviewModel.ReviewBean.LikeBean();
            review.setLike_status(like);
        }
        // Only a status of 1 counts as liked; any other value toggles to 1.
        int newStatus = like.getLike_status() == 1 ? 0 : 1;
        applyReviewLike(review, like, newStatus, ivLike, tvLikeCount);
        // The event is sent before the server answers, so a failed request still leaves a like or
        // cancel event.
        ReviewEventTracker.report(newStatus == 1 ? "comment_like" : "comment_like_cancel", review, null, game);
        final GameReviewModel.ReviewBean.LikeBean likeBean = like;
        VHttpUtils.create(ReviewApi.class).modifyGameLike(review.getGame_id(), review.getId(), newStatus)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        VLog.d("ReplyMenuHelper", "like saved: " + model.getCode());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils2.show(msg);
                        // The rollback passes 1 - newStatus, and applyReviewLike moves the count
                        // one step back, e.g. 5 becomes 6 on the like and 5 again on failure.
                        applyReviewLike(review, likeBean, 1 - newStatus, ivLike, tvLikeCount);
                    }
                });
    }

    private void applyReviewLike(GameReviewModel.ReviewBean review, GameReviewModel.ReviewBean.LikeBean like, int status,
                                 ImageView ivLike, TextView tvLikeCount) {
        like.setLike_status(status);
        // The new count comes from the stored count moved by one and clamped at 0: liking at 4
        // gives 5, and unliking at 0 stays 0.
        int count = Math.max(review.getLike() + (status == 1 ? 1 : -1), 0);
        review.setLike(count);
        // The count string is rewritten so it matches the number passed alongside it to
        // setLikeCount.
        review.setLike_count_str(String.valueOf(count));
        BindingAdapter.setLikeIcon(ivLike, like);
        BindingAdapter.setLikeCount(tvLikeCount, like, count, review.getLike_count_str());
    }

    /** A reply's like state is kept on the reply and shown on its icon (selected means liked) and its count text. */
    public void likeReply(GameReviewModel.ReviewBean review, ReviewReplyModel.ReplyBean reply, ImageView ivLike,
                          TextView tvLikeCount, GameSummaryBean game) {
        if (reply == null || activity.isFinishing()) {
            return;
        }
        // The icon's selected flag is the current state, so the new state is its inverse.
        boolean liked = !ivLike.isSelected();
        applyReplyLike(reply, liked, ivLike, tvLikeCount);
        VHttpUtils.create(ReviewApi.class).modifyReplyLike(reply.getId(), liked ? 1 : 0)
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(new BaseObserver<BaseResponseModel>() {
                    @Override
                    public void onSuccess(BaseResponseModel model) {
                        VLog.d("ReplyMenuHelper", "like saved: " + model.getCode());
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        ToastUtils2.show(msg);
                        // The rollback passes !liked; applyReplyLike reads the count from the text
                        // again, so the earlier step of one is undone.
                        applyReplyLike(reply, !liked, ivLike, tvLikeCount);
                    }
                });
    }

    private static void applyReplyLike(ReviewReplyModel.ReplyBean reply, boolean liked, ImageView ivLike, TextView tvLikeCount) {
        ivLike.setSelected(liked);
        int count;
        try {
            // An empty text, which is how zero is shown, or any non-numeric text counts as 0.
            count = Integer.parseInt(tvLikeCount.getText().toString());
        } catch (NumberFormatException e) {
            count = 0;
        }
        count = Math.max(count + (liked ? 1 : -1), 0);
        // Zero is shown as empty text, the same form ReviewDetailAdapter uses when it binds a
        // reply.
        tvLikeCount.setText(count == 0 ? "" : String.valueOf(count));
        // Each toggle puts a new LikeBean on the reply, holding 1 for liked and 0 for not liked.
        GameReviewModel.ReviewBean.LikeBean like = new GameReviewModel.ReviewBean.LikeBean();
        like.setLike_status(liked ? 1 : 0);
        reply.setLike_status(like);
        reply.setLike(count);
    }
}
