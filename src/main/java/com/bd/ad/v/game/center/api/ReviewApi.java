/*
 * Declares game review endpoints: review lists per game and per user, review and reply detail,
 * likes, deletions, a status check, replying, publishing and editing, labels, hot reviews, user
 * permission, and manager actions. Two getGameReview overloads share one name. The older one pages
 * by page/page_size on game/{id}/review. The newer one pages by offset/count on review/v2 and adds
 * a label filter. Likes send an int like_status, not a boolean as in the community and video
 * interfaces.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailReviewTagModel;
import com.bd.ad.v.game.center.gamedetail.model.GameHotReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewModel;
import com.bd.ad.v.game.center.gamedetail.model.GameReviewPublishBodyBean;
import com.bd.ad.v.game.center.gamedetail.model.ReviewDetailModel;
import com.bd.ad.v.game.center.gamedetail.model.ReviewReplyModel;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Most ids here are long. The manager methods, however, take the target review, reply or user id
 * as a String.
 */
public interface ReviewApi {

    /*
    拉取游戏的评价列表
    * */
    @GET("game/{game_id}/review")
    Observable<GameReviewModel> getGameReview(@Path("game_id") long gameId,@Query("page") int page,@Query("page_size") int pageSize,@Query("sort_key") String sortKey);

    /*
    拉取个人的评价列表
    * */
    @GET("account-center/game_reviews")
    Observable<GameReviewModel> getPersonalReview(@Query("open_id") String openId,@Query("offset") int offset,@Query("count") int count);

    /*
    拉评价的详情
    * */
    @GET("review/{review_id}/detail")
    Observable<ReviewReplyModel> getReviewDetail(@Path("review_id") long reviewId, @Query("page") int page,@Query("page_size") int pageSize);
    /**
     * Whatever is passed as reviewId fills {reply_id} in the path. The result is the nested
     * ReplyBean wrapped in WrapperResponseModel.
     */
    @GET("review-reply/{reply_id}")
    Observable<WrapperResponseModel<ReviewReplyModel.ReplyBean>> getReplyDetail(@Path("reply_id") long reviewId);



    /**
     * Loads a review's detail anchored at one reply. reply_id fills the path and review_id goes in
     * the query. Paging uses next_page_num with page_size, not the page/offset names used
     * elsewhere in this interface.
     */
    @GET("review-reply/{reply_id}/detail")
    Observable<ReviewDetailModel> getReviewDetailByReplyId(@Path("reply_id") long replyId, @Query("review_id") long reviewId, @Query("next_page_num") int pageNum, @Query("page_size") int pageSize);

    /*
    点赞和取消点赞
    * */
    @FormUrlEncoded
    @POST("game/{game_id}/review/like")
    Observable<BaseResponseModel> modifyGameLike(@Path("game_id") long game_id, @Field("review_id") long reviewId, @Field("like_status") int like_status);

    /**
     * Unlike modifyGameLike, this sends no game id or review id. The reply id in the path is the
     * only target, and like_status is the only form field.
     */
    @FormUrlEncoded
    @POST("review-reply/{reply_id}/like")
    Observable<BaseResponseModel> modifyReplyLike(@Path("reply_id") long replyId, @Field("like_status") int like_status);

    /*
    删除评论
    * */
    @DELETE("review/{reviewId}")
    Observable<BaseResponseModel> deleteGameReview(@Path("reviewId") long reviewId);

    /*
    删除回复
    * */
    @DELETE("review-reply/{replyId}")
    Observable<BaseResponseModel> deleteReviewReply(@Path("replyId") long replyId);

    /*
    检查评论的状态
    * */
    @GET("review/{review_id}/status")
    Observable<BaseResponseModel> checkReviewStatus(@Path("review_id") long reviewId);


    /*
    对评论进行一次回复
    * */
    @FormUrlEncoded
    @POST("review-reply/")
    Observable<WrapperResponseModel<Long>> replyReview(
            @Field("review_id") long reviewId,
            @Field("game_id") long gameId,
            @Field("to_reply_id") long to_reply_id,
            @Field("to_open_id") String to_open_id,
            @Field("content") String content
    );

    /**
     * The overload is chosen by its five parameters. offset/count page the list, label_id filters
     * it by a label, and sort_key orders it.
     */
    @GET("game/{game_id}/review/v2")
    Observable<GameReviewModel> getGameReview(@Path("game_id") long gameId, @Query("offset") int offset, @Query("count") int count, @Query("label_id") String labelId, @Query("sort_key") String sort_key);

    /*
        评价标签
     */
    @GET("game/{game_id}/review/v2/label")
    Observable<WrapperResponseModel<GameDetailReviewTagModel>> getGameReviewLabel(@Path("game_id") long gameId);

    /*
    * 获取热评
    * */
    @GET("game/{game_id}/review/v2/hot")
    Observable<WrapperResponseModel<GameHotReviewModel>> getGameHotReview(@Path("game_id") long gameId);

    /*
     * 获取权限
     */
    @GET("game/{game_id}/user_stat")
    Observable<WrapperResponseModel<UserStat>> getPermission(@Path("game_id") long gameId);

    /*
    * 评论添加
    * */
    @POST("game/{game_id}/review")
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> postReview(@Path("game_id") long gameId, @Body  GameReviewPublishBodyBean gameReviewModel);

    /*
    * 评论修改
    * */
    @PUT("review/{reviewId}")
    Observable<WrapperResponseModel<GameReviewModel.ReviewBean>> modifyReview(@Path("reviewId") long reviewId, @Body GameReviewPublishBodyBean gameReviewModel);

    /*
    * 管理评论
    * */
    @FormUrlEncoded
    @POST("game/{game_id}/manager/review")
    Observable<BaseResponseModel> managerReview(@Path("game_id") long gameId, @Field("review_id") String communityId, @Field("operation") int operation);

    /**
     * Has the same shape as managerReview: the game id goes in the path, and the target id and an
     * int operation go as form fields. What each operation value means is decided by the caller
     * and the server.
     */
    @FormUrlEncoded
    @POST("game/{game_id}/manager/reply")
    Observable<BaseResponseModel> managerReply(@Path("game_id") long gameId, @Field("reply_id") String replyId, @Field("operation") int operation);

    /**
     * Targets a user by sdk_open_id within the game, again with an int operation code.
     */
    @FormUrlEncoded
    @POST("game/{game_id}/manager/user")
    Observable<BaseResponseModel> managerUser(@Path("game_id") long gameId, @Field("sdk_open_id") String sdk_open_id, @Field("operation") int operation);
}
