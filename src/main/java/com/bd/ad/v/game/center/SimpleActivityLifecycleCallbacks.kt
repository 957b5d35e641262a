/*
 * Gives every Application.ActivityLifecycleCallbacks method a body that logs the event name and
 * the activity's simple class name at debug level, so subclasses override only the events they
 * need. Because the class is abstract, it must be subclassed before it can be registered, though
 * it declares no abstract members.
 */
package com.bd.ad.v.game.center

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.bd.ad.v.game.center.base.log.VLog

abstract class SimpleActivityLifecycleCallbacks :  Application.ActivityLifecycleCallbacks {

    /**
     * Tag shared by all seven log calls; a subclass that overrides a method without calling super
     * loses that event's log line.
     */
    private val TAG = "SimpleActivityLifecycleCallbacks"

    /**
     * savedInstanceState is not logged; only the activity's class name is.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        VLog.d(TAG,
            "onActivityCreated~~~" + activity.javaClass.simpleName
        )
    }

    override fun onActivityStarted(activity: Activity) {
        VLog.d(TAG,
            "onActivityStarted~~~" + activity.javaClass.simpleName
        )
    }

    override fun onActivityResumed(activity: Activity) {
        VLog.d(TAG,
            "onActivityResumed~~~" + activity.javaClass.simpleName
        )
    }

    override fun onActivityPaused(activity: Activity) {
        VLog.d(TAG,
            "onActivityPaused~~~" + activity.javaClass.simpleName
        )
    }

    override fun onActivityStopped(activity: Activity) {
        VLog.d(TAG,
            "onActivityStopped~~~" + activity.javaClass.simpleName
        )
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        VLog.d(
            TAG,
            "onActivitySaveInstanceState~~~ " + activity.javaClass.simpleName
        )
    }

    override fun onActivityDestroyed(activity: Activity) {
        VLog.d(TAG,
            "onActivityDestroyed~~~" + activity.javaClass.simpleName
        )
    }
}
