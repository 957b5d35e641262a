/*
 * Singleton that fans each application and activity lifecycle event out to the registered
 * listeners, in registration order. Application-level events arrive through direct calls, for
 * example from LBInstrumentation. Activity events come from one shared ActivityLifecycleCallbacks
 * object, which is registered at most once on each Application. Registration happens after the
 * game's onCreate or on the first activity creation, whichever comes first. Engine lifecycles join
 * through an adapter, and only they receive onGameReady.
 */
package com.bd.ad.mira.engine.lb.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vellenor.export.AbsPhantomLifecycle
import com.vellenor.export.lifecycle.LifecycleAware
import com.vellenor.export.lifecycle.LifecycleListener
import com.vellenor.export.lifecycle.LifecycleRegistrar

object LbLifecycleManager : LifecycleRegistrar, LifecycleAware {
    /**
     * Listeners in registration order; every dispatch loop walks the list front to back. If a
     * listener is added during a dispatch, the ArrayList iterator throws
     * ConcurrentModificationException.
     */
    val lifecycles: MutableList<LifecycleListener> = ArrayList()
    /**
     * A single shared callbacks object, so registering it twice on one Application would deliver
     * each activity event twice; registeredApps prevents that.
     */
    private val activityCallbacks: Application.ActivityLifecycleCallbacks =
        object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityCreated(activity, savedInstanceState)
                }
            }

            override fun onActivityStarted(activity: Activity) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityStarted(activity)
                }
            }

            override fun onActivityResumed(activity: Activity) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityResumed(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityPaused(activity)
                }
            }

            override fun onActivityStopped(activity: Activity) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityStopped(activity)
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivitySaveInstanceState(activity, outState)
                }
            }

            override fun onActivityDestroyed(activity: Activity) {
                for (lifecycle in lifecycles) {
                    lifecycle.onActivityDestroyed(activity)
                }
            }
    }

    override fun beforeHostApplicationCreate(hostApplication: Application) {
        for (lifecycle in lifecycles) {
            lifecycle.beforeHostApplicationCreate(hostApplication)
        }
    }

    override fun afterHostApplicationCreate(hostApplication: Application) {
        for (lifecycle in lifecycles) {
            lifecycle.afterHostApplicationCreate(hostApplication)
        }
    }

    override fun beforeNewApplication(packageName: String, processName: String) {
        for (lifecycle in lifecycles) {
            lifecycle.beforeNewApplication(packageName, processName)
        }
    }

    override fun afterNewApplication(gameApplication: Application) {
        for (lifecycle in lifecycles) {
            lifecycle.afterNewApplication(gameApplication)
        }
    }

    override fun beforeApplicationOnCreate(gameApplication: Application) {
        for (lifecycle in lifecycles) {
            lifecycle.beforeApplicationOnCreate(gameApplication)
        }
    }

    override fun afterApplicationOnCreate(gameApplication: Application) {
        for (lifecycle in lifecycles) {
            lifecycle.afterApplicationOnCreate(gameApplication)
        }
        // Activity callbacks are attached only after every listener has seen
        // afterApplicationOnCreate; if an activity already registered them for this application,
        // the call does nothing.
        registerCallbacksOnce(gameApplication)
    }

    fun ensureActivityCallbacks(activity: Activity) {
        val application = activity.application
        registerCallbacksOnce(application)
    }

    fun dispatchActivityCreated(activity: Activity) {
        val application = activity.application
        // Replays only when this call did the registration, passing a null saved state. For
        // example, if ensureActivityCallbacks already ran for the same application, this gets
        // false and nothing is replayed.
        if (registerCallbacksOnce(application)) {
            activityCallbacks.onActivityCreated(activity, null)
        }
    }

    /** Engine lifecycles get the same events through an adapter, and onGameReady from notifyAppReady. */
    fun addLifecycle(lifecycle: AbsPhantomLifecycle) {
        registerLifecycle(PhantomLifecycleAdapter(lifecycle))
    }

    /**
     * The safe cast skips listeners that were registered directly, so only adapter-wrapped engine
     * lifecycles receive onGameReady.
     */
    fun notifyAppReady(gameApplication: Application) {
        for (lifecycle in lifecycles) {
            (lifecycle as? PhantomLifecycleAdapter)?.phantom?.onGameReady(gameApplication)
        }
    }

    override fun registerLifecycle(lifecycle: LifecycleListener) {
        lifecycles.add(lifecycle)
    }

    /**
     * Applications that already carry activityCallbacks; membership uses Application equality, and
     * entries are never removed.
     */
    private val registeredApps: MutableSet<Application> = LinkedHashSet()

    /**
     * The application is added to the set before registering, so a second call for the same
     * application returns false and leaves it untouched.
     */
    fun registerCallbacksOnce(application: Application): Boolean {
        if (registeredApps.contains(application)) {
            return false
        }
        registeredApps.add(application)
        application.registerActivityLifecycleCallbacks(activityCallbacks)
        return true
    }
}
