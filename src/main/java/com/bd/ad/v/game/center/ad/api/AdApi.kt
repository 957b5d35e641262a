package com.bd.ad.v.game.center.ad.api

import com.bd.ad.v.game.center.ad.model.AdBlockModel
import com.bd.ad.v.game.center.ad.model.AdGameRequestInfo
import com.bd.ad.v.game.center.ad.model.GlobalIaaADConfig
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.model.GameSummaryBean
import com.bytedance.retrofit2.http.Body
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import io.reactivex.Observable

/**
 * Ad endpoints beside AdAPI: the global in-app ad config and the game summary of an ad's app.
 */
interface AdApi {

    @GET("iaa/global_config")
    fun globalIaaADConfig(): Observable<WrapperResponseModel<GlobalIaaADConfig>>

    @POST("iaa/ad_game_info")
    fun getAdGameInfo(@Body requestInfo: AdGameRequestInfo): Observable<WrapperResponseModel<GameSummaryBean>>

    /** Whether the ad's game may use the app's own download. */
    @POST("iaa/ad_game_block")
    fun checkBlock(@Body requestInfo: AdGameRequestInfo): Observable<WrapperResponseModel<AdBlockModel>>
}
