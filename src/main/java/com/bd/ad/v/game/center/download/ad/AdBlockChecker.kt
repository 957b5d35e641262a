/*
 * Asks the server, once per package name, whether an ad game has MMY download enabled, and keeps
 * the answer in a concurrent map. checkAdBlock stores false before sending, so repeat calls while
 * a request is in flight send nothing more. A success stores the server's flag, while a failure or
 * empty data removes the entry so a later call retries. isBlocked only reads the map, so it
 * reports blocked until a true answer has arrived.
 */
package com.bd.ad.v.game.center.download.ad

import android.util.Log
import com.bd.ad.v.game.center.ad.api.AdApi
import com.bd.ad.v.game.center.ad.model.AdBlockModel
import com.bd.ad.v.game.center.ad.model.AdGameRequestInfo
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import java.util.concurrent.ConcurrentHashMap

/**
 * 按包名查询并缓存广告游戏是否开启 MMY 下载
 */
class AdBlockChecker {

    /**
     * A missing key means not yet asked or the last request failed, false means pending or
     * switched off, and true means enabled.
     */
    private val adEnabledByPackage: ConcurrentHashMap<String, Boolean> = ConcurrentHashMap()

    fun checkAdBlock(packageName: String) {
        if (adEnabledByPackage[packageName] != null) {
            return
        }
        // The placeholder makes the null check above skip new requests until this one finishes,
        // and it keeps isBlocked answering blocked meanwhile.
        adEnabledByPackage[packageName] = false
        val info = AdGameRequestInfo()
        info.applicationId = packageName
        VHttpUtils.create(AdApi::class.java).checkBlock(info)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<AdBlockModel>>() {
                override fun onSuccess(model: WrapperResponseModel<AdBlockModel>) {
                    handleBlockResponse(model)
                }

                override fun onFail(code: Int, msg: String) {
                    Log.e("CsjAdGameSummary", "fail")
                    // Removing the entry lets the next checkAdBlock call send the request again.
                    adEnabledByPackage.remove(packageName)
                }

                fun handleBlockResponse(model: WrapperResponseModel<AdBlockModel>) {
                    if (!model.isSuccess) {
                        adEnabledByPackage.remove(packageName)
                        return
                    }
                    if (model.data == null) {
                        adEnabledByPackage.remove(packageName)
                        return
                    }
                    adEnabledByPackage[packageName] = model.data!!.isEnableMmyDownload
                }
            })
    }

    fun isBlocked(packageName: String): Boolean {
        // Null and false both count as blocked, so only a stored true gives false.
        return if (adEnabledByPackage[packageName] != true) {
            //没有拉取到或开关关闭，当作被限制
            true
        } else {
            //拉取到了且开关打开
            false
        }
    }
}
