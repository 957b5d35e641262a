/*
 * Holds the reward chosen for exchange and submits the order for it. exchangeCoupon loads the
 * benefit into mGameBenefit, and exchangeReward must come after it, since it returns silently
 * while that LiveData is empty. A successful order adds num to the current user's adCoupon, posts
 * an ExchangeAwardEvent, broadcasts the ticket update and sets couponLiveData to 2. A failure
 * shows a toast and sets it to 3. Both outcomes send a reward_exchange_result tracking event
 * tagged with the caller's source.
 */
package com.bd.ad.game.center.ad

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.AppServiceFacade
import com.bd.ad.v.game.center.exchange.model.ExchangeOrder
import com.bd.ad.v.game.center.exchange.model.GameBenefit
import com.bd.ad.v.game.center.api.callback.BenefitCallback
import com.bd.ad.v.game.center.api.callback.ExchangeCallback
import com.bd.ad.v.game.center.api.event.ExchangeAwardEvent
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.common.base.BaseViewModel
import com.bd.ad.v.game.center.func.login.UserInfoUtil
import org.greenrobot.eventbus.EventBus

class ExchangeAdCouponViewModel : BaseViewModel() {

    val mGameBenefit: MutableLiveData<GameBenefit> = MutableLiveData()

    // Exchange state: 0 idle, 1 exchanging, 2 success, 3 fail
    val couponLiveData = MutableLiveData(0)

    /**
     * Only fetches the benefit's info; a failure sets mGameBenefit to null, so a later
     * exchangeReward returns at once.
     */
    fun exchangeCoupon(benefitId: Int) {
        AppServiceFacade.getSkuInfo(benefitId, object : BenefitCallback {
            override fun onSuccess(gameBenefit: GameBenefit?) {
                mGameBenefit.value = gameBenefit
            }

            override fun onFail(code: Int, msg: String?) {
                mGameBenefit.value = null
                ToastUtils2.showError(code, msg)
            }
        })
    }

    fun exchangeReward(num: Int, from: String) {
        val benefit = mGameBenefit.value ?: return
        // State 1 blocks a second submit while one is in flight; states 2 and 3 allow another
        // attempt.
        if (couponLiveData.value == 1) return
        couponLiveData.value = 1
        AppServiceFacade.submitOrder(benefit.id, num, object : ExchangeCallback {
            override fun onSuccess(order: ExchangeOrder?) {
                val curUser = UserInfoUtil.getCurUser()
                // adCoupon is stored as a string, for example a stored "5" plus num 2 saves "7".
                // With no current user, curCoupon is 0 and the assignment on the next line is
                // skipped.
                val curCoupon = curUser?.adCoupon?.toInt() ?: 0
                curUser?.adCoupon = (curCoupon + num).toString()
                UserInfoUtil.setCurUser(curUser)
                EventBus.getDefault().post(ExchangeAwardEvent(mGameBenefit.value, num))
                AppServiceFacade.sendUpdateSkipAdTicketBroadcast(GlobalApplicationHolder.get())
                couponLiveData.value = 2
                val builder = EventTracker.newBuilder().event("reward_exchange_result")
                    .put("reward_id", benefit.id.toString())
                    .put("reward_name", benefit.name)
                    .put("coin", (benefit.price * num).toString())
                    .put("num", num)
                    .put("order_id", order?.orderNo)
                    .put("result", "success")
                    .page("ad")
                builder.setSource(from)
                builder.build()
                    .send()

            }

            override fun onFail(code: Int, msg: String?) {
                ToastUtils2.showError(code, msg)
                couponLiveData.value = 3
                // The failure event carries the server's code and message in place of the order
                // number.
                val builder = EventTracker.newBuilder().event("reward_exchange_result")
                    .put("reward_id", benefit.id.toString())
                    .put("reward_name", benefit.name)
                    .put("coin", (benefit.price * num).toString())
                    .put("num", num)
                    .put("fail_code", code.toString())
                    .put("fail_msg", msg)
                    .put("result", "fail")
                    .apply {
                        // 1002: not enough stock left for this reward
                        if (code == 1002) {
                            put("type", "inventory_shortage")
                        }
                    }
                builder.setSource(from)
                builder.page("ad")
                    .build()
                    .send()
            }

        })
    }
}
