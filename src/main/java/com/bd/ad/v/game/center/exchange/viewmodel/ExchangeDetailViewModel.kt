/*
 * Loads one reward through ExchangeAPI.getSkuInfo and exposes it with loading, failed and empty
 * flags, all as read-only LiveData over private mutable holders. Each loadBenefit call sets
 * loading and clears failed before the request. Success publishes the reward, and a missing one
 * sets empty; failure sets failed. Either outcome ends loading.
 */
package com.bd.ad.v.game.center.exchange.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.exchange.model.GameBenefit

/** Loads one reward of the exchange center by its id, with loading, failed and empty states. */
class ExchangeDetailViewModel : ViewModel() {

    private val benefit = MutableLiveData<GameBenefit?>()
    private val loading = MutableLiveData<Boolean>()
    private val failed = MutableLiveData<Boolean>()
    private val empty = MutableLiveData<Boolean>()

    fun benefitData(): LiveData<GameBenefit?> = benefit
    fun loadingData(): LiveData<Boolean> = loading
    fun failedData(): LiveData<Boolean> = failed
    fun emptyData(): LiveData<Boolean> = empty

    fun loadBenefit(id: Int) {
        // Only failed is reset here; empty keeps the last value until the next success.
        loading.value = true
        failed.value = false
        VHttpUtils.create(ExchangeAPI::class.java).getSkuInfo(id)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<GameBenefit>>() {
                override fun onSuccess(model: WrapperResponseModel<GameBenefit>?) {
                    val data = model?.data
                    benefit.value = data
                    // A success with no data publishes a null reward and sets empty.
                    empty.value = data == null
                    loading.value = false
                }

                override fun onFail(code: Int, msg: String?) {
                    // A failure leaves the reward and empty flag from any earlier load in place.
                    failed.value = true
                    loading.value = false
                }
            })
    }
}
