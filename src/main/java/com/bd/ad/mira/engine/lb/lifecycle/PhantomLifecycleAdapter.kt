/*
 * Relays the LB engine's lifecycle points to the wrapped AbsPhantomLifecycle, one phantom call per
 * point in the order the engine reports them. The new game application is the only point that gets
 * two calls. The game application's onCreate and the activity save-state point reach the phantom
 * not at all.
 */
package com.bd.ad.mira.engine.lb.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vellenor.export.AbsPhantomLifecycle
import com.vellenor.export.lifecycle.LifecycleListener

/**
 * Feeds the LB engine's lifecycle points to an engine lifecycle: the new game process starts it,
 * the new game application gets the proxies and hooks, the host's create brackets attach and ready.
 */
class PhantomLifecycleAdapter(val phantom: AbsPhantomLifecycle) : LifecycleListener {
    override fun beforeHostApplicationCreate(hostApplication: Application) = phantom.onHostAttached(hostApplication)
    override fun afterHostApplicationCreate(hostApplication: Application) = phantom.onHostReady(hostApplication)
    override fun beforeNewApplication(packageName: String, processName: String) =
        phantom.onProcessStart(packageName, processName)

    override fun afterNewApplication(gameApplication: Application) {
        // initPhantomProxies runs before registerHooks, and both run on the same newly created
        // game application.
        phantom.initPhantomProxies(gameApplication)
        phantom.registerHooks(gameApplication)
    }

    /**
     * These bodies are empty, so nothing reaches the phantom around the game application's
     * onCreate, and its setup for the game application happens only in afterNewApplication.
     */
    override fun beforeApplicationOnCreate(gameApplication: Application) {}
    override fun afterApplicationOnCreate(gameApplication: Application) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
        phantom.onActivityCreated(activity, savedInstanceState)

    override fun onActivityStarted(activity: Activity) = phantom.onActivityStarted(activity)
    override fun onActivityResumed(activity: Activity) = phantom.onActivityResumed(activity)
    override fun onActivityPaused(activity: Activity) = phantom.onActivityPaused(activity)
    override fun onActivityStopped(activity: Activity) = phantom.onActivityStopped(activity)
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) = phantom.onActivityDestroyed(activity)
}
