/*
 * Shows a confirmation page for binding an account to a game. The caller must first put that game,
 * and optional bind data, into the companion's static fields, because opening the page passes
 * nothing else. initData closes the page with a toast when no game was set; otherwise it hands the
 * game to the data binding. The choose-account click sends the bind request and shows a loading
 * dialog, which BindResponseCallback dismisses on failure or success. On success the callback
 * opens the home page and finishes the top and previous activities tracked by VActivityManager.
 */
package com.bd.ad.v.game.center.assist.act

import android.app.Activity
import android.content.Intent
import android.view.View
import com.bd.ad.v.game.center.R
import com.bd.ad.v.game.center.assist.model.CTGameLogoBean
import com.bd.ad.v.game.center.base.http.BaseObserver
import com.bd.ad.v.game.center.base.http.WrapperResponseModel
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.center.utils.LoadingDialogFragment
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.databinding.ActivityCpToolBindConfirmBinding

class CTBindConfirmActivity : BaseActivity<ActivityCpToolBindConfirmBinding>() {

    override val binding: ActivityCpToolBindConfirmBinding by lazy {
        ActivityCpToolBindConfirmBinding.inflate(layoutInflater)
    }

    override fun getLightMode(): LightMode {
        return LightMode.DARK
    }

    override fun getColorResId(): Int {
        return R.color.cp_tool_status_bar_color
    }

    override fun initView() {
        // Applies pending binding expressions now instead of waiting for the next frame.
        binding.executePendingBindings()
        binding.cancelBtn.setOnClickListener(BindCancelListener(this))
        binding.chooseAccountTv.clickDelay {
            bindAccount()
        }
    }

    // Sends the bind request; the loading dialog is hidden again by the callback
    private fun bindAccount() {
        // With no game the click does nothing, so no loading dialog is shown that would then need
        // dismissing.
        val game = gameLogoBean ?: return
        LoadingDialogFragment.show(supportFragmentManager)
        ApplicationApi.bindAccount(game, bindData).enqueue(
            BindResponseCallback(this)
        )
    }

    override fun initData() {
        val game = gameLogoBean
        if (game == null) {
            ToastUtils2.show("游戏不存在")
            finish()
            return
        }
        binding.gameBean = game
    }

    /**
     * These fields are static and shared by every instance. They must be set before
     * openBindConfirm, since initData and bindAccount read them rather than intent extras.
     */
    companion object BindConfirmNavigator {
        // Data handed over by the caller before this page is opened
        var gameLogoBean: CTGameLogoBean? = null
        var bindData: String? = null

        fun openBindConfirm(activity: Activity) {
            activity.startActivity(Intent(activity, CTBindConfirmActivity::class.java))
        }
    }

    class BindCancelListener(private val activity: CTBindConfirmActivity) : View.OnClickListener {
        override fun onClick(view: View) {
            activity.finish()
        }
    }

    class BindResponseCallback(private val activity: CTBindConfirmActivity) :
        BaseObserver<WrapperResponseModel<CTGameLogoBean>>() {
        override fun onSuccess(t: WrapperResponseModel<CTGameLogoBean>) {
            handleBindSuccess(t)
        }

        override fun onFail(code: Int, msg: String?) {
            LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            ToastUtils2.show("绑定失败： " + msg)
        }

        /**
         * The response body is not read. The loading dialog is removed before any activity is
         * finished.
         */
        fun handleBindSuccess(t: WrapperResponseModel<CTGameLogoBean>) {
            LoadingDialogFragment.dismiss(activity.supportFragmentManager)
            CTHomeActivity.openHome(activity)
            // Both references are captured before either finish call, so neither lookup is made
            // after a page has already been finished.
            val previousActivity: Activity? = VActivityManager.getPreviousActivity()
            val topActivity: Activity? = VActivityManager.getTopActivity()
            topActivity?.finish()
            previousActivity?.finish()
            ToastUtils2.show("帐号绑定成功")
        }
    }
}
