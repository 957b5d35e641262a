package com.bd.ad.v.game.center.assist.act

import com.bd.ad.v.game.center.assist.model.CTDownloadModel
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bytedance.retrofit2.http.Field
import com.bytedance.retrofit2.http.FormUrlEncoded
import com.bytedance.retrofit2.http.GET
import com.bytedance.retrofit2.http.POST
import com.bytedance.retrofit2.http.Query
import io.reactivex.Observable

/**
 * Requests of the cp tool: checking a scanned code, binding and unbinding the developer account,
 * and the account's test games. Each call runs when enqueued, with the reply on the main thread.
 */
object ApplicationApi {

    interface Service {
        @GET("cp_tool/account/scan")
        fun scan(@Query("code") code: String): Observable<WrapperResponseModel<CTGameLogoBean>>

        @FormUrlEncoded
        @POST("cp_tool/account/bind")
        fun bind(@Field("code") code: String?, @Field("name") name: String?): Observable<WrapperResponseModel<CTGameLogoBean>>

        @FormUrlEncoded
        @POST("cp_tool/account/unbind")
        fun unbind(@Field("game_id") gameId: Long, @Field("cp_game_id") cpGameId: String): Observable<WrapperResponseModel<Any>>

        @GET("cp_tool/game/list")
        fun gameList(): Observable<WrapperResponseModel<List<CTDownloadModel>>>
    }

    /** A request that is sent once [enqueue] gives it an observer. */
    class Call<T>(private val observable: Observable<T>) {
        fun enqueue(observer: BaseObserver<T>) {
            observable.compose(SchedulerTransforms.observableTransformer()).subscribe(observer)
        }
    }

    private fun service(): Service = VHttpUtils.create(Service::class.java)

    fun scanCode(code: String) = Call(service().scan(code))

    fun bindAccount(game: CTGameLogoBean, bindData: String?) = Call(service().bind(bindData, game.name))

    fun unbindAccount(gameId: Long, cpGameId: String) = Call(service().unbind(gameId, cpGameId))

    fun gameList() = Call(service().gameList())
}
