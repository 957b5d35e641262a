/*
 * Declares video-tab endpoints: single video detail, UGC and card feeds, comments and replies on
 * video threads, bullet-screen fetch and send, likes, deletion, share ids, settings, and creator
 * profile data. Comments reuse the thread/{id}/post and post/{id} paths that CommunityAPI also
 * declares. Here the ids are long, and responses parse into the video models. Several endpoints
 * come in pairs on one path, where one method pages by offset and the other asks for a given post
 * id instead.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.mine.bean.PersonalInfo;
import com.bd.ad.v.game.center.video.model.BulletScreenBean;
import com.bd.ad.v.game.center.video.model.CommentListModel;
import com.bd.ad.v.game.center.video.model.CommentReplyModel;
import com.bd.ad.v.game.center.video.model.PostItemModel;
import com.bd.ad.v.game.center.video.model.TalentInfo;
import com.bd.ad.v.game.center.video.model.TalentVideoBean;
import com.bd.ad.v.game.center.video.model.VideoInfoBean;
import com.bd.ad.v.game.center.video.model.VideoSettingsBean;
import com.bd.ad.v.game.center.video.model.ShareBean;
import com.bd.ad.v.game.center.video.model.VideoTabCardBean;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

/**
 * Feed methods send only a count plus a card or game id, with no offset. Comment methods use
 * offset or a post id for paging.
 */
public interface VideoAPI {

    /**
     * 获取视频详情
     * @param scene 吊起场景
     * @return VideoInfoBean
     */
    @GET("video-tab/{thread_id}")
    Observable<WrapperResponseModel<VideoInfoBean>> getVideoDetailById(@Path("thread_id") long threadId, @Query("scene") String scene);

    /**
     * 获取UGC视频流
     * @return List<VideoInfoBean>
     */
    @GET("video-tab")
    Observable<WrapperResponseModel<List<VideoInfoBean>>> getUgcVideoFeed(@Query("count") int count, @Query("channel_card_id") long cardId, @Query("scene") String scene);

    /**
     * Shares the video-tab path with getUgcVideoFeed but omits scene. Only count and
     * channel_card_id are sent.
     */
    @GET("video-tab")
    Observable<WrapperResponseModel<List<VideoInfoBean>>> getVideoFeed(@Query("count") int count, @Query("channel_card_id") long cardId);

    /**
     * 获取视频流
     *
     * @param cardId 专栏id
     * @return List<VideoTabCardBean>
     */
    @GET("video-tab/v2")
    Observable<WrapperResponseModel<List<VideoTabCardBean>>> getVideoFeedV2(@Query("count") int count, @Query("channel_card_id") long cardId, @Query("with_live") boolean isWithLive);

    /**
     * The v2 feed is keyed by from_gid instead of channel_card_id. with_live is a primitive
     * boolean, so it is always sent.
     */
    @GET("video-tab/v2")
    Observable<WrapperResponseModel<List<VideoTabCardBean>>> getVideoFeedV2ByGameId(@Query("count") int count, @Query("from_gid") long gameId, @Query("with_live") boolean isWithLive);

    /*
    获取视频在视频关联的评论列表
    */
    @GET("thread/{thread_id}/post")
    Observable<CommentListModel> getCommentList(@Path("thread_id") long threadId, @Query("order") String order, @Query("offset") int offset, @Query("count") int count);

    /**
     * Same endpoint as getCommentList, but it sends show_post_id instead of offset, so the list is
     * requested by a post id rather than by position.
     */
    @GET("thread/{thread_id}/post")
    Observable<CommentListModel> getCommentListById(@Path("thread_id") long threadId, @Query("order") String order, @Query("show_post_id") long showPostId, @Query("count") int count);

    /**
     * 评论下的回复列表
     */
    @GET("post/{floor_post_id}")
    Observable<CommentReplyModel> getCommentReply(@Path("floor_post_id") long postId, @Query("offset") int offset, @Query("count") int count);

    /**
     * Counterpart of getCommentReply: referer_post_id replaces offset. This mirrors floorDetail in
     * CommunityAPI, which also sends offset.
     */
    @GET("post/{floor_post_id}")
    Observable<CommentReplyModel> getCommentReplyByPostId(@Path("floor_post_id") long floorPostId, @Query("referer_post_id") long refererPostId, @Query("count") int count);

    /**
     * 获取弹幕
     * @return List<BulletScreenBean>
     */
    @GET("video-tab/{thread_id}/bullet-screen")
    Observable<WrapperResponseModel<List<BulletScreenBean>>> getBulletScreens(@Path("thread_id") long threadId);

    /**
     * 获取内置弹幕文字
     * @return List<String>
     */
    @GET("bullet-screen/builtin")
    Observable<WrapperResponseModel<List<String>>> getFastBulletScreens();

    /**
     * 发送弹幕
     *
     * @return BulletScreenBean
     */
    @FormUrlEncoded
    @POST("video-tab/{thread_id}/bullet-screen")
    Observable<WrapperResponseModel<BulletScreenBean>> postBulletScreen(@Path("thread_id") long threadId, @Field("content") String content, @Field("is_built_in") boolean isBuiltIn);


    /**
     * Form-posts content and scene to thread/{thread_id}/post. CommunityAPI.postReview sends a
     * serialized body to the same path, so two request encodings target that URL.
     */
    @FormUrlEncoded
    @POST("thread/{thread_id}/post")
    Observable<WrapperResponseModel<PostItemModel>> postThreadReview(
            @Path("thread_id") long threadId,
            @Field("content") String content,
            @Field("scene") String scene
    );

    /**
     * floorPostId fills the path and toPostId names the post being answered. Unlike
     * CommunityAPI.postReply, no circle_id field is sent.
     */
    @FormUrlEncoded
    @POST("post/{floor_post_id}/reply")
    Observable<WrapperResponseModel<PostItemModel>> replyPostReview(
            @Path("floor_post_id") long floorPostId,
            @Field("to_post_id") long toPostId,
            @Field("content") String content,
            @Field("scene") String scene
    );

    /**
     * Takes the thread id as a String, while the other methods in this interface take long thread
     * ids. The operation is sent as an int form field.
     */
    @FormUrlEncoded
    @POST("video-tab/{thread_id}/manage")
    Observable<BaseResponseModel> managerVideo(@Path("thread_id") String threadId, @Field("operation") int operation);


    //对帖子点赞
    @FormUrlEncoded
    @POST("thread/{thread_id}/digg")
    Observable<BaseResponseModel> changeThreadLike(@Path("thread_id") long threadId, @Field("current_digg") boolean isAdd);

    //对评论点赞或者取消点赞
    @FormUrlEncoded
    @POST("post/{post_id}/digg")
    Observable<BaseResponseModel> changePostLike(@Path("post_id") long postId, @Field("current_digg") boolean isAdd);

    /**
     * The argument named threadId fills {post_id}, so the value passed is used as the comment's
     * post id.
     */
    @DELETE("post/{post_id}")
    Observable<BaseResponseModel> deleteComment(@Path("post_id") long threadId);

    /**
     * Sends six query values. fromCapture is an int and is_highlight is a boolean. shareEntrance,
     * templateId and templateType are passed through as given.
     */
    @GET("video-tab/share/share-id")
    Observable<WrapperResponseModel<ShareBean>> getShareId(@Query("from_capture") int fromCapture, @Query("game_id") long gameId, @Query("is_highlight") boolean is_highlight,
                                                             @Query("share_entrance") String shareEntrance, @Query("template_id") String templateId, @Query("template_type") String templateType);

    /**
     * 获取视频配置项
     */
    @GET("video-tab/settings")
    Observable<WrapperResponseModel<VideoSettingsBean>> getVideoSettings();


    /**
     * 获取用户主页展示信息
     */
    @GET("account-center")
    Observable<WrapperResponseModel<TalentInfo>> getTalentInfo(@Query("open_id") String uid);

    /**
     * 获取达人视频集合
     */
    @GET("account-center/video-tab")
    Observable<WrapperResponseModel<TalentVideoBean>> getTalentVideo(@Query("open_id") String uid,@Query("type") int type,@Query("separate_time") long separate_time,@Query("offset") int offset,@Query("count") int count);

    /**
     * Sends the same open_id query as getTalentInfo, but to account-center/v2, and parses the
     * result into PersonalInfo instead of TalentInfo.
     */
    @GET("account-center/v2")
    Observable<WrapperResponseModel<PersonalInfo>> getPersonalInfo(@Query("open_id") String uid);


}
