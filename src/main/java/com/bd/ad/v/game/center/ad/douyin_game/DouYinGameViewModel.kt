/*
 * Fetches IAA game detail for a source type and publishes the outcome through two LiveData:
 * gameDetailLiveData on success, and typeLiveData with a code and message on failure. Each request
 * sends a request event, then either a fill event or a load-fail event that carries the
 * milliseconds since the request began. The subscription is registered through addDispose.
 */
package com.bd.ad.v.game.center.ad.douyin_game

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.bd.ad.core.log.AdLogger
import com.bd.ad.game.center.ad.AdEventReporter
import com.bd.ad.v.game.center.ad.douyin_game.model.DYDetailModel
import com.bd.ad.v.game.center.api.GameApi
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.gamedetail.model.GameDetailBean
import io.reactivex.disposables.Disposable

class DouYinGameViewModel : BaseViewModel() {

    val gameDetailLiveData = MutableLiveData<GameDetailBean>()
    val typeLiveData = MutableLiveData<Pair<Int, String>>()

    fun requestGameAd(gamePkg: String, type: String) {
        // Monotonic start time, used for the duration reported in both the fill event and the fail
        // event.
        val startTime = SystemClock.elapsedRealtime()
        // Maps the Activity's source constants to an ad type label, and any other type is reported
        // as error.
        val adType = if (type == DouYinGameActivity.douyinSourceName) {
            "摸摸鱼_抖音"
        } else if (type == DouYinGameActivity.gameSourceName) {
            "摸摸鱼_游戏"
        } else {
            "error"
        }
        AdEventReporter.sendAdEvent("msdk_ad_request", gamePkg, 0, adType, "", "", false, "", 0)

        // These are safe calls: if getIaaGameDetail returns null, nothing is subscribed and
        // neither LiveData gets a value, although the request event has already been sent.
        VHttpUtils.create(GameApi::class.java).getIaaGameDetail(type)
            ?.compose(SchedulerTransforms.observableTransformer())
            ?.doOnSubscribe { disposable: Disposable ->
                addDispose(disposable)
            }
            ?.subscribe(object : BaseObserver<DYDetailModel>() {
                override fun onSuccess(model: DYDetailModel) {
                    // A missing data object is reported as code -100 here instead of going through
                    // onFail.
                    if (model.data == null) {
                        typeLiveData.value = Pair(-100, "data=null")
                        AdLogger.info("game", " data request fail  data=null :  type $type")
                        return
                    } else {
                        AdLogger.info("game", " data request success :  type $type")
                    }
                    val response = model.data
                    // aweme takes priority over game, so when both are present only aweme is
                    // published.
                    if (response!!.aweme != null) {
                        gameDetailLiveData.value = response.aweme
                    } else if (response.game != null) {
                        gameDetailLiveData.value = response.game
                    } else {
                        // This uses the same -100 code as the null-data case, so observers cannot
                        // tell the two cases apart by code alone.
                        typeLiveData.value = Pair(-100, "data=null")
                        AdLogger.error("game", "-100, data=null")
                        return
                    }
                    // Reached only when aweme or game was set.
                    AdEventReporter.sendAdEvent(
                        "msdk_ad_fill",
                        gamePkg,
                        0,
                        adType,
                        "",
                        "",
                        false,
                        "",
                        SystemClock.elapsedRealtime() - startTime
                    )
                }

                override fun onFail(code: Int, msg: String) {
                    AdLogger.error("game", "$code, $msg")
                    // Server and network failures pass the original code through, with the message
                    // given as fail=msg.
                    typeLiveData.value = Pair(code, "fail=$msg")
                    AdEventReporter.reportLoadFail(
                        gamePkg,
                        0,
                        adType,
                        0,
                        "",
                        "",
                        VActivityManager.getTopActivity(),
                        false,
                        code,
                        msg,
                        "",
                        SystemClock.elapsedRealtime() - startTime
                    )
                }
            })
    }


}
