package com.bd.ad.v.game.center.ad.util

import com.bd.ad.v.game.center.ad.api.AdAPI
import com.bd.ad.v.game.center.ad.bean.IaaGameAdConfigBean
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import io.reactivex.Observable

/**
 * Ad requests to the app's backend.
 */
object MmyAdRequestUtils {

    /** Fetches the in-app ad configuration of a game. */
    @JvmStatic
    fun getIaaGameAdConfig(gameId: Long): Observable<WrapperResponseModel<IaaGameAdConfigBean>> =
        VHttpUtils.create(AdAPI::class.java).getIaaGameAdConfig(gameId)
}
