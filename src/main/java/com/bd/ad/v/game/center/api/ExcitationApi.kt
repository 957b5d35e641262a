/*
 * Declares the battlepass incentive endpoints, plus one share endpoint. Most methods return an
 * Observable of WrapperResponseModel around their payload, while chooseGift returns a bare
 * BaseResponseModel. Inputs travel in one of three ways: as a request object in the body, as a
 * form field, or as query parameters, depending on the endpoint.
 */
package com.bd.ad.v.game.center.api

import com.bd.ad.v.game.center.base.http.BaseResponseModel
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.excitation.model.AwardBean
import com.bd.ad.v.game.center.excitation.model.GetDoubleBuffReq
import com.bd.ad.v.game.center.excitation.model.NewcomerBulletModel
import com.bd.ad.v.game.center.excitation.model.NewcomerGiftModel
import com.bd.ad.v.game.center.excitation.model.NewcomerMissionModel
import com.bd.ad.v.game.center.excitation.model.NewcomerSettingModel
import com.bd.ad.v.game.center.excitation.model.NewcomerShareInfo
import com.bd.ad.v.game.center.excitation.model.ReceiveAwardResp
import com.bd.ad.v.game.center.excitation.model.UnReceivedRewardModel
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

/**
 * 游戏激励API
 */
interface ExcitationApi {

    /**
     * 获取双倍奖励的信息
     */
    @POST("battlepass/double_award_time/reward")
    fun getDoubleBuff(@Body req: GetDoubleBuffReq): Observable<WrapperResponseModel<BaseResponseModel>>

    /**
     * 领取任务奖励
     */
    @POST("battlepass/task/receive")
    fun receiveAward(@Body resp: ReceiveAwardResp): Observable<WrapperResponseModel<List<AwardBean>>>

    /**
     * Fetches the bullet-screen entries for the gift area as a list.
     */
    @GET("battlepass/gift/bullet_screen")
    fun getNewcomerBullets(): Observable<WrapperResponseModel<List<NewcomerBulletModel>>>

    /**
     * Fetches the battlepass settings with no parameters.
     */
    @GET("battlepass/setting")
    fun getNewcomerSetting(): Observable<WrapperResponseModel<NewcomerSettingModel>>

    /**
     * Fetches the tasks whose rewards have not yet been received.
     */
    @GET("battlepass/task/unreceived")
    fun getUnReceivedReward(): Observable<WrapperResponseModel<UnReceivedRewardModel>>

    /**
     * Form-encoded POST carrying gift_id. Unlike the other methods here, its response is not
     * wrapped in WrapperResponseModel.
     */
    @FormUrlEncoded
    @POST("battlepass/gift/choose")
    fun chooseGift(@Field("gift_id") giftId: Long): Observable<BaseResponseModel>

    /**
     * All application ids go in one string as the application_ids query parameter. The result
     * comes back as a mutable list.
     */
    @GET("battlepass/gift/list")
    fun getNewcomerGiftList(@Query("application_ids") applicationIds: String): Observable<WrapperResponseModel<MutableList<NewcomerGiftModel>>>

    /**
     * The numeric scene goes in the query string of share/v2, outside the battlepass paths.
     */
    @GET("share/v2")
    fun getNewcomerShareInfo(@Query("scene") scene: Long): Observable<WrapperResponseModel<NewcomerShareInfo>>

    /**
     * Fetches the battlepass homepage data as a NewcomerMissionModel.
     */
    @GET("battlepass/homepage")
    fun getNewcomerHomePage(): Observable<WrapperResponseModel<NewcomerMissionModel>>
}
