/*
 * Opens the tool's home screen after checking the network and the account with the server.
 * checkAccountLogin reads the login state on the calling thread, then on an IO thread stops with a
 * toast if there is no network, or else calls loadAccountInfo. loadAccountInfo shows a loading
 * dialog only when logged in and sends the account-info request. AccountInfoCallback dismisses
 * that dialog and, depending on the outcome, opens the home screen, opens the navigation screen or
 * shows an error toast.
 */
package com.bd.ad.v.game.center.assist

import android.annotation.SuppressLint
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.CpToolApi
import com.bd.ad.v.game.center.assist.act.CTHomeActivity
import com.bd.ad.v.game.center.assist.act.CTNavigationActivity
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.SchedulerTransforms
import com.bd.ad.v.game.center.base.http.VHttpUtils
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.base.utils.NetworkUtils2
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.func.login.LoginManager
import com.bd.ad.v.game.center.utils.AppUtils

@SuppressLint("CheckResult")
object CpToolEntry {

    @SuppressLint("CheckResult")
    fun checkAccountLogin(activity: BaseActivity) {
        // The login state is read once, before the thread switch, so the same value decides both
        // whether the dialog is shown and whether it is later dismissed.
        val isLogin = LoginManager.getInstance().isAccountLogin
        AppUtils.runOnIoThread({
            if (!NetworkUtils2.isNetworkAvailable(VApplication.getInstance())) {
                ToastUtils2.showToast("当前网络不可用，请检查网络设置")
                return@runOnIoThread
            }
            loadAccountInfo(activity, isLogin)
        })
    }

    @SuppressLint("CheckResult")
    private fun loadAccountInfo(activity: BaseActivity, isLogin: Boolean) {
        VLog.d("CP_TOOL_Entry", "getAccountInfo ==> start")
        if (isLogin) {
            LoadingDialogFragment.show(activity.supportFragmentManager)
        }
        VHttpUtils.create(CpToolApi::class.java).getAccountInfo()
                .compose(SchedulerTransforms.observableTransformer())
                .subscribe(AccountInfoCallback(isLogin, activity))
    }

    /**
     * showLoading must match the flag passed to loadAccountInfo, so that dismiss runs only when
     * show ran.
     */
    class AccountInfoCallback(private val showLoading: Boolean,
                              private val activity: BaseActivity)
        : BaseObserver<WrapperResponseModel<CTGameLogoBean>>() {

        fun handleAccountInfo(result: WrapperResponseModel<CTGameLogoBean>) {
            VLog.d("CP_TOOL_Entry", "getAccountInfo ==> onSuccess")
            if (showLoading) {
                LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            }
            // The home screen opens from whatever activity is on top when the response arrives,
            // not from the one passed in. Nothing opens if there is no top activity.
            VActivityManager.getTopActivity()?.let {
                CTHomeActivity.openHome(it)
            }
        }

        override fun onSuccess(response: WrapperResponseModel<CTGameLogoBean>) {
            handleAccountInfo(response)
        }

        override fun onFail(code: Int, msg: String?) {
            VLog.d("CP_TOOL_Entry", "getAccountInfo ==> onFail:$code,msg:${msg}")
            if (showLoading) {
                LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            }
            // Only code 100005 leads to the navigation screen. Every other failure code shows a
            // toast with the code and the message.
            if (code == 100005) {
                VActivityManager.getTopActivity()?.let {
                    CTNavigationActivity.launch(it)
                }
            } else {
                ToastUtils2.showToast("查询失败[code=${code},msg=${msg}]")
            }
        }
    }

}
