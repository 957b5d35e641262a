/*
 * Works out how the process was launched by scanning the main looper's pending messages for the
 * first one that carries an activity launch Intent. detectScene stores the result in scene and the
 * target class in launcherClassName, and isMainLaunch and isLaunchValid only read scene. scene is
 * 0 for a MAIN/LAUNCHER intent aimed at MainActivity, 1 for any other class whose name contains
 * "activity" in any case, and 2 for anything else or any reflection failure.
 */
package com.bd.ad.v.game.center.debug

import android.content.Intent
import android.os.Build
import android.os.Looper
import android.os.Message
import android.os.MessageQueue
import android.os.SystemClock
import com.bd.ad.v.game.center.MainActivity
import com.bd.ad.v.game.center.base.log.VLog
import com.bytedance.monitor.util.ReflectUtils
import java.lang.reflect.Field

object LaunchSceneDetector {
    /** The detector itself, as callers name it. */
    @JvmField
    val instance = this

    /**
     * Starts at 0, so isMainLaunch reports true until detectScene has run.
     */
    private var scene = 0
    private var launcherClassName: String? = null

    fun getLauncherClassName(): String? {
        return launcherClassName
    }

    /**
     * Every exit sets scene. A failed or null mQueue read gives 2, and a matching message sets
     * scene from its intent and returns. An empty queue, no match or an exception while walking
     * falls through to 2.
     */
    fun detectScene() {
        val start = SystemClock.elapsedRealtime()
        val mainLooper = Looper.getMainLooper()
        val mQueue: MessageQueue?
        try {
            mQueue = ReflectUtils.getFieldValue(mainLooper, "mQueue") as MessageQueue
        } catch (e: Exception) {
            VLog.e("LaunchSceneMonitor", "inject: ", e)
            VLog.i("LaunchSceneMonitor","【非main启动2】${SystemClock.elapsedRealtime() - start}")
            scene = 2
            return
        }
        if (mQueue == null) {VLog.i("LaunchSceneMonitor","【非main启动3】${SystemClock.elapsedRealtime() - start}");scene = 2; return }
        // Locks the queue object, which MessageQueue itself locks when enqueueing, so the
        // mMessages chain stays fixed while it is followed through the reflected next field.
        synchronized(mQueue) {
            try {
                var msg = ReflectUtils.getFieldValue(mQueue, "mMessages") as Message?
                var next: Field =
                    Message::class.java.getDeclaredField("next")
                next.isAccessible = true
                while (msg != null) {
                    val intent: Intent? = findLaunchIntent(msg)
                    if (intent != null) {
                        launcherClassName = intent.component?.className
                        // For example, "com.x.GameActivity" gives 1 and "com.x.Splash" gives 2.
                        // This local shadows the field until it is copied into this.scene.
                        var scene = if(launcherClassName?.contains("activity", true) == true){
                            1
                        } else {
                            2
                        }
                        // The value turns to 0 only for a MAIN action with the LAUNCHER category
                        // whose class contains MainActivity's simple name. The same class reached
                        // through another action stays 1.
                        if ((Intent.ACTION_MAIN == intent.action
                                    ) && intent.categories
                                ?.contains("android.intent.category.LAUNCHER") == true
                        ) {
                            if (launcherClassName?.contains(MainActivity::class.java.simpleName) == true) scene = 0
                        }
                        this.scene = scene
                        VLog.i("LaunchSceneMonitor","【为${launcherClassName}启动】"+"scene: ${this.scene} :"+(SystemClock.elapsedRealtime() - start))
                        return
                    }
                    msg = next[msg] as Message?
                }
            } catch (e: Exception) {
                VLog.e("LaunchSceneMonitor", "inject: ", e)
            }
        }
        VLog.i("LaunchSceneMonitor","【非main启动1】${SystemClock.elapsedRealtime() - start}")
        scene = 2
    }

    /**
     * Returns the launch Intent of a message whose what is 159 or 100, and null for any other
     * message. Below Android P it reads the obj's "intent" field. From P on it takes "mIntent"
     * from the first non-null entry of the obj's "mActivityCallbacks" list, so later entries are
     * never looked at.
     */
    private fun findLaunchIntent(cur: Message?): Intent? {
        // verify curMessage
        VLog.d("LaunchSceneMonitor", "verifyCurMessage: " + (cur?.what ?: "null"))
        var intent: Intent? = null
        if (cur != null) {
            if (cur.what == 159 || cur.what == 100) {
                val obj: Any? = cur.obj
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {

                    intent = ReflectUtils.getFieldValue(obj, "intent") as Intent?

                } else { // Android 9
                    val activityClientRecords =
                        ReflectUtils.getFieldValue(obj, "mActivityCallbacks") as List<*>?
                    if (activityClientRecords == null) return intent
                    for (activityClientRecord in activityClientRecords) {
                        if (activityClientRecord == null) continue
                        intent =
                            ReflectUtils.getFieldValue(activityClientRecord, "mIntent") as Intent?
                        return intent
                    }
                }
            }
        }
        return intent
    }

    fun isMainLaunch(): Boolean {
        return scene == 0
    }

    /**
     * True for scenes 0 and 1.
     */
    fun isLaunchValid(): Boolean {
        return scene != 2
    }

}
