/*
 * This is a dialog-queue entry that hands the 64-bit reminder off to RemindBit64V2Activity. When
 * the host calls onDismiss2, it starts that activity with status, package, reason and from extras.
 * It then switches AppSceneManager to scene -2 and registers a lifecycle callback on the
 * Application. The dialog is reported as finished through notifyDismissed only when a
 * RemindBit64V2Activity is destroyed. The name comes from timing, and status appears in the
 * description.
 */
package com.bd.ad.v.game.center.view.dialog.activity.bit64

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.bd.ad.v.game.center.VApplication
import com.bd.ad.v.game.center.common.dialog.AppSceneManager
import com.bd.ad.v.game.center.common.dialog.DialogHost
import com.bd.ad.v.game.center.common.dialog.DialogItem
import com.bd.ad.v.game.center.common.simple.SimpleActivityLifecycleCallbacks

/**
 * 64位提醒弹窗 Item，展示时启动 RemindBit64V2Activity，该页面销毁后通知弹窗结束。
 */
class Bit64RemindDialogItem(
    private val status: Int,
    private val gamePackageName: String,
    private val reason: String,
    private val from: String,
    private val timing: String
) : DialogItem {
    /**
     * This holds the Application the callback was registered on, so it can unregister from the
     * same one. It is set only in onDismiss2, and destroyCallback's !! relies on that order.
     */
    private var application: Application? = null


    override fun getName(): String {
        return timing
    }

    override fun getCategory(): String = "function"

    override fun getPriority(): Int = 700

    override fun getDescription(): String {
        return "64位提醒弹窗:$status"
    }

    override fun onBackPressed(sceneId: Int, host: DialogHost?): Boolean = true

    override fun onDismiss2(sceneId: Int, host: DialogHost?) {
        // If the host or its activity context is null, the application instance is used instead.
        val context = host?.getActivityContext() ?: VApplication.getInstance()
        context.startActivity(Intent(context, RemindBit64V2Activity::class.java).also {
            it.putExtra("status", status)
            it.putExtra("game_package_name", gamePackageName)
            it.putExtra("reason", reason)
            it.putExtra("from", from)
            // A non-Activity context, such as the application fallback, needs
            // FLAG_ACTIVITY_NEW_TASK to start an activity.
            if (context !is Activity) {
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
        })
        AppSceneManager.instance.switchScene(-2, null)
        application = context.applicationContext as Application
        // Each onDismiss2 call registers the same callback object again.
        application!!.registerActivityLifecycleCallbacks(destroyCallback)
    }

    private val destroyCallback = object : SimpleActivityLifecycleCallbacks() {
        override fun onActivityDestroyed(activity: Activity) {
            // isInstance also matches subclasses. Other destroyed activities are ignored and the
            // callback stays registered.
            if (RemindBit64V2Activity::class.java.isInstance(activity)) {
                notifyDismissed()
                application!!.unregisterActivityLifecycleCallbacks(this)
            }
        }
    }
}
