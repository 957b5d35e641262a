/*
 * Tracks this process's live activities in creation order through the application's lifecycle
 * callbacks, so the top unfinished one can be looked up from anywhere. init must run first. Until
 * then the list stays empty and getTopActivity returns null. Every read and write of the list
 * locks the list itself.
 */
package com.bd.ad.v.game.center.minigame

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.LinkedList

/** 小游戏进程内的 Activity 栈 */
object MiniGameActivityManager : Application.ActivityLifecycleCallbacks {
    private val activities = LinkedList<Activity>()
    private var initialized = false

    fun init(application: Application) {
        // A second call returns here, so the callbacks are registered once and no activity is
        // added twice.
        if (initialized) {
            return
        }
        initialized = true
        application.registerActivityLifecycleCallbacks(this)
    }

    /** 栈顶未结束的 Activity */
    fun getTopActivity(): Activity? = synchronized(activities) {
        // Scans from the newest entry backwards. For example, with [A, B] where B is finishing, A
        // is returned.
        activities.lastOrNull { !it.isFinishing }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        synchronized(activities) { activities.add(activity) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        synchronized(activities) { activities.remove(activity) }
    }

    /**
     * The remaining lifecycle steps leave the list unchanged.
     */
    override fun onActivityStarted(activity: Activity) = Unit

    override fun onActivityResumed(activity: Activity) = Unit

    override fun onActivityPaused(activity: Activity) = Unit

    override fun onActivityStopped(activity: Activity) = Unit

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
