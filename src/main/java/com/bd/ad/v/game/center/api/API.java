/*
 * Declares the game center's HTTP endpoints as one annotated interface for a Retrofit-style
 * client, together with the request and response types each endpoint uses. Each method binds a
 * single call to an HTTP verb and a path. Its arguments go into the path, the query string, form
 * fields, multipart parts or a serialized body, and it returns an RxJava Observable of the parsed
 * reply. Replies take three shapes: WrapperResponseModel around a payload, a bare
 * BaseResponseModel, or an endpoint-specific model. The interface holds no state, so calls are
 * independent except where one reply carries an id that another method takes.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.mira.virtual.floating.model.FloatingBallSettingModel;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatReceiveResponse;
import com.bd.ad.mira.virtual.floating.model.VirtualFloatTaskModel;
import com.bd.ad.v.game.center.ad.model.GameLoadingBodyBean;
import com.bd.ad.v.game.center.ad.model.GameLoadingMission;
import com.bd.ad.v.game.center.api.bean.NotificationBean;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.classify.model.bean.GetCategoryListResult;
import com.bd.ad.v.game.center.classify.model.bean.GetClassifyChoiceResult;
import com.bd.ad.v.game.center.classify.model.bean.GetGameListResult;
import com.bd.ad.v.game.center.classify.model.bean.GetTagGroupListResult;
import com.bd.ad.v.game.center.community.model.GameCircle;
import com.bd.ad.v.game.center.community.publish.bean.ImageUploadToken;
import com.bd.ad.v.game.center.community.publish.bean.PostCommentBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishBodyBean;
import com.bd.ad.v.game.center.community.publish.bean.PostPublishResponseBean;
import com.bd.ad.v.game.center.community.publish.bean.SubPlateTabBean;
import com.bd.ad.v.game.center.community.publish.bean.VideoUploadTokenBean;
import com.bd.ad.v.game.center.community.publish.sdkshare.bean.CircleIdResponseBean;
import com.bd.ad.v.game.center.customer.CustomerServiceInfo;
import com.bd.ad.v.game.center.cutsame.model.RecommendTemplateResponse;
import com.bd.ad.v.game.center.download.bean.Bit64ApkInfo;
import com.bd.ad.v.game.center.game.upcoming.bean.UpcomingGameZoneApiModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailResponseModel;
import com.bd.ad.v.game.center.gamedetail.model.GameDisputeModel;
import com.bd.ad.v.game.center.gamedetail.model.GameShareModel;
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean;
import com.bd.ad.v.game.center.home.model.CDKeyResp;
import com.bd.ad.v.game.center.home.model.HomePageModel;
import com.bd.ad.v.game.center.home.model.StartUpGameInfoModel;
import com.bd.ad.v.game.center.home.model.StartUpPopupResp;
import com.bd.ad.v.game.center.home.model.TimeLineModel;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareBean;
import com.bd.ad.v.game.center.home.model.bean.InvitationShareDetailBean;
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean;
import com.bd.ad.v.game.center.home.v2.model.HomeFeedData;
import com.bd.ad.v.game.center.logic.router.DynamicRouter;
import com.bd.ad.v.game.center.mine.bean.FocusCirclesBean;
import com.bd.ad.v.game.center.mine.bean.MinePromoteInfo;
import com.bd.ad.v.game.center.mine.bean.MineShareInfo;
import com.bd.ad.v.game.center.mine.bean.SettingModel;
import com.bd.ad.v.game.center.mine.bean.SkipAdCouponBean;
import com.bd.ad.v.game.center.mission.event.MissionEventBodyBean;
import com.bd.ad.v.game.center.model.AccountBanInfoBean;
import com.bd.ad.v.game.center.model.DownloadUrlModel;
import com.bd.ad.v.game.center.model.ForceUpdateGame;
import com.bd.ad.v.game.center.model.GameReserveNotifyBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bd.ad.v.game.center.model.MobileAlterBean;
import com.bd.ad.v.game.center.model.ReserveGameSummeryBean;
import com.bd.ad.v.game.center.model.ReservedListBean;
import com.bd.ad.v.game.center.model.UserBackFlowBean;
import com.bd.ad.v.game.center.model.UserIpLocationBean;
import com.bd.ad.v.game.center.privacy.PrivacyPostBody;
import com.bd.ad.v.game.center.ranking.model.RankingResponseModel;
import com.bd.ad.v.game.center.search.model.SearchHotInfoResp;
import com.bd.ad.v.game.center.search.model.SearchResultModel;
import com.bd.ad.v.game.center.search.model.SearchSuggestionInfoResp;
import com.bd.ad.v.game.center.search.model.SearchWordModel;
import com.bd.ad.v.game.center.topic.model.TopicPageModel;
import com.bd.ad.v.game.center.ui.barrage.bean.BarrageRespBean;
import com.bd.ad.v.game.center.videoeditor.sodownloader.EditSdkSoDownloadInfo;
import com.bd.ad.v.game.center.virtual.model.AdBlockListRespBean;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.ExtraInfo;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Part;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Marked deprecated, so any code that still calls these methods gets a compiler warning, but the
 * calls keep working. Some paths are declared more than once with different parameter sets: games,
 * search/search and ranking/v2. Any change to a server contract therefore has to be applied to
 * every sibling declaration. Returning Observable means that, with the usual RxJava call adapter,
 * a request is only sent when something subscribes.
 */
@Deprecated
public interface API {
    // 获取搜索热词相关信息
    @GET("search/hot")
    Observable<SearchHotInfoResp> requestSearchHotInfo();

    // 更新用户基本信息
    @Multipart
    @POST("account-center/update-basic-info")
    Observable<WrapperResponseModel<Object>> updateUserInfo(@PartMap Map<String, RequestBody> map, @Part MultipartBody.Part file);

    // 获取首页的刷新内容
    @GET("homepage/refresh")
    Observable<WrapperResponseModel<JsonObject>> refreshHomePageCard(@Query("slot_serial") int slotSerial, @Query("homepage_version") int homepageVersion);

    // 上报游戏事件
    @POST("game/{game_id}/event")
    Observable<BaseResponseModel> reportTime(@Path("game_id") long gameId, @Body MissionEventBodyBean eventBodyBean);

    // 隐私政策上报
    @POST("privacy-policy")
    Observable<BaseResponseModel> privacyReport(@Body PrivacyPostBody privacyPostBody);

    // 上报通用参数并获取token
    @GET("token")
    Observable<WrapperResponseModel<String>> commonParamsReport(@QueryMap HashMap<String, String> params);

    //设置是否开启通知
    @POST("enable_notify")
    Observable<BaseResponseModel> enableNotify(@Query("enable_notify") boolean enable_notify);

    //首页卡片反馈
    @GET
    Observable<BaseResponseModel> homeCardFeedback(@Url String url);

    /**
     * POST with no body. The game id in the path is the only input, and the reply is only the base
     * status model, so callers can learn success or failure but get no payload back.
     */
    @POST("game/{game_id}/ad_game")
    Observable<BaseResponseModel> requestBuildApk(@Path("game_id") long game_id);

    /**
     * Despite the method name, the call reads compatibility/flag/list/{flag} and parses the
     * payload as ForceUpdateGame. The flag string is placed in the path; under standard Retrofit
     * rules it is URL-encoded, so a slash inside it becomes %2F instead of a new segment. The
     * scene value goes in the query string.
     */
    @GET("compatibility/flag/list/{flag}")
    Observable<WrapperResponseModel<ForceUpdateGame>> getAdOverseasUrls(@Path("flag") String flag, @Query("scene") String scene);

    // 获取免广告券
    @GET("item/ad_coupon/example")
    Observable<WrapperResponseModel<SkipAdCouponBean>> getAdCoupon();

    // 更改用户关注的社区
    @POST("relation/focus-circle")
    Observable<WrapperResponseModel<List<String>>> changeCirclesFocus(@Body FocusCirclesBean circlesBean);

    //设置手机号提醒
    @FormUrlEncoded
    @POST("reserve/game/mobile-alert")
    Observable<BaseResponseModel> setMobileAlert(@Field("mobile") String phone, @Field("sms_alter") int isAlert, @Field("iv") String iv);

    //获取手机号提醒设置
    @GET("reserve/game/mobile-alert")
    Observable<WrapperResponseModel<MobileAlterBean>> getMobileAlert();

    //获取广告屏蔽列表
    @GET("/vapp/settings/detect-config")
    Observable<AdBlockListRespBean> getAdBlockList();

    //标记不喜欢的游戏
    @POST("games/launcher_dislike/{gameId}")
    Observable<BaseResponseModel> makeUnlikeGameInfo(@Path("gameId") long gameId);

    /**
     * Returns SettingModel directly instead of inside WrapperResponseModel, so any status fields
     * must be read from the model itself. The argument named versionCode is sent as
     * first_version_code, and lal is passed through unchanged; both are strings, so callers format
     * any numbers themselves.
     */
    @GET("settings")
    Observable<SettingModel> getSetting(@Query("lal") String lal, @Query("first_version_code") String versionCode);

    //获取tea header的值
    @GET("tea-header-value")
    Observable<WrapperResponseModel<Map<String, String>>> getTeaHeaderValue();

    // 领取CDKey
    @POST("cdkey/receive")
    Observable<WrapperResponseModel<CDKeyResp>> getCdKey(@Query("scene") String scene, @Query("cdkey_id") long cdKeyId);

    // 领取兑换码
    @POST("redeem_code/receive")
    Observable<WrapperResponseModel<BaseResponseModel>> getRedeemKey(@Query("scene") String scene, @Query("code_id") long codeId);

    //获取开屏广告游戏信息
    @GET("open_game")
    Observable<StartUpGameInfoModel> getOpenAdGame();

    //获取游戏弹幕
    @GET("dm/game/{game_id}")
    Observable<BarrageRespBean> getGameBarrage(@Path("game_id") long game_id);

    //获取启动游戏信息
    @GET("startup_game")
    Observable<StartUpGameInfoModel> getStartUpGameInfo(@Query("game_id") String game_id);

    //获取最新编辑Sdk伴生so信息
    @GET("download/edit-sdk/latest")
    Observable<WrapperResponseModel<EditSdkSoDownloadInfo>> getEditSdkLatestSo(@Query("is64Bit") boolean is64Bit);

    //获取启动弹窗信息
    @GET("startup_popup")
    Observable<WrapperResponseModel<StartUpPopupResp>> getStartUpPopupInfo(@Query("is_static_download") boolean is_static_download, @Query("adgame") String adgame, @Query("static_selling_point_id") String static_selling_point_id, @Query("group_id") String groupId, @Query("scene") String scene);

    //通过包名获取社区信息
    @GET("game-circle/circle")
    Observable<CircleIdResponseBean> getCircleInfoByPkgName(@Query("application_id") String application_id);

    // 获取用户的圈子列表
    @GET("account-center/circles")
    Observable<WrapperResponseModel<ArrayList<GameCircle>>> getGameCircles(@Query("return_hot") boolean return_hot);

    //获取视频上传token
    @GET("vcloud/video-auth")
    Observable<VideoUploadTokenBean> getVideoUploadToken();

    //获取图片上传token
    @GET("vcloud/image-auth")
    Observable<ImageUploadToken> getImageUploadToken();

    // 获取社区子版块列表
    @GET("circle/{circle_id}/tab")
    Observable<SubPlateTabBean> getSubPlateList(@Path("circle_id") String circle_id);

    // 发布帖子
    @POST("circle/{circle_id}/thread")
    Observable<PostPublishResponseBean> publishPost(@Path("circle_id") String circleId, @Body PostPublishBodyBean postPublishBodyBean);

    // 发送创意工坊帖
    @POST("custom-circle/{circle_id}/workshop")
    Observable<PostPublishResponseBean> publishWorkShopPost(@Path("circle_id") String circleId, @Body PostPublishBodyBean postPublishBodyBean);

    // 发送 comment
    @POST("thread/{thread_id}/post")
    Observable<BaseResponseModel> publishComment(@Path("thread_id") long thread_id, @Body PostCommentBodyBean postCommentBodyBean);

    /**
     * Form-encoded POST: the Field parameter only works because FormUrlEncoded is present, and it
     * produces a body such as invitation_code=AB12 for the code "AB12". Under Retrofit rules a
     * null code leaves the field out and sends an empty body. The reply is only the base status
     * model.
     */
    @FormUrlEncoded
    @POST("invitation/assist")
    Observable<BaseResponseModel> invitationAssist(@Field("invitation_code") String invitationCode);

    //获取游戏详情
    @GET("game/{gameId}")
    Observable<GameDetailResponseModel> getGameDetail(@Path("gameId") long gameId, @Query("impr_id") String imprId);

    //获取游戏争议信息
    @GET("game/{game_id}/dispute")
    Observable<GameDisputeModel> getGameDispute(@Path("game_id") long game_id);

    /**
     * Reads the mission list for one game as VirtualFloatTaskModel inside the wrapper, keyed by a
     * long game id in the path. getGameReceive below takes a mission id instead, typed int where
     * game ids in this interface are long, so any mission id passed to it must fit in an int.
     */
    @GET("game/{game_id}/missions")
    Observable<WrapperResponseModel<VirtualFloatTaskModel>> getGameMission(@Path("game_id") long game_id);
    //获取悬浮球设置
    @GET("settings/floating_ball")
    Observable<WrapperResponseModel<FloatingBallSettingModel>> getFloatingBallSetting(@Query("package") String packageName);

    /**
     * POST with no body. The mission id in the path selects what is received, and the result comes
     * back as VirtualFloatReceiveResponse inside the wrapper. Repeat calls with the same id reach
     * the server unchanged, since nothing in this interface guards against duplicates.
     */
    @POST("game-mission/{mission_id}/receive")
    Observable<WrapperResponseModel<VirtualFloatReceiveResponse>> getGameReceive(@Path("mission_id") int mission_id);

    //获取分享信息
    @GET("share/mine")
    Observable<WrapperResponseModel<MineShareInfo>> getMineShareInfo();

    //获取我的页面推广信息
    @GET("account-center/mypage")
    Observable<WrapperResponseModel<MinePromoteInfo>> getPromoteInfo();

    // 请求游戏加载奖励
    @POST("iaa/game_loading_reward")
    Observable<GameLoadingMission> reqLoadingReward(@Body GameLoadingBodyBean bodyBean);

    //获取推送数据
    @GET("push")
    Observable<WrapperResponseModel<NotificationBean>> getPushContent();

    //获取弹窗内容
    @GET("popup-content")
    Observable<WrapperResponseModel<NotificationBean>> getPopupContent(@Query("scene") String scene, @Query("game_id") long gameId);

    //获取游戏信息，根据包名或id
    @GET("games")
    Observable<GameInfoBean> getGamesInfo(@Query("application_ids") String applicationIds,
                                          @Query("game_ids") String game_ids,
                                          @Query("with_personal_data") boolean interest,
                                          @Query("type") String type,
                                          @Query("recommend_game_num") int num);

    //获取游戏信息，根据id
    @GET("games")
    Observable<GameInfoBean> getGamesInfoById(@Query("game_ids") String game_ids,
                                              @Query("with_personal_data") boolean interest,
                                              @Query("type") String type,
                                              @Query("game_version_codes") String game_version_codes);

    //获取游戏信息，根据id，附带apk id
    @GET("games")
    Observable<GameInfoBean> getGamesInfoByIdWithApkIds(@Query("game_ids") String game_ids,
                                              @Query("with_personal_data") boolean interest,
                                              @Query("type") String type,
                                              @Query("game_version_codes") String game_version_codes,
                                              @Query("game_apk_ids") String game_apk_ids);

    //获取下载链接
    @GET("download/latest/v1")
    Observable<DownloadUrlModel> getGameDownloadUrl(@Query("game_id") String gameId, @Query("device_id") String device_id);

    // Home page sections (first version).
    @GET("homepage")
    Observable<HomePageModel> getHomePageData();

    // Game timeline of the home page; from and offset are the previous page's cursor, null for the first page.
    @GET("homepage/timeline")
    Observable<TimeLineModel> getGameTimeLine(@Query("from") Integer from, @Query("offset") Integer offset, @Query("session_id") String sessionId);

    //获取v2首页板块数据
    @GET("homepage/v2")
    Observable<WrapperResponseModel<HomeFeedData>> getHomePageDataV2(
            @Query("action") String action,
            @Query("style") String style,
            @Query("session_refresh_num") int refreshCount,
            @Query("user_first_req") boolean isFirst,
            @Query("scene") String scene,
            @Query("pull_down_cnt") int pull_down_cnt,
            @Query("show_operation_card") boolean isFirstLaunch);

    //获取v3首页板块数据
    @GET("homepage/v3")
    Observable<WrapperResponseModel<HomeFeedData>> getHomePageDataV3(
            @Query("action") String action,
            @Query("session_refresh_num") int refreshCount,
            @Query("user_first_req") boolean isFirst,
            @Query("scene") String scene,
            @Query("pull_down_cnt") int pull_down_cnt,
            @Query("show_operation_card") boolean isFirstLaunch
    );

    //根据关键词搜索相关游戏
    @FormUrlEncoded
    @POST("search/search")
    Observable<SearchResultModel> getSearchResult(@Field("word") String keyword,
                                                  @Field("page") int page,
                                                  @Field("page_size") int size,
                                                  @Field("search_id") String searchId);

    //根据关键词搜索相关游戏，附带scene参数
    @FormUrlEncoded
    @POST("search/search")
    Observable<SearchResultModel> getSearchRelatedResult(@Field("word") String keyword,
                                                         @Field("page") int page,
                                                         @Field("page_size") int size,
                                                         @Field("scene") String scene);

    //获取搜索热词以及推荐
    @GET("search/word")
    Observable<SearchWordModel> getSearchWords(@Query("first_request") boolean fromHome);

    //获取搜索推荐词
    @FormUrlEncoded
    @POST("search/sug")
    Observable<SearchSuggestionInfoResp> requestSearchSuggestionInfo(@Field("word") String keyword);

    //搜索反馈
    @FormUrlEncoded
    @POST("search/feedback")
    Observable<BaseResponseModel> submitSearchFeedback(@Field("query") String query,
                                                       @Field("options") String options,
                                                       @Field("others") String others);

    // 游戏分享
    @POST("/vapp/share/game/{game_id}")
    Observable<GameShareModel> gameShare(@Path("game_id") long game_id);

    // 获取游戏分享短链
    @GET("/vapp/share/game/{game_id}")
    Observable<ShortLinkSharedBean> getShortLinkShared(@Path("game_id") long game_id);

    //预定游戏
    @PUT("reserve/game/{gameId}")
    Observable<WrapperResponseModel<ReserveGameSummeryBean>> reserveGame(@Path("gameId") long gameId, @Query("device_id") String deviceId, @Query("share_code") String shareCode);

    //获取预定游戏列表
    @GET("reserve")
    Observable<ReservedListBean> getReserveList(@Query("device_id") String deviceId);

    //取消预定游戏
    @DELETE("reserve/game/{gameId}")
    Observable<BaseResponseModel> cancelReserveGame(@Path("gameId") long gameId, @Query("device_id") String deviceId);

    //获取专题页面数据
    @GET("event/{eventId}")
    Observable<TopicPageModel> getTopicPageData(@Path("eventId") long eventId);

    //获取分类列表
    @GET("category/v1/infos")
    Observable<WrapperResponseModel<GetCategoryListResult>> getClassifyCategoryList();

    //获取标签组列表
    @GET("tag/v1/groups")
    Observable<WrapperResponseModel<GetTagGroupListResult>> getClassifyTagGroupList();

    /**
     * The category, page and page_size parameters are boxed Integer so that callers can pass null.
     * Retrofit drops a null query parameter entirely instead of sending an empty value. For
     * example, sort "s", category null, tags null, page 2 and pageSize 20 build
     * game-library/v1/hits?sort=s&page=2&page_size=20. The tags value is sent exactly as the
     * caller joined it.
     */
    @GET("game-library/v1/hits")
    Observable<WrapperResponseModel<GetGameListResult>> getGameList(@Query("sort") String sort,
                                                                    @Query("category") Integer category,
                                                                    @Query("tags") String tagsFilter,
                                                                    @Query("page") Integer page,
                                                                    @Query("page_size") Integer pageSize);

    /**
     * Takes no parameters, so every caller gets the same classify choice page. Any per-user
     * difference can only come from headers or cookies that the client adds outside this
     * declaration.
     */
    @GET("game-selected/v1/category-page")
    Observable<WrapperResponseModel<GetClassifyChoiceResult>> getClassifyChoiceList();

    /**
     * Same path and signature as getRankingNewPageDataV2 below. Only the type argument tells the
     * server which ranking to return, and the method name does not fill it in. A caller who passes
     * the wrong type to this method gets the other list without any error.
     */
    @GET("ranking/v2")
    Observable<RankingResponseModel> getRankingHotPageDataV2(@Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * Same request as getRankingHotPageDataV2, as noted there: the two declarations are
     * interchangeable, and the type argument picks the list. Page and pageSize are primitive ints,
     * so they are always sent, including values of zero.
     */
    @GET("ranking/v2")
    Observable<RankingResponseModel> getRankingNewPageDataV2(@Query("type") int type, @Query("page") int page, @Query("page_size") int pageSize);

    /**
     * The payload is a plain list of GameSummaryBean inside the wrapper, with no paging
     * parameters, so the server returns the full set in one response. Callers should expect an
     * empty list or a null payload rather than a paging cursor.
     */
    @GET("video-tab/release_page")
    Observable<WrapperResponseModel<List<GameSummaryBean>>> getRelatedHotGames();

    /**
     * Despite the name, the payload is a CustomerServiceInfo object, not a bare URL string.
     * Callers have to read the address, or whatever fields they need, from that model after
     * checking the wrapper.
     */
    @GET("helpdesk/entrance")
    Observable<WrapperResponseModel<CustomerServiceInfo>> getCustomerServiceUrl();

    /**
     * All five values are strings, so callers must turn duration, height and width into text
     * themselves; a duration of 12.5 seconds, for example, is sent exactly as the caller formats
     * it. Under Retrofit rules, any null argument is left out of the query instead of being sent
     * empty.
     */
    @GET("video-edit/templates")
    Observable<WrapperResponseModel<RecommendTemplateResponse>> getVideoTemplates(
            @Query("video_id") String videoId,
            @Query("game_id") String gameId,
            @Query("video_duration") String videoDuration,
            @Query("video_height") String videoHeight,
            @Query("video_width") String videoWidth
    );

    /**
     * The arguments named pageNumber and pageSize are sent unchanged as offset and limit. Whether
     * offset counts items or pages is up to the server, because nothing here converts between
     * them. For example, pageNumber 2 and pageSize 10 give zone/{zone_id}?offset=2&limit=10, and
     * the zone id is path-encoded.
     */
    @GET("zone/{zone_id}")
    Observable<WrapperResponseModel<UpcomingGameZoneApiModel>> getUpcomingGameZoneData(@Path("zone_id") String zoneId,
                                                                                       @Query("offset") int pageNumber, @Query("limit") int pageSize);

    //获取64位插件apk信息
    @GET("plugin/download")
    Observable<WrapperResponseModel<Bit64ApkInfo>> getBit64ApkInfo();

    //获取用户回流信息
    @GET("user_backflow")
    Observable<WrapperResponseModel<UserBackFlowBean>> getUserBackFlow();

    // 获取动态路由
    @GET("xingtu/dynamic-router")
    Observable<WrapperResponseModel<DynamicRouter>> getDynamicRouter(@Query("game_id") String gameId, @ExtraInfo Object extraInfo);

    //邀请分享
    @GET("invitation/share")
    Observable<WrapperResponseModel<InvitationShareBean>> getInvitationShare(@Query("game_id") long gameId);

    //邀请分享页详情
    @GET("invitation/share-detail")
    Observable<WrapperResponseModel<InvitationShareDetailBean>> getInvitationShareDetail(@Query("invitation_code") String invitation_code);

    //获取用户ip对应的省份与城市
    @GET("account-center/location/")
    Observable<WrapperResponseModel<UserIpLocationBean>> getIpLocation();

    //获取账号封禁信息
    @GET("account/ban-info")
    Observable<WrapperResponseModel<AccountBanInfoBean>> getAccountBanInfo();

    //获取游戏预约提醒配置
    @GET("account-center/config")
    Observable<WrapperResponseModel<GameReserveNotifyBean>> getGameReserveAlert();

    //判断编辑页面有没有被编辑过
    @GET("account-center/edit-status/")
    Observable<WrapperResponseModel<Boolean>> editUserInfoStatus();

    // The user's points and the rewards not yet collected.
    @GET("account-center/awards")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.usersystem.model.AwardResponseData>> awards();

    // Posts a review as form fields.
    @FormUrlEncoded
    @POST("game/{game_id}/review")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean>> postReview(@Path("game_id") long gameId, @Field("score") int score, @Field("content") String content);

    // Changes a review as form fields.
    @FormUrlEncoded
    @PUT("review/{review_id}")
    Observable<WrapperResponseModel<com.bd.ad.v.game.center.gamedetail.model.GameReviewModel.ReviewBean>> modifyReview(@Path("review_id") long reviewId, @Field("score") int score, @Field("content") String content);
}
