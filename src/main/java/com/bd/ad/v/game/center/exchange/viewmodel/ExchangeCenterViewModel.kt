/*
 * Holds the exchange center's coin balance and reward list. loadData fetches them through
 * ExchangeAPI and publishes either the data or an error flag, with BaseViewModel's loading flag
 * set for the whole request. onExchangeSuccess changes the cached data locally, with no request:
 * it takes the spent coins off the balance and lowers the bought reward's stock, then publishes a
 * new copy so observers redraw.
 */
package com.bd.ad.v.game.center.exchange.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.ExchangeAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.mvvm.BaseViewModel
import com.bd.ad.v.game.center.exchange.model.ExchangeAwardInfo
import com.bd.ad.v.game.center.exchange.model.GameBenefit

/** Loads the coin balance and the rewards of the exchange center. */
class ExchangeCenterViewModel : BaseViewModel() {

    private val errorState = MutableLiveData<Boolean>()
    private val awardInfo = MutableLiveData<ExchangeAwardInfo?>()

    fun getErrorState(): MutableLiveData<Boolean> = errorState

    fun getAwardInfo(): MutableLiveData<ExchangeAwardInfo?> = awardInfo

    /**
     * A success with no data still publishes null and clears the error flag.
     */
    fun loadData() {
        setLoading(true)
        VHttpUtils.create(ExchangeAPI::class.java).getExchangeAwardInfo()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<ExchangeAwardInfo>>() {
                override fun onSuccess(model: WrapperResponseModel<ExchangeAwardInfo>?) {
                    errorState.value = false
                    awardInfo.value = model?.data
                    setLoading(false)
                }

                override fun onFail(code: Int, msg: String?) {
                    errorState.value = true
                    setLoading(false)
                }
            })
    }

    /** Applies an exchange made elsewhere: the coins are spent and the reward's stock goes down. */
    fun onExchangeSuccess(benefit: Any?, num: Int) {
        // Does nothing when the argument is not a GameBenefit or when no data has loaded yet.
        val bought = benefit as? GameBenefit ?: return
        val info = awardInfo.value ?: return
        // Matches by id; rewards without a stock object are left as they are, and a null list
        // stays null.
        val list = info.gameBenefitList?.map {
            if (it.id == bought.id && it.stock != null) {
                // Clamped at 0: available 3 with num 2 gives 1, and with num 5 gives 0.
                it.copy(stock = it.stock.copy(available = maxOf(0, it.stock.available - num)))
            } else it
        }
        // The product is taken in Long so a large count can't overflow Int; for example coin 500,
        // price 120 and num 3 leave 140, and a larger cost leaves 0.
        awardInfo.value = info.copy(coin = maxOf(0L, info.coin - bought.price.toLong() * num), gameBenefitList = list)
    }
}
