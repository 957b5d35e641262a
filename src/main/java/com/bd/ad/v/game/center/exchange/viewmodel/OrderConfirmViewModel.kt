/*
 * Drives an order confirmation screen: it sends a benefit exchange order through ExchangeAPI,
 * either plain or tied to a mission, and publishes the outcome through LiveData that the screen
 * observes. Both submit methods share the submitting flag as a guard, so a call made while a
 * request is in flight is dropped. The flag is cleared only in reportSuccess or reportFailure,
 * which the request callbacks reach. reportSuccess also posts two EventBus events, notifies
 * ExchangeManager and sends a tracking event. reportFailure stores the server message and sends
 * the matching failure event, while loadSkuInfo separately fetches a benefit into benefitLiveData.
 */
package com.bd.ad.v.game.center.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.api.event.ExchangeAwardEvent
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.area.model.AreaInfo
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.event.exchange.ExchangeSuccessEvent
import com.bd.ad.v.game.center.exchange.ExchangeManager
import com.bd.ad.v.game.center.exchange.report.RewardEventReporter
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.greenrobot.eventbus.EventBus

/**
 * Every method here, including the callbacks, first calls PatchProxy.proxy with its own arguments
 * and a fixed number; when the result isSupported, the method returns before doing any of its own
 * work.
 */
class OrderConfirmViewModel(api: API) : BaseAPIViewModel(api) {

    /**
     * True from the moment a submit starts until its callback ends it; it is null before the first
     * submit, and the guard treats null the same as false.
     */
    private val submitting = MutableLiveData<Boolean>()
    /**
     * Holds the order from the last successful submit and is reset to null on failure, so
     * observers can tell the two outcomes apart together with errorMessage.
     */
    private val orderResult = MutableLiveData<ExchangeOrder>()
    /**
     * Set to the server message on failure and cleared to null on success.
     */
    private val errorMessage = MutableLiveData<String>()
    private var benefit: GameBenefit? = null
    /**
     * Written only by loadSkuInfo, and only when the response carries data.
     */
    private var benefitLiveData = MutableLiveData<GameBenefit>()

    fun getSubmitting() = submitting

    fun getOrderResult() = orderResult

    fun getErrorMessage() = errorMessage

    fun setBenefit(gameBenefit: GameBenefit?) {
        this.benefit = gameBenefit
    }

    fun getBenefitLiveData() = benefitLiveData

    /**
     * 提交兑换http请求
     *
     * @param gameBenefit 权益内容
     */
    fun submitExchange(
        gameBenefit: GameBenefit,
        count: Int,
        name: String?,
        address: String?,
        contactNumber: String?,
        areaInfo: AreaInfo?,
        detailAddress: String?,
        source: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    gameBenefit,
                    count,
                    name,
                    address,
                    contactNumber,
                    areaInfo,
                    detailAddress,
                    source
                ), this, changeQuickRedirect, false, 18723
            ).isSupported
        ) {
            return
        }
        // Only a value of exactly true blocks; null or false lets the request through. The value
        // is set directly rather than posted, so LiveData requires these calls on the main thread.
        if (submitting.value == true) {
            return
        }
        submitting.value = true
        // The full address joins the area's formatText() with the detail text only when both are
        // present, e.g. area text "X" and detail "Room 3" give "XRoom 3". Otherwise it is empty,
        // while the separate province, city, district and township fields still pass through as
        // given, possibly null.
        val fullAddress = if (areaInfo != null && detailAddress != null) {
            "${areaInfo.formatText()}$detailAddress"
        } else ""
        // The shared scheduler transform is applied before subscribing; the callbacks then update
        // state only through reportSuccess or reportFailure.
        VHttpUtils.create(ExchangeAPI::class.java)
            .submitOrder(gameBenefit.id, count, name, address, contactNumber, fullAddress,
                areaInfo?.province, areaInfo?.city, areaInfo?.district,
                areaInfo?.townShip, detailAddress
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<ExchangeOrder>>() {
                override fun onSuccess(t: WrapperResponseModel<ExchangeOrder>) {
                    if (PatchProxy.proxy(
                            arrayOf(t),
                            this,
                            changeQuickRedirect,
                            false,
                            18714
                        ).isSupported
                    ) {
                        return
                    }
                    VLog.d(TAG, "onSuccess -> ${t.data}")
                    reportSuccess(t, gameBenefit, count, "", source)
                }

                // Every failure reported by BaseObserver ends here, and reportFailure clears the
                // submitting flag so a later submit is accepted again.
                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(code, msg),
                            this,
                            changeQuickRedirect,
                            false,
                            18713
                        ).isSupported
                    ) {
                        return
                    }
                    VLog.d(TAG, "onFail -> code = $code, msg = $msg")
                    reportFailure(msg, gameBenefit, count, code, "", source)
                }
            })
    }

    /**
     * 提交任务兑换http请求
     *
     * @param missionId 任务id
     * @param gameBenefit 权益内容
     */
    fun submitMissionExchange(
        missionId: String,
        gameBenefit: GameBenefit,
        count: Int,
        name: String?,
        address: String?,
        contactNumber: String?,
        areaInfo: AreaInfo?,
        detailAddress: String?,
        source: String?,
        deliveryType: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(
                    missionId,
                    gameBenefit,
                    count,
                    name,
                    address,
                    contactNumber,
                    areaInfo,
                    detailAddress,
                    source,
                    deliveryType
                ), this, changeQuickRedirect, false, 18722
            ).isSupported
        ) {
            return
        }
        if (submitting.value == true) {
            return
        }
        submitting.value = true
        // Same address rule as submitExchange.
        val fullAddress = if (areaInfo != null && detailAddress != null) {
            "${areaInfo.formatText()}$detailAddress"
        } else ""
        // This submitOrder overload takes the mission id first, and every nullable text, including
        // each area part, is sent as an empty string instead of null.
        VHttpUtils.create(ExchangeAPI::class.java)
            .submitOrder(missionId, gameBenefit.id, count, name ?: "", address ?: "", contactNumber ?: "", fullAddress,
                areaInfo?.province ?: "", areaInfo?.city ?: "", areaInfo?.district ?: "",
                areaInfo?.townShip ?: "", detailAddress ?: ""
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<ExchangeOrder>>() {
                override fun onSuccess(t: WrapperResponseModel<ExchangeOrder>) {
                    if (PatchProxy.proxy(
                            arrayOf(t),
                            this,
                            changeQuickRedirect,
                            false,
                            18716
                        ).isSupported
                    ) {
                        return
                    }
                    VLog.d(TAG, "onSuccess -> ${t.data}")
                    reportSuccess(t, gameBenefit, count, source, deliveryType)
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(code, msg),
                            this,
                            changeQuickRedirect,
                            false,
                            18715
                        ).isSupported
                    ) {
                        return
                    }
                    VLog.d(TAG, "onFail -> code = $code, msg = $msg")
                    reportFailure(msg, gameBenefit, count, code, source, deliveryType)
                }
            })
    }

    private fun reportFailure(
        msg: String?,
        gameBenefit: GameBenefit,
        count: Int,
        code: Int,
        source: String?,
        deliveryType: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(msg, gameBenefit, count, code, source, deliveryType),
                this,
                changeQuickRedirect,
                false,
                18725
            ).isSupported
        ) {
            return
        }
        submitting.value = false
        // The order is cleared before the message is set, so an observer of orderResult sees null
        // for the failed attempt.
        orderResult.value = null
        errorMessage.value = msg

        // coin is the unit price times count, e.g. price 50 and count 3 give "150".
        EventTracker.obtain()
            .eventName("reward_exchange_result")
            .put("reward_id", gameBenefit.id.toString())
            .put("reward_name", gameBenefit.name)
            .put("coin", (gameBenefit.price * count).toString())
            .put("fail_code", code.toString())
            .put("fail_msg", msg)
            .put("result", "fail")
            .apply {
                // Server code 1002 is tagged as inventory_shortage; any other code carries only
                // fail_code and fail_msg.
                if (code == 1002) {
                    put("type", "inventory_shortage")
                }
            }
            .apply {
                val gameName = gameBenefit.gameName
                // A benefit without a game name gets the source through
                // RewardEventReporter.appendSource; one with a name gets game_id and game_name
                // instead, and no source.
                if (gameName.isNullOrEmpty()) {
                    with(RewardEventReporter) { this@apply.appendSource(source) }
                } else {
                    put("game_id", gameBenefit.gameId.toString())
                    put("game_name", gameBenefit.gameName)
                }
            }
            .from(deliveryType)
            .build()
            .send()

    }

    private fun reportSuccess(
        t: WrapperResponseModel<ExchangeOrder>,
        gameBenefit: GameBenefit,
        count: Int,
        source: String?,
        deliveryType: String?
    ) {
        if (PatchProxy.proxy(
                arrayOf(t, gameBenefit, count, source, deliveryType),
                this,
                changeQuickRedirect,
                false,
                18726
            ).isSupported
        ) {
            return
        }
        // LiveData is updated before the EventBus posts, the ExchangeManager call and the tracking
        // event.
        submitting.value = false
        orderResult.value = t.data
        errorMessage.value = null
        // 发送兑换成功通知
        EventBus.getDefault().post(ExchangeAwardEvent(gameBenefit, count))
        // Both events carry the same benefit and count.
        EventBus.getDefault().post(ExchangeSuccessEvent(true, gameBenefit, count))

        // ExchangeManager is told about the success with the application instance, not a screen
        // context.
        ExchangeManager.onExchangeSuccess(VApplication.getInstance())

        EventTracker.obtain()
            .eventName("reward_exchange_result")
            .put("reward_id", gameBenefit.id.toString())
            .put("reward_name", gameBenefit.name)
            .put("coin", (gameBenefit.price * count).toString())
            .put("order_id", t.data?.orderNo)
            .put("result", "success")
            .from(deliveryType)
            .apply {
                val gameName = gameBenefit.gameName
                if (gameName.isNullOrEmpty()) {
                    // Same rule as the failure event: source only when the game name is null or
                    // empty.
                    with(RewardEventReporter) { this@apply.appendSource(source) }
                } else {
                    put("game_id", gameBenefit.gameId.toString())
                    put("game_name", gameBenefit.gameName)
                }
            }
            .build()
            .send()

    }

    fun loadSkuInfo(id: String) {
        if (PatchProxy.proxy(
                arrayOf(id),
                this,
                changeQuickRedirect,
                false,
                18717
            ).isSupported
        ) {
            return
        }
        // A non-numeric id, e.g. "abc", becomes 0 through toIntOrNull before the request is sent.
        VHttpUtils.create(ExchangeAPI::class.java)
            .getSkuInfo(id.toIntOrNull() ?: 0)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<GameBenefit>>() {
                override fun onSuccess(t: WrapperResponseModel<GameBenefit>) {
                    if (PatchProxy.proxy(
                            arrayOf(t),
                            this,
                            changeQuickRedirect,
                            false,
                            18712
                        ).isSupported
                    ) {
                        return
                    }
                    VLog.d(TAG, "onSuccess -> ${t.data}")
                    // A response with null data leaves benefitLiveData unchanged.
                    t.data?.let {
                        benefitLiveData.value = it
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(
                            arrayOf(code, msg),
                            this,
                            changeQuickRedirect,
                            false,
                            18711
                        ).isSupported
                    ) {
                        return
                    }
                    // A failure is shown only as a toast; no LiveData changes, so observers of
                    // benefitLiveData keep any earlier value.
                    ToastUtils2.show(msg)
                }
            })
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        private const val TAG = "OrderConfirmViewModel"

    }

}
