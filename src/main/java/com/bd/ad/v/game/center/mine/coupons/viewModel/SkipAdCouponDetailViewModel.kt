package com.bd.ad.v.game.center.mine.coupons.viewModel

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bd.ad.v.game.center.base.router.Router
import com.bd.ad.v.game.center.func.login.model.User
import com.bd.ad.v.game.center.mine.bean.SkipAdCouponBean

/** The skip-ad coupon page: loads the coupon rules and holds the user whose coupon count is shown. */
class SkipAdCouponDetailViewModel(api: API) : BaseAPIViewModel(api) {

    val skipAdCoupon = MutableLiveData<SkipAdCouponBean?>()
    val user = MutableLiveData<User?>()

    /** Which part of the page shows; set by the page once it knows the user state. */
    val contentState = MutableLiveData<Int>()

    fun setContentState(state: Int) {
        contentState.value = state
    }

    fun requestData() {
        api.getAdCoupon()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<SkipAdCouponBean>>() {
                override fun onSuccess(model: WrapperResponseModel<SkipAdCouponBean>?) {
                    setNetError(false)
                    skipAdCoupon.value = model?.data
                }

                override fun onFail(code: Int, msg: String?) {
                    setNetError(true)
                }
            })
    }

    fun onBackClick(activity: AppCompatActivity?) {
        activity?.finish()
    }

    /** The title bar action opens the exchange center, where coupons are exchanged. */
    fun onActionClick(activity: AppCompatActivity?) {
        activity ?: return
        Router.open(activity, "//exchange/center")
    }
}
