/*
 * Sends a profile edit to the server and reports the result through LiveData. An optional nickname
 * goes as a form field and an optional avatar file as a multipart part, both through
 * api.updateUserInfo. The isLoading flag is set true before the request and cleared in both
 * callbacks, so it blocks a second submission while one is in flight. Each outcome also sends a
 * "profile_edit_result" tracking event tagged with from.
 */
package com.bd.ad.v.game.center.user.edit

import androidx.lifecycle.MutableLiveData

import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.base.event.EventTracker
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class EditUserInfoViewModel(api: API) : BaseAPIViewModel(api) {
    val success = MutableLiveData<Boolean>()
    val errorMsg = MutableLiveData<String>()

    /**
     * Read only when a callback runs, so it must be set before updateUserInfo is called to be
     * included in the tracking event.
     */
    var from: String? = null

    fun updateUserInfo(avatarPath: String?, nickname: String?) {

        // Returns at once while a request is in flight, so a double tap sends only one request.
        if (isLoading().value == true) {
            return
        }

        isLoading().value = true

        val params = HashMap<String, RequestBody>()
        // A null nickname or avatarPath leaves that field out of the request entirely.
        if (nickname != null) {
            params["nickname"] = RequestBody.create(MultipartBody.FORM, nickname)
        }
        val avatarPart = avatarPath?.run {
            val file = File(this)
            val body: RequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
            MultipartBody.Part.createFormData("avatar", file.name, body)
        }

        api.updateUserInfo(params, avatarPart)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<Any>>() {
                override fun onFail(code: Int, message: String?) {
                    isLoading().value = false
                    success.value = false
                    // Only code 8 passes the server's message on to the view; every other failure
                    // code shows a fixed text instead.
                    if (code == 8) {
                        errorMsg.value = message
                    } else {
                        errorMsg.value = "提交失败"
                    }
                    EventTracker.obtain()
                        .event("profile_edit_result")
                        .param("result", "fail")
                        .param("fail_msg", message)
                        .param("from", from)
                        .build()
                        .send()
                }

                override fun onSuccess(t: WrapperResponseModel<Any>) {
                    VLog.d("EditUserInfoViewModel", "onSuccess -> ${t.data}")
                    isLoading().value = false
                    success.value = true
                    // Clears any earlier error so a view observing errorMsg does not keep showing
                    // it after a later success.
                    errorMsg.value = null
                    EventTracker.obtain()
                        .event("profile_edit_result")
                        .param("result", "success")
                        .param("from", from)
                        .build()
                        .send()
                }
            })


    }

}
