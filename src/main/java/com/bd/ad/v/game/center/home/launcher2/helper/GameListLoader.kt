package com.bd.ad.v.game.center.home.launcher2.helper

import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean

/**
 * Asks the server for the games of some packages (and games by id), with up to limit recommended
 * games; the answer or the failure comes back on the main thread.
 */
object GameListLoader {

    @JvmStatic
    fun asyncByPkgNames(
        pkgNames: List<String>?,
        limitToTop: Boolean,
        limit: Int,
        successAction: (GameInfoBean.ListBean?) -> Unit,
        failAction: (Int, String?) -> Unit,
        gameIds: Collection<Long> = emptyList()
    ) {
        VHttpUtils.create(API::class.java)
            .getGamesInfo(
                pkgNames.orEmpty().joinToString(","),
                gameIds.joinToString(","),
                limitToTop,
                "",
                limit
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<GameInfoBean>() {
                override fun onSuccess(model: GameInfoBean) {
                    successAction(model.data)
                }

                override fun onFail(code: Int, msg: String?) {
                    failAction(code, msg)
                }
            })
    }
}
