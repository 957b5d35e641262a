/*
 * Drives one real-name verification at a time. certify sends the request with the current user's
 * id and token, the app and device ids, and the package name; onResult or onError publish the
 * outcome. loading blocks a second request while one is pending. resultState, failCode and
 * failMessage are set before certifyFinished fires, so observers can read them.
 */
package com.bd.ad.v.game.center.addiction.viewmodel

import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.AppContext
import com.bd.ad.v.game.center.addiction.model.CertifyResultBean
import com.bd.ad.v.game.center.api.RealNameCertifyAPI
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.mvvm.BaseViewModel
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder
import com.bd.ad.v.game.center.common.util.VCommonParams

/**
 * Sends the name and id number for real-name verification and publishes the answer. errorCode
 * carries the failure code for CertifyErrorObserver; certifyFinished fires after every attempt.
 */
class RealNameCertifyViewModel : BaseViewModel() {

    val errorCode = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    val certifyResult = MutableLiveData<CertifyResultBean?>()
    val certifyFinished = MutableLiveData<Boolean>()

    /** "success" or "fail" for the last attempt, with the failure's code and message. */
    var resultState: String = ""
        private set
    var failCode: String? = null
        private set
    var failMessage: String? = null
        private set

    fun certify(name: String, idNumber: String) {
        // A second call while a request is pending is dropped; loading turns false again in both
        // result paths.
        if (loading.value == true) return
        // With no logged-in user, empty strings are sent for the user id and token.
        val user = AppContext.getInstance().getCurUser()
        loading.value = true
        VHttpUtils.create(RealNameCertifyAPI::class.java)
            .realNameCertify(
                VHttpUtils.BASE_URL + "identify/validate",
                user?.userId?.toString() ?: "",
                user?.token ?: "",
                VCommonParams.getStringAppId(),
                idNumber,
                name,
                GlobalApplicationHolder.get().packageName,
                VCommonParams.getDeviceId()
            )
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe({ bean -> onResult(bean) }, { e -> onError(e) })
    }

    private fun onResult(bean: CertifyResultBean?) {
        loading.value = false
        certifyResult.value = bean
        val data = bean?.data
        // Success needs data to be present with an errorCode of 0. CertifyResultData starts
        // errorCode at -1, so an absent code counts as failure.
        if (data != null && data.errorCode == 0) {
            resultState = "success"
            failCode = null
            failMessage = null
        } else {
            resultState = "fail"
            // The code from data wins. The envelope's code is used only when data is null, for
            // example data null and code 1001 gives "1001". It stays null when the bean is null
            // too.
            failCode = (data?.errorCode ?: bean?.code)?.toString()
            failMessage = data?.errorMsg ?: bean?.message
            errorCode.value = failCode
        }
        certifyFinished.value = true
    }

    /**
     * Network or parse errors publish a null result and a null errorCode, and keep the throwable's
     * message as failMessage.
     */
    private fun onError(e: Throwable) {
        loading.value = false
        certifyResult.value = null
        resultState = "fail"
        failCode = null
        failMessage = e.message
        errorCode.value = null
        certifyFinished.value = true
    }
}
