/*
 * Holds the popup content for a loading screen, requested from the API under the key
 * "age_require". A caller sets popupRequestId, observes getNotifications() and calls
 * refreshNotifications(). The first refresh fetches from the API, and later refreshes re-emit the
 * cached value. The inherited loading flag blocks overlapping requests and is cleared in both the
 * success and failure callbacks.
 */
package com.bd.ad.v.game.center.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bd.ad.v.game.center.api.API
import com.bd.ad.v.game.center.api.bean.NotificationBean
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.mvvm.BaseAPIViewModel
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class GameLoadingViewModel constructor(api: API) : BaseAPIViewModel(api) {

    /**
     * The id stays -1 until setPopupRequestId is called, and it is sent unchanged, so it has to be
     * set before the first refresh.
     */
    private var popupRequestId = -1L

    private val notificationLiveData = MutableLiveData<NotificationBean>()

    fun setPopupRequestId(popupRequestId: Long) {
        this.popupRequestId = popupRequestId
    }

    fun getNotifications(): LiveData<NotificationBean> {
        return notificationLiveData
    }

    fun refreshNotifications() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30698).isSupported) {
            return
        }
        // A null value means no response with data has arrived yet, so a request is made.
        if (notificationLiveData.value == null) {
            requestPopupContent()
        } else {
            // Assigning the same value again makes LiveData notify active observers, so the popup
            // can be shown again without another request.
            notificationLiveData.value = notificationLiveData.value
        }
    }

    private fun requestPopupContent() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 30699).isSupported) {
            return
        }

        // A refresh during an in-flight request is dropped; that request's result still reaches
        // observers.
        if (isLoading.value == true) {
            return
        }
        // The flag is set before the call and reset in both callbacks. If neither callback runs,
        // later refreshes stay blocked.
        setLoading(true)
        api.getPopupContent("age_require", popupRequestId)
            .compose(SchedulerTransforms.observableTransformer())
            .subscribe(object : BaseObserver<WrapperResponseModel<NotificationBean>>() {
                override fun onSuccess(t: WrapperResponseModel<NotificationBean>) {
                    if (PatchProxy.proxy(arrayOf(t), this, null, false, 30697).isSupported) {
                        return
                    }
                    setLoading(false)
                    // setValue must run on the main thread, so this callback relies on being
                    // delivered there; null data leaves the next refresh to fetch again.
                    notificationLiveData.value = t.data
                }

                // Nothing is cached on failure, so the next refresh retries the request.
                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(arrayOf(code, msg), this, null, false, 30696).isSupported) {
                        return
                    }
                    setLoading(false)
                }
            })
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
