/*
 * Loads one exchange order through ExchangeAPI.getOrderInfo by its order number. Each call raises
 * the loading flag and clears the error flag first. Success publishes the order, and failure sets
 * the error flag. Either outcome lowers loading.
 */
package com.bd.ad.v.game.center.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder

/** Loads an exchange order by its order number. */
class ExchangeResultViewModel : ViewModel() {

    val orderLiveData = MutableLiveData<ExchangeOrder?>()
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Boolean>()

    fun loadOrder(orderNo: String) {
        loadingLiveData.value = true
        // Cleared so a retry after a failure starts without the error state.
        errorLiveData.value = false
        VHttpUtils.create(ExchangeAPI::class.java).getOrderInfo(orderNo)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<ExchangeOrder>>() {
                override fun onSuccess(model: WrapperResponseModel<ExchangeOrder>?) {
                    // A success with no data publishes null while the error flag stays false.
                    orderLiveData.value = model?.data
                    loadingLiveData.value = false
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failure keeps any order published by an earlier call.
                    errorLiveData.value = true
                    loadingLiveData.value = false
                }
            })
    }
}
