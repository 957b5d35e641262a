/*
 * Declares the community endpoints as a Retrofit-style interface. Each method maps to one HTTP
 * request: @Path arguments fill the path template, @Query arguments go into the query string, and
 * @Field arguments form a form-encoded body when the method is @FormUrlEncoded. Reads return
 * Observables of WrapperResponseModel carrying a parsed payload. Likes, manager actions and
 * deletions return only a BaseResponseModel status. Some paths are declared by more than one
 * method, and those methods differ only in parameters or in the result type. The same URL can
 * therefore be parsed into different beans depending on which method the caller uses.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.community.bean.home.CommunityHeaderBean;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeBeanResult;
import com.bd.ad.v.game.center.community.bean.home.CommunityHomeTabResult;
import com.bd.ad.v.game.center.community.detail.model.CommunityFloorDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReplyItemModel;
import com.bd.ad.v.game.center.community.detail.model.CommunityReviewDetail;
import com.bd.ad.v.game.center.community.detail.model.CommunityThread;
import com.bd.ad.v.game.center.community.detail.model.UserStat;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Holds no state. The HTTP client builds the implementation from these annotations. All paths are
 * relative and resolve against the client's base URL.
 */
public interface CommunityAPI {
    /**
     * 获取用户分享动态列表
     *
     * @param openID  用户openID
     * @param offset  分页偏移
     * @param count   每页大小
     */
    @GET("account-center/threads")
    Observable<WrapperResponseModel<CommunityHomeBeanResult>> getPersonalThreads(
            @Query("open_id") String openID,
            @Query("offset") int offset,
            @Query("count") int count);

    /**
     * Uses the same account-center/threads path as getPersonalThreads, with the same offset/count
     * paging. It sends circle_id instead of open_id, so the request itself names no user.
     */
    @GET("account-center/threads")
    Observable<WrapperResponseModel<CommunityHomeBeanResult>> getMineThreads(
            @Query("circle_id") String circleId,
            @Query("offset") int offset,
            @Query("count") int count);

    /**
     * 获取社区动态列表
     *
     * @param circleId  社区id
     * @param tabId     社区分区id
     * @param order     排序方式
     * @param offset    分页偏移
     * @param count     每页大小
     * @param referTime 创建时间
     */
    @GET("circle/{circle_id}/thread")
    Observable<WrapperResponseModel<CommunityHomeBeanResult>> getHomeListData(
            @Path("circle_id") String circleId,
            @Query("tab_id") long tabId,
            @Query("order") int order,
            @Query("offset") int offset,
            @Query("count") int count,
            @Query("create_time") long referTime,
            @Query("last_post_time") long lastPostTime);

    /**
     * 获取社区header
     *
     * @param circleId 社区id
     */
    @GET("circle/{circle_id}/stat")
    Observable<WrapperResponseModel<CommunityHeaderBean>> getCommunityHeader(
            @Path("circle_id") String circleId);

    /**
     * 获取社区分区标签
     *
     * @param circleId 社区id
     */
    @GET("circle/{circle_id}/tab")
    Observable<WrapperResponseModel<CommunityHomeTabResult>> getCommunityHomeTab(
            @Path("circle_id") String circleId);

    /**
     * 获取社区详情贴
     *
     * @param threadId    社区贴id
     * @param circleId    社区id
     * @param withUserSat 是否附带返回用户权限
     */
    @GET("thread/{thread_id}")
    Observable<WrapperResponseModel<CommunityThread>> getCommunityDetail(
            @Path("thread_id") String threadId,
            @Query("circle_id") String circleId,
            @Query("with_user_stat") boolean withUserSat);

    /**
     * 获取社区评论列表
     *
     * @param threadId   社区贴id
     * @param order      排序规则
     * @param offset     分页偏移
     * @param count      每页大小
     * @param showPostId 指定楼层id
     * @return 社区评论列表
     */
    @GET("thread/{thread_id}/post")
    Observable<WrapperResponseModel<CommunityReviewDetail>> reviewList(
            @Path("thread_id") String threadId,
            @Query("order") String order,
            @Query("offset") long offset,
            @Query("count") int count,
            @Query("show_post_id") String showPostId);

    /**
     * 楼层详情
     *
     * @param floorPostId    楼层post id
     * @param refererPostId 楼层中推荐回复
     * @param offset        分页偏移
     * @param count         每页大小
     */
    @GET("post/{floor_post_id}")
    Observable<WrapperResponseModel<CommunityFloorDetail>> floorDetail(
            @Path("floor_post_id") String floorPostId,
            @Query("referer_post_id") String refererPostId,
            @Query("offset") long offset,
            @Query("count") int count);

    /**
     * 点赞/取消点赞 动态
     *
     * @param threadId     动态id
     * @param circleId     社区id
     * @param currentDigg  当前点赞状态
     */
    @FormUrlEncoded
    @POST("thread/{thread_id}/digg")
    Observable<BaseResponseModel> likeCommunity(
            @Path("thread_id") String threadId,
            @Field("circle_id") String circleId,
            @Field("current_digg") boolean currentDigg);

    /**
     * 点赞/取消点赞 评论/回复
     *
     * @param postId      评论/回复id
     * @param circleId    社区id
     * @param currentDigg 当前点赞状态
     */
    @FormUrlEncoded
    @POST("post/{post_id}/digg")
    Observable<BaseResponseModel> likeReviewOrReply(
            @Path("post_id") String postId,
            @Field("circle_id") String circleId,
            @Field("current_digg") boolean currentDigg);

    /**
     * 对社区贴进行管理
     *
     * @param circleId  社区id
     * @param threadId  动态id
     * @param operation 操作类型
     */
    @FormUrlEncoded
    @POST("circle/{circle_id}/manager/thread")
    Observable<BaseResponseModel> managerCommunityDetail(
            @Path("circle_id") String circleId,
            @Field("thread_id") String threadId,
            @Field("operation") int operation);

    /**
     * 对社区评论回复进行管理
     *
     * @param circleId  社区id
     * @param postId    评论/回复id
     * @param operation 操作类型
     */
    @FormUrlEncoded
    @POST("circle/{circle_id}/manager/post")
    Observable<BaseResponseModel> managerReviewOrReply(
            @Path("circle_id") String circleId,
            @Field("post_id") String postId,
            @Field("operation") int operation);

    /**
     * 对社区用户进行管理
     *
     * @param circleId  社区id
     * @param sdkOpenId 用户openID
     * @param operation 操作类型
     */
    @FormUrlEncoded
    @POST("circle/{circle_id}/manager/user")
    Observable<BaseResponseModel> managerUserDetail(
            @Path("circle_id") String circleId,
            @Field("sdk_open_id") String sdkOpenId,
            @Field("operation") int operation);

    /**
     * 用户删除自己的帖子
     *
     * @param postId 帖子id
     */
    @DELETE("thread/{thread_id}")
    Observable<BaseResponseModel> userDeletePost(
            @Path("thread_id") String postId);

    /**
     * 用户删除自己的评论/回复
     *
     * @param postId 评论/回复id
     */
    @DELETE("post/{post_id}")
    Observable<BaseResponseModel> userDeleteReviewOrReply(
            @Path("post_id") String postId);

    /**
     * 获取用户权限
     *
     * @param circleId 圈子ID
     */
    @GET("circle/{circle_id}/permission")
    Observable<WrapperResponseModel<UserStat>> getPermission(@Path("circle_id") String circleId);

    /**
     * Sends exactly the request postReply sends: post/{post_id}/reply with the to_post_id,
     * content, scene and circle_id form fields. The only difference is that the response data is
     * parsed as CommunityReplyItemModel. floorId fills the path, and replyId goes out as
     * to_post_id.
     */
    @FormUrlEncoded
    @POST("post/{post_id}/reply")
    Observable<WrapperResponseModel<CommunityReplyItemModel>> postReplyForReply(
            @Path("post_id") String floorId,
            @Field("to_post_id") String replyId,
            @Field("content") String review,
            @Field("scene") String scene,
            @Field("circle_id") String circleId);

    /**
     * Parses the reply response into CommunityItemModel. The path and fields match
     * postReplyForReply, so a change to either request has to be made in both methods to keep them
     * in step.
     */
    @FormUrlEncoded
    @POST("post/{post_id}/reply")
    Observable<WrapperResponseModel<CommunityItemModel>> postReply(
            @Path("post_id") String floorId,
            @Field("to_post_id") String replyId,
            @Field("content") String review,
            @Field("scene") String scene,
            @Field("circle_id") String circleId);

    @POST("thread/{thread_id}/post")
    Observable<WrapperResponseModel<CommunityItemModel>> postReview(
            @Path("thread_id") String threadId,
            @Body PostCommentBodyBean bodyBean);
}
