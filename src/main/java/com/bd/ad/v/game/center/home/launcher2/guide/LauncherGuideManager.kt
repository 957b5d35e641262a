/*
 * Drives the launcher highlight: after a qualifying game opens, it returns the user to the home
 * tab and then shows LauncherGuideDialog anchored on the first launcher row. register listens for
 * game opens and EventBus events only while the highlight has never been shown. onGameOpened
 * records the package, stops listening for opens and, two seconds later, finishes the other
 * activities. A "home" source event or an attached RecyclerView runs checkAndShowGuide, which
 * posts showHighlight once all conditions hold.
 */
package com.bd.ad.v.game.center.home.launcher2.guide

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bd.ad.mira.permission.PermissionProxyActivity
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.base.event.AppLogSourceTrace
import com.bd.ad.v.game.center.base.event.AppSourceEvent
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.home.launcher.state.HiddenIconState
import com.bd.ad.v.game.center.home.launcher2.HomeLauncher2Config
import com.bd.ad.v.game.center.virtual.OpenEventDispatcher
import com.bytedance.article.baseapp.app.slideback.ActivityStack
import java.lang.ref.WeakReference
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 启动区引导 - 【启动区高亮】
 *
 * 游戏打开后返回首页，并高亮最近打开的游戏所在的启动区
 */
object LauncherGuideManager : OpenEventDispatcher.OpenEventListener {

    /**
     * Weak so this process-wide object does not keep the home RecyclerView or its activity alive.
     */
    private var recyclerViewRef: WeakReference<RecyclerView>? = null

    private var openedPackageName: String? = null

    /**
     * Set on the first call and never reset, so every later call returns at once.
     */
    private var scheduled = false

    private val mainHandler = Handler(Looper.getMainLooper())

    fun register() {
        if (scheduled) {
            return
        }
        scheduled = true
        if (!HiddenIconState.isLauncherHighlightShown()) {
            OpenEventDispatcher.getInstance().addOpenEventListener(this)
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        }
    }

    fun attachRecyclerView(rv: RecyclerView) {
        recyclerViewRef = WeakReference(rv)
        VLog.i("【启动器】_V2", "【启动区高亮】 tryShowOpenGuide")
        checkAndShowGuide()
    }

    private fun checkAndShowGuide() {
        if (HiddenIconState.isLauncherHighlightShown()) {
            VLog.e("【启动器】_V2", "【启动区高亮】 启动区高亮已经显示过")
            return
        }
        // 还没有打开过游戏
        if (!hasGamePackage()) {
            VLog.i("【启动器】_V2", "【启动区高亮】 游戏包名为空")
            return
        }
        val currentPage = AppLogSourceTrace.getSource()
        VLog.i("【启动器】_V2", "【启动区高亮】 当前页面 $currentPage")
        if (currentPage != "home") {
            // 不在我们要的可展示的页面，不展示
            VLog.e("【启动器】_V2", "【启动区高亮】 当前页面不在home pass")
            return
        }
        val view = recyclerViewRef?.get()
        if (view == null) {
            VLog.e("【启动器】_V2", "【启动区高亮】 recyclerView == null ")
            return
        }
        // Posting runs showHighlight on a later main-thread turn, giving the RecyclerView a chance
        // to lay out before its size is checked.
        view.post { showHighlight(view) }
    }

    private fun showHighlight(recyclerView: RecyclerView) {
        VLog.i("【启动器】_V2", "【启动区高亮】 recyclerView width : ${recyclerView.width} , height : ${recyclerView.height} ")
        if (recyclerView.width <= 0 || recyclerView.height <= 0) {
            VLog.e("【启动器】_V2", "【启动区高亮】 rv width or height == 0")
            return
        }
        // 找到符合条件的显示
        val launcherBean =
            HomeLauncher2Config.gamePositionCalculator.getLauncherBeans().firstOrNull {
                it.gameSummaryBean?.packageName == openedPackageName
                        || it.packageInfo?.packageName == openedPackageName
            }
        if (launcherBean == null) {
            VLog.e("【启动器】_V2", "【启动区高亮】 最近打开的游戏不存在启动区.")
            return
        }
        val itemView = recyclerView.getChildAt(0)
        if (itemView == null) {
            VLog.e("【启动器】_V2", "【启动区高亮】 itemView == null")
            return
        }
        VLog.i("【启动器】_V2", "【启动区高亮】 attach view width : ${itemView.width} , height : ${itemView.height}")
        // 显示弹窗
        val cxt = recyclerView.context
        // The overlay is added only when the context is MainActivity. EventBus is unregistered
        // below either way, so a non-MainActivity context ends further attempts.
        if (cxt is MainActivity) {
            val contentView = cxt.findViewById<ViewGroup>(android.R.id.content)
            contentView?.let { LauncherGuideDialog().show(it, itemView) }
        }
        // Every early return above leaves EventBus registered, so the next "home" event retries.
        if (EventBus.getDefault().isRegistered(this)) {
            // 没用了，解绑
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * JvmStatic exposes this as a static method to Java callers.
     */
    @JvmStatic
    fun hasGamePackage(): Boolean {
        return !openedPackageName.isNullOrEmpty()
    }

    override fun onGameOpened(packageName: String?, type: Int, from: String?) {
        if (packageName.isNullOrEmpty()) {
            return
        }
        // A package whose newbie guide was already shown is skipped, and the open listener stays
        // registered for later opens.
        if (HiddenIconState.hasShownNewbieGuide(packageName)) {
            VLog.e("【启动器】_V2", "【启动区高亮】 $packageName 已经显示过新手引导, 不再显示启动区高亮")
            return
        }
        // Because the listener is removed right after, only the first qualifying game sets the
        // package and schedules the return home.
        openedPackageName = packageName
        // 需要返回首页
        mainHandler.postDelayed(returnHomeTask, 2000)
        // 解绑打开的回调监听
        OpenEventDispatcher.getInstance().removeOpenEventListener(this)
        VLog.i("【启动器】_V2", "【启动区高亮】游戏打开 -> $packageName")
    }

    private val returnHomeTask = Runnable { finishOtherPages() }

    /**
     * MainActivity is switched to tab 0 if needed and refreshed. Permission proxy activities are
     * left open, and every other activity on the stack is finished.
     */
    private fun finishOtherPages() {
        val allActivities = ActivityStack.getActivities()
        for (activity in allActivities) {
            if (activity is MainActivity) {
                if (MainActivity.getBottomIndex() != 0) {
                    // 不在首页,切到首页
                    activity.selectTab(0)
                }
                activity.refreshVisibleFragments()
            } else if (activity is PermissionProxyActivity) {
                // 跟权限有关的先不碰，继续让它显示
            } else {
                activity.finish()
            }
        }
        VLog.i("【启动器】_V2", "【启动区高亮】 游戏打开, 页面 finish , 直到首页")
    }

    @Subscribe
    fun onAppSourceEvent(sourceEvent: AppSourceEvent) {
        // Only the "home" source triggers a check. checkAndShowGuide then reads the current source
        // again and must also see "home".
        if (sourceEvent.source == "home") {
            VLog.i("【启动器】_V2", "【启动区高亮】 到达首页, 准备展示启动区高亮")
            checkAndShowGuide()
        }
    }

    override fun onAppSourceChanged(
        from: String?,
        to: String?
    ) {
        // not used.
    }
}
