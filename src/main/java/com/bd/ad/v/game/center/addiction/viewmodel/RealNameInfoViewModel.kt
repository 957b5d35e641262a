/*
 * Exposes the stored real-name record as read-only LiveData and fills it from the identify info
 * request. Success posts the model's data, which may itself be null, and failure posts null, so
 * observers cannot tell an empty answer from a failed one.
 */
package com.bd.ad.v.game.center.addiction.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.addiction.model.RealNameInfo
import com.bd.ad.v.game.center.api.RealNameCertifyAPI
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.mvvm.BaseViewModel

/** Loads the current user's stored real-name record. A failed load posts null. */
class RealNameInfoViewModel : BaseViewModel() {

    private val realNameInfo = MutableLiveData<RealNameInfo?>()

    fun getRealNameInfo(): LiveData<RealNameInfo?> = realNameInfo

    /** [showLoading] also drives the loading state while the request runs. */
    fun loadRealNameInfo(showLoading: Boolean) {
        // Loading is turned on only when asked and turned off in both outcomes under the same
        // flag, so silent refreshes leave the loading state alone.
        if (showLoading) setLoading(true)
        VHttpUtils.create(RealNameCertifyAPI::class.java)
            .getIdentifyInfo()
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<RealNameInfo>>() {
                override fun onSuccess(model: WrapperResponseModel<RealNameInfo>?) {
                    if (showLoading) setLoading(false)
                    realNameInfo.value = model?.data
                }

                override fun onFail(code: Int, msg: String?) {
                    if (showLoading) setLoading(false)
                    realNameInfo.value = null
                }
            })
    }
}
