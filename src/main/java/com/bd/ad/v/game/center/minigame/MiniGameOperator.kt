/*
 * Opens mini games through a chain of checks, ends mini game processes, and starts activity
 * tracking in the mini game process. openGame needs a FragmentActivity, taken from the context or
 * else from the top activity. It then builds a chain of the passport login check, the login tip
 * check and StartChecker, which does the actual open and comes last. killProcess acts only on an
 * app id that MiniGameProcessManager holds as running, and it clears that record afterwards.
 */
package com.bd.ad.v.game.center.minigame

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import androidx.fragment.app.FragmentActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.base.VActivityManager
import com.bd.ad.v.game.center.minigame.api.callback.MiniGameLifeCycleCallback
import com.bd.ad.v.game.center.minigame.event.MiniGameProcessManager
import com.bd.ad.v.game.center.minigame.launch.AbsLaunchChecker
import com.bd.ad.v.game.center.minigame.launch.LoginTipChecker
import com.bd.ad.v.game.center.minigame.launch.MiniGameLaunchCheckChain
import com.bd.ad.v.game.center.minigame.launch.PassportLoginChecker

/** 小游戏操作：启动（经过登录检测链）、结束进程、初始化小游戏进程 */
object MiniGameOperator {
    private const val TAG = "MiniGameOperator"

    /** 小游戏进程中记录 Activity 栈 */
    fun initMiniGameActivityManager(application: Application) {
        MiniGameActivityManager.init(application)
    }

    @JvmOverloads
    fun openGame(context: Context, appId: String, bundle: Bundle?, listener: MiniGameLifeCycleCallback? = null) {
        // The given context wins. A plain Context, such as the application's, falls back to the
        // top activity. If neither is a FragmentActivity, the open is dropped with a log.
        val activity = (context as? FragmentActivity) ?: (VActivityManager.getTopActivity() as? FragmentActivity)
        if (activity == null) {
            VLog.d(TAG, "openGame: no FragmentActivity to start $appId from")
            return
        }
        VLog.d(TAG, "openGame: $appId")
        // The order of the checkers is the order of the steps, and StartChecker must stay last
        // because it opens the game.
        MiniGameLaunchCheckChain.createLaunchChain(
            PassportLoginChecker(activity),
            LoginTipChecker(activity, bundle),
            StartChecker(activity, appId, bundle, listener)
        ).launch()
    }

    /** 结束运行该小游戏的小游戏进程 */
    fun killProcess(appId: String?) {
        // No hash means the game is not recorded as running, so nothing is killed.
        if (MiniGameProcessManager.getHash(appId) == null) {
            return
        }
        // The top activity is needed only for its application context. Without one, nothing
        // happens and the running record is kept.
        val context = VActivityManager.getTopActivity()?.applicationContext ?: return
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.runningAppProcesses?.forEach {
            // Kills every process that isMiniappProcess accepts, not only the one running this app
            // id. The pid check spares the calling process itself.
            if (MiniGameProcessUtil.isMiniappProcess(context, it.processName) && it.pid != Process.myPid()) {
                Process.killProcess(it.pid)
            }
        }
        // Drops the running record, so getHash returns null for this id afterwards.
        MiniGameProcessManager.onProcessExit(appId)
    }

    /** 检测链的最后一环：真正打开小游戏 */
    private class StartChecker(
        activity: FragmentActivity,
        private val appId: String,
        private val bundle: Bundle?,
        private val listener: MiniGameLifeCycleCallback?
    ) : AbsLaunchChecker(activity) {
        override fun check() {
            MiniGameStarter.realOpenMiniGame(appId, listener, activity, null, bundle)
        }
    }
}
