/*
 * Declares game endpoints: game detail and detail-page recommendations, share short links, two
 * floating-ball recommendation lists, and follow state. Following and unfollowing use the same
 * attention/game/{gameId} path, with PUT to add and DELETE to remove, while fetchFollowList reads
 * the whole list. getShortLinkShared and getIaaGameDetail parse the response straight into their
 * beans, without the WrapperResponseModel envelope the other reads use.
 */
package com.bd.ad.v.game.center.api;

import com.bd.ad.v.game.center.ad.douyin_game.model.DYDetailModel;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bd.ad.v.game.center.base.http.WrapperResponseModel;
import com.bd.ad.v.game.center.floating.model.FloatBallRecommendResponse;
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean;
import com.bd.ad.v.game.center.home.model.bean.ShortLinkSharedBean;
import com.bd.ad.v.game.center.model.FloatRdGameListBean;
import com.bd.ad.v.game.center.model.GameSummaryBean;
import com.bytedance.retrofit2.http.DELETE;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.PUT;
import com.bytedance.retrofit2.http.Path;
import com.bytedance.retrofit2.http.Query;

import io.reactivex.Observable;

import java.util.List;

/*
游戏接口
 */
public interface GameApi {

    /*
    根据 game id 拉游戏详情
     */
    @GET("game/{gameId}")
    Observable<WrapperResponseModel<GameDetailBean>> getGameDetail(@Path("gameId") long gameId,
                                                                   @Query("impr_id") String imprId,
                                                                   @Query("scene") String scene,
                                                                   @Query("apk_id") String apkId);

    /**
     * Returns a list of GameDetailBean for the game's feed path. The from and abparam strings are
     * passed through unchanged as query values, so the caller sets their format.
     */
    @GET("game/{gameId}/feed")
    Observable<WrapperResponseModel<List<GameDetailBean>>> getDetailRecommendGame(@Path("gameId") long gameId,
                                                                                  @Query("from") String from,
                                                                                  @Query("abparam") String abparam);

    /*
    用于分享的短链接
     */
    @GET("share/game/{game_id}")
    Observable<ShortLinkSharedBean> getShortLinkShared(@Path("game_id") long gameId);



    /*
    游戏推荐列表
     */
    @GET("floating-ball/recommend/{gameId}")
    Observable<WrapperResponseModel<FloatRdGameListBean>> getFloatRecommendList(@Path("gameId") long gameId, @Query("ab_params") String abParams);


    /*
    获取关注列表
     */
    @GET("attention")
    Observable<WrapperResponseModel<List<GameSummaryBean>>> fetchFollowList();


    /*
     * 加关注
     */
    @PUT("attention/game/{gameId}")
    Observable<BaseResponseModel> followGame(@Path("gameId") long gameId);

    /*
    取关
    */
    @DELETE("attention/game/{gameId}")
    Observable<BaseResponseModel> cancelFollowGame(@Path("gameId") long gameId);


    /**
     * Has no path argument; type is the only input. The response is parsed directly into
     * DYDetailModel with no WrapperResponseModel envelope.
     */
    @GET("iaa/extra_ad")
    Observable<DYDetailModel> getIaaGameDetail(@Query("type") String type);

    /**
     * Uses floating-ball/feed rather than floating-ball/recommend. Instead of ab params it sends
     * refreshNum as session_refresh_num, which is always present because it is a primitive int.
     */
    @GET("floating-ball/feed/{gameId}")
    Observable<WrapperResponseModel<FloatBallRecommendResponse>> getFloatRecommendList2(@Path("gameId") long gameId, @Query("session_refresh_num") int refreshNum);
}
