package com.bd.ad.mira.virtual.bridge

import android.app.Activity
import android.app.Application
import android.util.Log
import com.bd.ad.mira.virtual.delegate.CrashReporter
import com.bd.ad.mira.virtual.delegate.HostComponentDelegate
import com.bd.ad.mira.virtual.delegate.MonitorReporter
import com.vellenor.runtime.PhantomRuntime
import java.lang.ref.WeakReference

/**
 * Links a game running in the engine to the host: crash reports, the start report and the
 * game-opened notice, and the game's latest activity.
 */
object VirtualAppBridge {
    private var crashHandlerInstalled = false
    private var lastActivity: WeakReference<Activity>? = null

    /** Before the game's onCreate: crashes on any thread are reported, then handled as before. */
    @JvmStatic
    fun prepare(gameApplication: Application) {
        synchronized(this) {
            if (crashHandlerInstalled) return
            crashHandlerInstalled = true
        }
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, throwable ->
            CrashReporter.reportCrash(Log.getStackTraceString(throwable))
            previous?.uncaughtException(thread, throwable)
        }
    }

    /** After the game's onCreate: the runtime holds the game application. */
    @JvmStatic
    fun attachContext(gameApplication: Application) {
        PhantomRuntime.getInstance().setApplication(gameApplication)
    }

    @JvmStatic
    fun onApplicationCreated(gameApplication: Application) {
        MonitorReporter.reportGameStart()
        HostComponentDelegate.notifyGameOpened(gameApplication)
    }

    @JvmStatic
    fun onActivityCreated(activity: Activity) {
        lastActivity = WeakReference(activity)
    }
}
