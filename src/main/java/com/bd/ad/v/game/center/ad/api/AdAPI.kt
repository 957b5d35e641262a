/*
 * Declares the ad layer's HTTP endpoints as a Retrofit-style interface, where annotations map each
 * method to a relative path and the base URL comes from whoever builds the client. Each method
 * returns an RxJava Observable, and the request is sent only once something subscribes. Game ids
 * go in as path segments, query parameters or form fields, depending on the endpoint. Most replies
 * come wrapped in WrapperResponseModel; skipAd and exchangeAward only report status through
 * BaseResponseModel.
 */
package com.bd.ad.v.game.center.ad.api

import com.bd.ad.mira.ad.model.AwardAdCoupon
import com.bd.ad.mira.ad.model.GameAdInfo
import com.bd.ad.v.game.center.ad.bean.AdAwardBody
import com.bd.ad.v.game.center.ad.bean.AdCoupons
import com.bd.ad.v.game.center.ad.bean.AntiCheckResult
import com.bd.ad.v.game.center.ad.bean.GameLoadingADConfig
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean
import com.bd.ad.v.game.center.ad.bean.config.AdConfigData
import com.bd.ad.v.game.center.ad.bean.config.AdConfig2
import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Path
import com.bytedance.retrofit2.http.Query
import com.bytedance.sdk.openadsdk.AdConfig
import io.reactivex.Observable

/**
 * The interface holds no state, so the calls can be made in any order; the iaa config, award and
 * anticheat calls are all keyed by game id.
 */
interface AdAPI {

    /**
     *商业化广告配置
     */
    @GET("game/{game_id}/ad_config")
    fun getAdConfig(
        @Path("game_id") gameId: Long
    ): Observable<WrapperResponseModel<AdConfig>>

    /**
     * 请求应用游戏在线时长
     */
    @GET("buyout/time_left")
    fun getGameTimeLeft(@Query("game_id") gameId: Long): Observable<WrapperResponseModel<GameAdInfo>>

    /**
     * 请求广告奖励的游戏时长
     */
    @POST("buyout/award/v2")
    fun getAdAward(@Body adAwardBody: AdAwardBody): Observable<WrapperResponseModel<GameAdInfo>>

    /**
     * 给服务器上传广告奖励信息v2
     */
    @POST("iaa/game_award")
    fun getAdAwardV2(@Body adAwardBody: AdAwardBody): Observable<WrapperResponseModel<IaaGameAdConfigBean>>

    /**
     * 获取服务器广告的开关及相关信息
     */
    @GET("iaa/game_config")
    fun getIaaGameAdConfig(@Query("game_id") gameId: Long): Observable<WrapperResponseModel<IaaGameAdConfigBean>>

    /**
     * 消耗跳广券免广告
     */
    @FormUrlEncoded
    @POST("account/item/skip_ad")
    fun skipAd(
        @Field("game_id") gameId: Long,
        @Field("ad_id") ad_id: Long,
        @Field("ad_slot_id") codeId: String
    ): Observable<BaseResponseModel>

    /**
     * 获取跳广券数量
     */
    @GET("account/item/ad_coupons")
    fun getAdCouponCount(): Observable<WrapperResponseModel<AdCoupons>>


    /**
     * 获取匹配的广告配置
     * game_id 游戏id
     * mmy_rit 广告位
     */
    @GET("mediation/rits")
    fun reqMMYAdapterADConfig(
        @Query("type") type: Int,
        @Query(
            "game_id"
        ) game_id: Long, @Query("mmy_rit") mmy_rit: Int

    ): Observable<WrapperResponseModel<AdConfigData>>

    /**
     * Takes no arguments, so the mediation init config it returns is the same for every game,
     * unlike reqMMYAdapterADConfig, which is keyed by type, game and mmy_rit.
     */
    @GET("mediation/config")
    fun reqMMYAdapterInitConfig(
    ): Observable<WrapperResponseModel<AdConfig2>>


    @GET("iaa/game_loading_ad")
    fun reqLoadingAdConfig(@Query("game_id") gameId: Long): Observable<WrapperResponseModel<GameLoadingADConfig>>

    /**
     * The payload type is nullable, so a successful response may still carry no AntiCheckResult
     * and subscribers must check for null; all four values go in the query string, for example
     * game_id=42&ad_slot_id=1001.
     */
    @GET("iaa/anticheat")
    fun getAntiResult(
        @Query("game_id") gameId: Long, @Query("ad_slot_id") adSlotId: Long,
        @Query("mmy_ad_type") adType: Int,
        @Query("ad_category") adCategory: Int
    ): Observable<WrapperResponseModel<AntiCheckResult?>>

    /**
     * A POST with no body: the game id fills the path segment, scene is appended as a query
     * parameter, and the reply carries an AwardAdCoupon.
     */
    @POST("game/{gameId}/play-ad")
    fun reportPlayAd(@Path("gameId") gameId: Long, @Query("scene") scene: String): Observable<WrapperResponseModel<AwardAdCoupon>>

    /**
     * Form-encoded, so num is sent in the request body while awardId fills the path.
     */
    @POST("award-center/exchange/{award_id}")
    @FormUrlEncoded
    fun exchangeAward(
        @Path("award_id") awardId: Int,
        @Field("num") num: Int
    ): Observable<BaseResponseModel>
}
