/*
 * View model that tells the server notifications are enabled when the system reports that this app
 * may post them. It also offers a check for whether the caller is on the main thread.
 */
package com.bd.ad.v.game.center;

import android.os.Looper;

import androidx.core.app.NotificationManagerCompat;

import com.bd.ad.v.game.center.base.mvvm.BaseViewModel;
import com.bd.ad.v.game.center.network.ApiClient;
import com.bd.ad.v.game.center.network.ResponseCallback;
import com.bd.ad.v.game.center.network.RxSchedulers;
import com.bd.ad.v.game.center.base.http.BaseResponseModel;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class MainViewModel extends BaseViewModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 系统通知开启时上报开启通知
     */
    public void updateNotifyEnabled() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 1907).isSupported) {
            return;
        }
        // Only the enabled case sends a request. When notifications are off, nothing is sent from
        // here.
        if (NotificationManagerCompat.from(VApplication.getContext()).areNotificationsEnabled()) {
            // The request is fire-and-forget: the success response is cast to BaseResponseModel
            // and then ignored, and failures are ignored too.
            ApiClient.getApi()
                    .enableNotify(true)
                    .compose(RxSchedulers.applySchedulers())
                    .subscribe(new ResponseCallback() {
                        @Override
                        protected void onSuccess(Object response) {
                            handleResponse((BaseResponseModel) response);
                        }

                        protected void handleResponse(BaseResponseModel response) { }

                        @Override
                        protected void onFail(int code, String message) { }
                    });
        }
    }

    /** Whether the caller runs on the main thread. */
    public boolean isMainThread() {
        // Compares the calling thread's Looper with the main one. A thread with no Looper gets
        // null from myLooper and therefore returns false.
        return Looper.myLooper() == Looper.getMainLooper();
    }
}
