/*
 * Detects download-ad notifications and rewrites their RemoteViews to render with the app's own
 * download layout. isAdNotification compares the channel id with a fixed value when the channel
 * field is reachable, and otherwise checks the content layout's resource name. fixADRemoteViews
 * swaps the layout id and application info by reflection, then walks the recorded actions and
 * retargets each onto a view of the local layout by method name and by how many calls of that kind
 * came before it. Both functions share one top-level hotfix redirect field.
 */
package com.bd.ad.mira.notification

import android.app.Notification
import android.content.pm.ApplicationInfo
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.mira.R
import com.dalmelor.reflect.framework.NotificationRef
import com.dalmelor.reflect.framework.RemoteViewsRef
import com.vellenor.runtime.PhantomRuntime

@JvmField
var quickRedirect: ChangeQuickRedirect? = null

fun Notification.fixADRemoteViews() {
    val proxy = PatchProxy.proxy(arrayOf<Any>(this), null, quickRedirect, true, 1178)
    if (proxy.isSupported) {
        return
    }
    if (this.contentView == null) return

    // After this swap every view id must belong to lb_appdownload_notification_layout, which is
    // why the loop below reassigns them.
    RemoteViewsRef.layoutId?.set(this.contentView, R.layout.lb_appdownload_notification_layout)

    // Copies the host ApplicationInfo and changes only its package name to the runtime's, keeping
    // the host's other fields.
    val appInfo = ApplicationInfo(PhantomRuntime.getInstance().hostContext.applicationInfo)
    appInfo.packageName = PhantomRuntime.getInstance().packageName
    RemoteViewsRef.application?.set(this.contentView, appInfo)

    // If the action list cannot be read, the layout and application changes above stay but no view
    // ids are remapped.
    val views = RemoteViewsRef.actions?.get(this.contentView) ?: return

    // Remap each action's view id onto the local download notification layout, by call order
    var textCount = 0
    var visibilityCount = 0
    views.forEach { action ->
        if (action.javaClass == RemoteViewsRef.ReflectionActionRef.type) {
            when (RemoteViewsRef.ReflectionActionRef.methodName?.get(action)) {
                "setText" -> when (textCount++) {
                    0 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_desc)
                    1 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_success_size)
                    2 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_success_status)
                    3 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_size)
                    4 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_status)
                    5 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_action)
                }
                "setProgress", "setIndeterminate", "setMax" -> {
                    RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_progress)
                }
                "setVisibility" -> when (visibilityCount++) {
                    0 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_progress)
                    1 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_success)
                    2 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_download_text)
                    3 -> RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_action)
                }
            }
        } else if (action.javaClass == RemoteViewsRef.SetOnClickPendingIntentRef.type ||
                action.javaClass == RemoteViewsRef.SetOnClickResponseRef.type) {
            // Every click action, whatever its original view, ends up on appdownloader_action.
            RemoteViewsRef.ReflectionActionRef.viewId?.set(action, R.id.appdownloader_action)
        }
    }
}

fun Notification.isAdNotification(): Boolean {
    val proxy = PatchProxy.proxy(arrayOf<Any>(this), null, quickRedirect, true, 1179)
    if (proxy.isSupported) {
        return proxy.result as Boolean
    }
    if (this.contentView == null) return false

    // Without a reachable channel id field, the layout resource name decides; any failure there,
    // including a null layout id, counts as not an ad notification.
    return if (NotificationRef.channelId == null) {
        try {
            val layoutId: Int = RemoteViewsRef.layoutId?.get(this.contentView)!!
            PhantomRuntime.getInstance().application?.resources?.getResourceName(layoutId)
                    ?.contains("tt_appdownloader_notification_layout") ?: false
        } catch (e: Throwable) {
            false
        }
    } else {
        "111111" == NotificationRef.channelId?.get(this as Any?)
    }
}
