package com.bd.ad.mira.virtual.delegate

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.bd.ad.mira.virtual.game.GameServiceManager
import com.vellenor.export.AbsLifecycleListener

/**
 * Connects the game process to the host's components: once the game application is created it
 * binds the host's game info service, and a game-opened notice reports the game to it.
 */
class HostComponentDelegate : AbsLifecycleListener() {

    override fun afterApplicationOnCreate(gameApplication: Application) {
        GameServiceManager(gameApplication).bindService()
    }

    // The points below need nothing from the host.
    override fun beforeHostApplicationCreate(hostApplication: Application) {}
    override fun afterHostApplicationCreate(hostApplication: Application) {}
    override fun beforeNewApplication(packageName: String, processName: String) {}
    override fun afterNewApplication(gameApplication: Application) {}
    override fun beforeApplicationOnCreate(gameApplication: Application) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /** Reports the opened game to the host's service, when the game process is bound to it. */
        @JvmStatic
        fun notifyGameOpened(context: Context) {
            GameServiceManager.getInstance()?.reportGameInfo()
        }
    }
}
