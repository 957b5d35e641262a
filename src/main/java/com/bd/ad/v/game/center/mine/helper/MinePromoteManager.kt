package com.bd.ad.v.game.center.mine.helper

import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.mine.bean.MinePromoteInfo
import java.util.concurrent.CopyOnWriteArrayList

/** Loads the "mine" tab's entry modules and hands each result to the listeners. */
object MinePromoteManager {

    private val listeners = CopyOnWriteArrayList<MinePromoteListener>()

    var promoteInfo: MinePromoteInfo? = null
        private set

    /** A new listener gets the last loaded info at once. */
    fun addListener(listener: MinePromoteListener) {
        if (listeners.addIfAbsent(listener)) {
            promoteInfo?.let { listener.onPromoteInfoChanged(it) }
        }
    }

    fun removeListener(listener: MinePromoteListener) {
        listeners.remove(listener)
    }

    fun load() {
        VHttpUtils.create(API::class.java).getPromoteInfo()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<MinePromoteInfo>>() {
                override fun onSuccess(model: WrapperResponseModel<MinePromoteInfo>?) {
                    promoteInfo = model?.data
                    listeners.forEach { it.onPromoteInfoChanged(promoteInfo) }
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failed load keeps the last data.
                }
            })
    }
}
