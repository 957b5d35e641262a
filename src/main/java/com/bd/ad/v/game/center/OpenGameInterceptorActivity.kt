/*
 * Turns a package name from the launching intent into a game launch, then closes itself. onCreate
 * first looks the package up in GameModelManager. A local model is opened at once; otherwise
 * fetchGameInfo asks the API for the game, turns the first returned entry into a GameDownloadModel
 * and opens that. Every path ends in finish(): a missing package name, an empty reply, a failed
 * request or a launch. The subscription's Disposable is kept in a field so onDestroy can cancel a
 * request that is still running.
 */
package com.bd.ad.v.game.center

import android.os.Bundle
import android.text.TextUtils
import com.bd.ad.v.game.center.applog.GameLogInfo
import com.bd.ad.v.game.center.base.BaseActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.download.widget.impl.GameTaskManager
import com.bd.ad.v.game.center.downloadcenter.model.GameDownloadModel
import com.bd.ad.v.game.center.home.launcher.bean.GameInfoBean
import com.bd.ad.v.game.center.network.ApiClient
import com.bd.ad.v.game.center.network.ResponseCallback
import com.bd.ad.v.game.center.network.RxSchedulers
import com.bd.ad.v.game.center.base.utils.ToastUtils2
import com.bd.ad.v.game.common.router.IntentExtras
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * 游戏打开拦截器，路由用来拉起游戏
 */
class OpenGameInterceptorActivity : BaseActivity() {

    /**
     * Filled in by doOnSubscribe. onDestroy disposes it so that a late reply is not delivered to a
     * finished activity.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each start trace mark is paired with an end mark on every exit of onCreate, including
        // the patched early return.
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onCreate", true)
        if (PatchProxy.proxy(arrayOf<Any?>(savedInstanceState), this, patchRedirect, false, 1911).isSupported) {
            ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onCreate", false)
            return
        }
        super.onCreate(savedInstanceState)
        // A null or empty pkg_name takes the else branch, which only logs and closes the activity.
        val pkgName = IntentExtras.getString(intent, "pkg_name")
        if (!TextUtils.isEmpty(pkgName)) {
            //查询本地游戏信息
            val localGameInfo = GameModelManager.getInstance().getGameByPackage(pkgName)
            // A local model means no network round trip is needed before launching.
            if (localGameInfo != null) {
                launchDownloadedGame(localGameInfo)
            } else {
                //没有获取到本地游戏信息，查询游戏信息并启动游戏
                fetchGameInfo(pkgName!!)
            }
        } else {
            VLog.d("OpenGameInterceptorActivity", "onCreate: 路由没有带游戏包名")
            finish()
        }
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onCreate", false)
    }

    /**
     * 查询游戏信息
     */
    private fun fetchGameInfo(pkgName: String) {
        if (PatchProxy.proxy(arrayOf<Any>(pkgName), this, patchRedirect, false, 1914).isSupported) {
            return
        }
        // Only pkgName varies; the other arguments are fixed empty, false or zero values.
        ApiClient.getInstance()
            .getGamesInfo(pkgName, "", false, "", 0)
            .compose(RxSchedulers.applySchedulers())
            .doOnSubscribe(object : Consumer<Disposable> {
                // Each anonymous callback has its own redirect field, separate from the
                // companion's.
                var patchRedirect: ChangeQuickRedirect? = null
                override fun accept(disposable: Disposable) {
                    if (PatchProxy.proxy(arrayOf<Any>(disposable), this, patchRedirect, false, 1908).isSupported) {
                        return
                    }
                    // Stored on the activity so that onDestroy can cancel the request.
                    this@OpenGameInterceptorActivity.disposable = disposable
                }
            })
            .subscribe(object : ResponseCallback<GameInfoBean>() {
                var patchRedirect: ChangeQuickRedirect? = null
                override fun onSuccess(bean: GameInfoBean) {
                    if (PatchProxy.proxy(arrayOf<Any>(bean), this, patchRedirect, false, 1910).isSupported) {
                        return
                    }
                    val selectableGamesInfoBean = bean.data
                    val list = selectableGamesInfoBean?.list
                    //获得单个游戏信息
                    val gameSummaryBean = list?.getOrNull(0)
                    if (gameSummaryBean != null) {
                        val gameDownloadModel = gameSummaryBean.toDownloadModel()
                        val gameInfo = gameDownloadModel.gameInfo
                        // Only the fetched model gets its log info filled in here; a local model
                        // is passed on as it is.
                        gameInfo.gameLogInfo = GameLogInfo.newInstance().fillBasicInfo(gameSummaryBean)
                        launchDownloadedGame(gameDownloadModel)
                    } else {
                        VLog.d("OpenGameInterceptorActivity", "onSuccess: 没有获取到游戏信息")
                        finish()
                    }
                }

                override fun onFail(code: Int, msg: String?) {
                    if (PatchProxy.proxy(arrayOf<Any?>(code, msg), this, patchRedirect, false, 1909).isSupported) {
                        return
                    }
                    // The error is shown before closing, so a failed lookup leaves a message
                    // instead of nothing.
                    ToastUtils2.showError(code, msg)
                    finish()
                }
            })
    }

    /**
     * 直接拉起游戏
     */
    private fun launchDownloadedGame(model: GameDownloadModel) {
        if (PatchProxy.proxy(arrayOf<Any>(model), this, patchRedirect, false, 1912).isSupported) {
            return
        }
        // finish() runs first, so the interceptor leaves the back stack. openGame is given
        // VApplication.getInstance() rather than this activity.
        finish()
        GameTaskManager.getInstance().openGame(VApplication.getInstance(), model)
    }

    override fun onDestroy() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 1915).isSupported) {
            return
        }
        super.onDestroy()
        // dispose is called only when the request is still live. The field is then cleared, so no
        // reference to the finished request remains.
        if (disposable != null && !disposable!!.isDisposed) {
            disposable!!.dispose()
        }
        disposable = null
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.bd.ad.v.game.center.OpenGameInterceptorActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }

    companion object {
        /**
         * A single static redirect that every PatchProxy.proxy call in the activity's own methods
         * uses.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
