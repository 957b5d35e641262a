/*
 * Keeps, per mini program id, a queue of WxMiniApkStatusCallback listeners and fans each status
 * event out to them on the main thread. Callers register and unregister by id, and each notify
 * method posts a walk over that id's queue through AppUtils.runOnMainThread. Each notify method
 * delivers one callback: notifyStarted calls onOpenMiniApkFailed, notifyFailed calls
 * onOpenMiniApkStart, notifySucceeded calls onOpenMiniApkSucceed and notifyClosed calls
 * onMiniApkClosed.
 */
package com.bd.ad.v.game.center.download.widget.impl.minigame.wx.status

import com.bd.ad.v.game.center.utils.AppUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue

object MiniApkStatusDispatcher {
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    /**
     * The concurrent map and queues let register, unregister and notify run on different threads
     * without ConcurrentModificationException.
     */
    private val callbacksByAppId = ConcurrentHashMap<String, ConcurrentLinkedQueue<WxMiniApkStatusCallback>>()

    fun registerCallback(microApplicationId: String, wxMiniApkStatusCallback: WxMiniApkStatusCallback) {
        if (PatchProxy.proxy(arrayOf(microApplicationId, wxMiniApkStatusCallback), this, quickRedirect, false, 17957).isSupported) {
            return
        }
        val queue = callbacksByAppId[microApplicationId]
        if (queue != null) {
            // The contains check keeps a callback at most once per id, so registering twice still
            // gives one call per event.
            if (!queue.contains(wxMiniApkStatusCallback)) {
                queue.add(wxMiniApkStatusCallback)
            }
        } else {
            callbacksByAppId[microApplicationId] = ConcurrentLinkedQueue<WxMiniApkStatusCallback>().apply {
                add(wxMiniApkStatusCallback)
            }
        }
    }

    fun unregisterCallback(microApplicationId: String, listener: WxMiniApkStatusCallback) {
        if (PatchProxy.proxy(arrayOf(microApplicationId, listener), this, quickRedirect, false, 17958).isSupported) {
            return
        }
        callbacksByAppId[microApplicationId]?.let {
            it.remove(listener)
            // Dropping an emptied queue means later notifies for that id find nothing and post no
            // work.
            if (it.size == 0) {
                callbacksByAppId.remove(microApplicationId)
            }
        }
    }

    fun notifyStarted(miniApkStatusInfo: MiniApkStatusInfo) {
        if (PatchProxy.proxy(arrayOf(miniApkStatusInfo), this, quickRedirect, false, 17959).isSupported) {
            return
        }
        // An id with no queue posts nothing.
        callbacksByAppId[miniApkStatusInfo.microApplicationId]?.let { queue ->
            val iterator = queue.iterator()
            AppUtils.runOnMainThread {
                // The posted block has its own PatchProxy guard; when it reports isSupported, no
                // callback runs.
                if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 17952).isSupported) {
                    while (iterator.hasNext()) {
                        iterator.next().onOpenMiniApkFailed(miniApkStatusInfo)
                    }
                }
            }
        }
    }

    fun notifyFailed(miniApkStatusInfo: MiniApkStatusInfo) {
        if (PatchProxy.proxy(arrayOf(miniApkStatusInfo), this, quickRedirect, false, 17955).isSupported) {
            return
        }
        callbacksByAppId[miniApkStatusInfo.microApplicationId]?.let { queue ->
            val iterator = queue.iterator()
            AppUtils.runOnMainThread {
                if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 17954).isSupported) {
                    while (iterator.hasNext()) {
                        // Reached from WxMiniApkManager.onLaunchStarted with code 0.
                        iterator.next().onOpenMiniApkStart(miniApkStatusInfo)
                    }
                }
            }
        }
    }

    fun notifySucceeded(miniApkStatusInfo: MiniApkStatusInfo) {
        if (PatchProxy.proxy(arrayOf(miniApkStatusInfo), this, quickRedirect, false, 17956).isSupported) {
            return
        }
        callbacksByAppId[miniApkStatusInfo.microApplicationId]?.let { queue ->
            val iterator = queue.iterator()
            AppUtils.runOnMainThread {
                if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 17953).isSupported) {
                    while (iterator.hasNext()) {
                        // Reached from onAppBackground once the 11-second check passes.
                        iterator.next().onOpenMiniApkSucceed(miniApkStatusInfo)
                    }
                }
            }
        }
    }

    fun notifyClosed(miniApkStatusInfo: MiniApkStatusInfo) {
        if (PatchProxy.proxy(arrayOf(miniApkStatusInfo), this, quickRedirect, false, 17960).isSupported) {
            return
        }
        callbacksByAppId[miniApkStatusInfo.microApplicationId]?.let { queue ->
            val iterator = queue.iterator()
            AppUtils.runOnMainThread {
                if (!PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 17951).isSupported) {
                    while (iterator.hasNext()) {
                        // Reached from onAppForeground; the info carries no error code.
                        iterator.next().onMiniApkClosed(miniApkStatusInfo)
                    }
                }
            }
        }
    }
}
