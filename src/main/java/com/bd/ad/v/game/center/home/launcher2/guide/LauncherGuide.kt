/*
 * Coordinates the first-run launcher guide, which highlights the first icon of the home
 * RecyclerView with an overlay, and the ad-game dialog that may follow it. A caller passes a
 * callback to showGuideWhenReady; when the ad-game records differ, an ad-game request runs and a
 * main-thread handler message (sent at once, on failure, or after a 10-second fallback) sets the
 * readiness flags and runs the callback exactly once. The guide is drawn only once guideReady is
 * set and a RecyclerView is attached. If the home page is not in front, an EventBus subscription
 * waits for a "home" source event before trying again.
 */
package com.bd.ad.v.game.center.home.launcher2.guide

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.api.bean.GameShortInfo
import com.bd.ad.v.game.center.base.event.AppLogSourceTrace
import com.bd.ad.v.game.center.base.event.AppSourceEvent
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.dialog.manager.RemindDialogManager
import com.bd.ad.v.game.center.download.widget.impl.GameModelManager
import com.bd.ad.v.game.center.event.dialog.AdGameDialogEvent
import com.bd.ad.v.game.center.home.BaseHomeFragment
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.home.launcher2.Launcher2Config
import com.bd.ad.v.game.center.home.launcher2.adapter.HomeLauncher2ItemAdapter
import com.bd.ad.v.game.center.home.launcher2.model.HomeLauncher2Bean
import com.bd.ad.v.game.center.logic.adgame.AdGameBase
import com.bd.ad.v.game.center.logic.adgame.AdGameDialogGate
import com.bd.ad.v.game.center.logic.adgame.AdGameInfo2
import com.bd.ad.v.game.center.model.GameSummaryBean
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.lang.ref.WeakReference

object LauncherGuide {
    /**
     * Blocks a second overlay while one is on screen; it is cleared only through
     * setFirstGuideShowing.
     */
    private var guideShowing = false
    /**
     * Set once the guide may run; attachRecyclerView schedules the guide only after this is true.
     */
    private var guideReady = false
    /**
     * Once true, onGameAdded shows the ad-game dialog directly instead of routing through the
     * handler.
     */
    private var adGameReady = false
    /**
     * Callback from showGuideWhenReady; each ready path invokes it and then nulls it, so it runs
     * at most once per request.
     */
    private var pendingCallback: (() -> Unit)? = null

    /**
     * Weak, so this long-lived object does not keep the RecyclerView or its activity alive.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    /** 绑定 RecyclerView 引用 */
    fun attachRecyclerView(rv: RecyclerView) {
        this.recyclerViewRef = WeakReference(rv)
        // Before readiness only the reference is stored; nothing else here schedules the guide
        // when guideReady later turns true.
        if (!guideReady) {
            return
        }
        scheduleGuide()
    }

    /**
     * 调度引导显示
     */
    private fun scheduleGuide() {
        if (HiddenIconState.isGuideDisabled()) {
            VLog.d("【启动器】_V2", "【新手引导】 不满足展示条件")
            return
        }
        val rv = recyclerViewRef?.get()
        if (rv == null) {
            VLog.d("【启动器】_V2", "【新手引导】rv == null")
            return
        }
        // Posting defers the work until after the pending layout pass, so the child views have
        // measured sizes when showGuide reads them.
        rv.post(ShowGuideRunnable(rv))
    }

    private class ShowGuideRunnable(private val view: RecyclerView) : Runnable {
        override fun run() {
            showGuide(view)
        }
    }

    /**
     * 启动器 - 展示新手引导
     */
    private fun showGuide(rv: RecyclerView) {
        VLog.i("【启动器】_V2", "【新手引导】 recyclerView width : " + rv.width
                + " , height : " + rv.height + " ")
        // An unmeasured list returns with no retry; only a later attach or home event schedules
        // the guide again.
        if (rv.width <= 0 || rv.height <= 0) {
            return
        }
        if (HiddenIconState.isGuideDisabled()) {
            VLog.d("【启动器】_V2", "【新手引导】 不满足展示条件")
            return
        }
        if (!isOnHomePage()) {
            return
        }
        // Child 0 is the first visible cell, which the overlay highlights, and it is paired with
        // adapter item 0.
        val view = rv.getChildAt(0)
        if (view == null) {
            VLog.i("【启动器】_V2", "【新手引导】 firstGameView == null")
            return
        }
        val adapter = rv.adapter as? HomeLauncher2ItemAdapter
        val homeLauncher2Info = adapter?.getItem(0) as HomeLauncher2Bean?
        if (homeLauncher2Info == null) {
            VLog.i("【启动器】_V2", "【新手引导】 homeLauncher2Info == null")
            return
        }
        if (guideShowing) {
            VLog.d("【启动器】_V2", "【新手引导】 isFirstGuideShowing")
            return
        }
        guideShowing = true
        val width = view.width
        val height = view.height
        VLog.i("【启动器】_V2", "【新手引导】 attach view width : $width , height : $height")
        val summaryBean = homeLauncher2Info.gameSummaryBean
        var pkgName: String? = summaryBean?.packageName
        // Uses the summary package name first and falls back to the package info when it is null
        // or empty.
        if (pkgName.isNullOrEmpty()) {
            pkgName = homeLauncher2Info.packageInfo?.packageName
        }
        val rawAct = view.context
        val act = rawAct as? MainActivity
        if (act == null) {
            VLog.i("【启动器】_V2", "act is null.")
        }
        // The overlay is added to the activity's content root, so it needs a MainActivity context;
        // guideShowing stays true even when it is skipped.
        if (act != null) {
            act.onGuideShow()
            val contentView = act.findViewById<ViewGroup>(android.R.id.content)
            //播放首页图标引导动画
            val overlay = GuideOverlay()
            overlay.show(contentView, view, pkgName)
        }
        // Drops the subscription made by isOnHomePage, so later home events do not schedule the
        // guide again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun isOnHomePage(): Boolean {
        //如果不满足条件
        val rv = recyclerViewRef?.get()
        // Becomes false only when the context is a MainActivity whose current fragment is not a
        // home fragment; with no list or another context, only the source check decides.
        var f = true
        val activityContext = rv?.context
        if (rv != null && activityContext is MainActivity) {
            if (activityContext.currentFragment !is BaseHomeFragment) {
                VLog.d("【启动器】_V2", "【新手引导】 当前 curFragment : " + activityContext.currentFragment)
                f = false //是否在首页
            }
        }
        //当前新手引导播放需要用户处在首页去播放。
        var currentContext = AppLogSourceTrace.getSource()
        VLog.i("【启动器】_V2", "【新手引导】 当前页面 $currentContext")

        //如果当前页面不在主页 先注册eventBus等待。
        if (currentContext == "home" && f) {
            currentContext = "home"
        } else {
            currentContext = "other"
        }

        if (currentContext != "home") {
            //进入页面传递新手引导事件 并且。
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
            VLog.i("【启动器】_V2", "【新手引导】 当前页面不在home pass")
            return false
        }
        return true
    }

    /**
     * 新手指引展示回调
     *
     * @param callback 回调展示广告游戏弹窗。
     */
    fun showGuideWhenReady(callback: () -> Unit) {
        // With this config on, the readiness flags and callback are set directly rather than
        // through a handler message.
        if (Launcher2Config.enabled) {
            //立即展示新手指引
            showGuideNow(callback)
            return
        }

        pendingCallback = callback

        // 广告游戏。
        val before = AdGameBase.getLastRecord()
        val current = AdGameInfo2.getCurrentRecord()
        // A request runs only when a previous record exists and differs from the current one; an
        // empty or matching record readies the guide at once.
        if (!before.isNullOrEmpty() && before != current.toString()) {
            VApplication.getLogic(AdGameBase::class.java).requestAdGame(AdGameQueryCallback())
            // Fallback: if the request neither fails nor yields a game within 10 seconds, this
            // message makes handleMessage run the callback anyway.
            handler.sendEmptyMessageDelayed(SHOW_MSG_WHAT, 10 * 1000L)
            VLog.d("【启动器】_V2", "handler -- 等待获取 AdGame 请求的结果值")
        } else {
            handler.sendEmptyMessage(SHOW_MSG_WHAT)
            VLog.d("【启动器】_V2", "handler -- send handler 展示启动区 , 展示新手引导")
        }
    }

    /**
     * 立即展示新手指引
     *
     * @param callback 回调展示广告游戏弹窗。
     */
    private fun showGuideNow(callback: () -> Unit) {
        pendingCallback = callback

        // 广告游戏。
        val before = AdGameBase.getLastRecord()
        val current = AdGameInfo2.getCurrentRecord()
        // Same record test as showGuideWhenReady, but failures go to GuideInstallCallback.
        if (!before.isNullOrEmpty() && before != current.toString()) {
            VApplication.getLogic(AdGameBase::class.java).requestAdGame(GuideInstallCallback())
            handler.sendEmptyMessageDelayed(SHOW_MSG_WHAT, 10 * 1000L)
            VLog.d("【启动器】_V2", "handler -- 等待获取 AdGame 请求的结果值")
        } else {
            // No request is needed, so both flags are set and the callback runs synchronously on
            // the caller's thread.
            guideReady = true
            adGameReady = true
            pendingCallback?.invoke()
            pendingCallback = null
            VLog.d("【启动器】_V2", "handler -- send handler 展示启动区 , 展示新手引导")
        }
    }

    /**
     * Called by EventBus only while isOnHomePage has this object registered.
     */
    @Subscribe
    fun onAppSourceEvent(sourceEvent: AppSourceEvent) {
        //当前页面是首页
        if (sourceEvent.source == "home") {
            VLog.i("【启动器】_V2", "【新手引导】 到达首页, 准备展示新手引导")
            scheduleGuide()
        }
    }

    /**
     * On success it only logs; the game then arrives through onGameAdded or the 10-second fallback
     * fires.
     */
    class GuideInstallCallback : AdGameBase.AdGameListener {
        override fun onSuccess() {
            VLog.w("【启动器】_V2", "handler -- 首次安装 - adgame success")
        }

        override fun onFail(fromDownload: Boolean) {
            // Download failures cancel the fallback and run the callback here; other failures
            // defer to the handler at once.
            if (fromDownload) {
                handler.removeMessages(SHOW_MSG_WHAT)
                guideReady = true
                adGameReady = true
                pendingCallback?.invoke()
                pendingCallback = null
            } else {
                handler.sendEmptyMessage(SHOW_MSG_WHAT)
            }
            VLog.w("【启动器】_V2", "handler -- 首次安装 - adgame onFail")
        }
    }

    private class GuideHandler constructor(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message?) {
            // Clears any other queued show message, such as the 10-second fallback, so the
            // callback path runs only once.
            removeMessages(SHOW_MSG_WHAT)
            val gameShortInfo = msg?.obj as? GameShortInfo
            if (gameShortInfo != null) {
                VLog.d("【启动器】_V2", "handle msg, 展示 adgame 弹窗")
                showAdGameDialog(gameShortInfo)
            } else {
                VLog.d("【启动器】_V2", "handle msg, 展示【新手引导】")
                guideReady = true
            }
            // adGameReady turns true only when a pending callback exists and has run.
            if (pendingCallback != null) {
                VLog.d("【启动器】_V2", "handler msg, callback show is invoked")
                pendingCallback!!.invoke()
                adGameReady = true
            }
            pendingCallback = null
        }
    }

    private class AdGameQueryCallback : AdGameBase.AdGameListener {
        override fun onSuccess() {
            VLog.w("【启动器】_V2", "handler -- 首次安装 - adgame success")
        }

        override fun onFail(fromDownload: Boolean) {
            handler.sendEmptyMessage(SHOW_MSG_WHAT)
            VLog.w("【启动器】_V2", "handler -- 首次安装 - adgame onFail")
        }
    }

    /**
     * 游戏可添加到桌面回调
     *
     * @param gameInfo 被添加到游戏信息
     */
    fun onGameAdded(gameInfo: GameShortInfo?) {
        if (gameInfo == null) {
            VLog.d("【启动器】_V2", "onGame add gameInfo is null")
            return
        }
        val pkgName = gameInfo.packageName
        val adGame = VApplication.getLogic(AdGameBase::class.java)

        // Ready ad games show the dialog directly; before readiness they are queued with the game
        // attached, which the handler shows before running the callback. If not ready and no
        // callback is pending, nothing is shown.
        if (adGameReady && adGame.isAdGame(pkgName)) {
            VLog.d("【启动器】_V2", "onGame add 显示 AdGame 弹窗")
            showAdGameDialog(gameInfo)
        } else if (!adGame.isAdGame(pkgName)) {
            VLog.d("【启动器】_V2", "onGame add pkgName $pkgName isn't adGame")
        } else if (pendingCallback == null) {
            VLog.d("【启动器】_V2", "onGame add callback is null")
        } else {
            handler.sendMessage(handler.obtainMessage(SHOW_MSG_WHAT, gameInfo))
            VLog.d("【启动器】_V2", "onGame add success, 即将显示 AdGame 弹窗")
        }
    }

    /**
     * 展示广告游戏弹窗
     */
    private fun showAdGameDialog(gameInfo: GameShortInfo?) {
        if (gameInfo == null) {
            VLog.e("【启动器】_V2", "showAdGameGuide gameShortInfo == null")
            return
        }

        // The package is recorded even when the dialog is then suppressed below.
        HiddenIconState.record(gameInfo.packageName)
        if (AdGameBase.isAdGameDialogShowed) {
            VLog.e("【启动器】_V2", "showAdGameGuide isAdGameDialogShowed is true")
            return
        }
        // Set before the lookup and the gate, so any later call returns at the check above even if
        // this one stops before posting.
        AdGameBase.isAdGameDialogShowed = true
        var gameSummaryBean: GameSummaryBean? = null
        val gameDownloadModel = GameModelManager.getInstance().getGameById(gameInfo.gameId)
        if (gameDownloadModel != null) {
            gameSummaryBean = gameDownloadModel.gameInfo.toGameSummaryBean()
        }
        if (gameSummaryBean == null) {
            VLog.e("【启动器】_V2", "showAdGameGuide GameSummaryBean == null")
            return
        }

        // The gate may suppress the dialog after the shown flag is already set.
        if (AdGameDialogGate.shouldBlock()) {
            return
        }

        val dialogEvent = AdGameDialogEvent(gameInfo, gameSummaryBean)
        dialogEvent.title = "正在为你加载游戏"
        dialogEvent.openBtnText = "立即打开"
        RemindDialogManager.getInstance().postEvent(dialogEvent)
    }

    /**
     * Passing false lets showGuide draw the overlay again.
     */
    fun setFirstGuideShowing(showing: Boolean) {
        guideShowing = showing
    }

    private val handler: GuideHandler
    private const val SHOW_MSG_WHAT = 1
    /**
     * Bound to the main looper, so handler messages and the callbacks they invoke run on the UI
     * thread.
     */
    init {
        handler = GuideHandler(Looper.getMainLooper())
    }
}
