/*
 * EventBus extensions that make registering and unregistering repeatable by checking isRegistered
 * before acting.
 */
package com.bd.ad.v.game.center.ext

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

import org.greenrobot.eventbus.EventBus

/** Hotfix patch redirect. */
private var quickRedirect: ChangeQuickRedirect? = null

fun EventBus.safeRegister(any: Any) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, any), null, quickRedirect, true, 19232)
    if (patchRedirect.isSupported) {
        return
    }
    // EventBus throws when the same subscriber registers twice, so this guard turns a repeated
    // call into a no-op.
    if (!isRegistered(any)) {
        register(any)
    }
}

fun EventBus.safeUnregister(any: Any) {
    val patchRedirect = PatchProxy.proxy(arrayOf(this, any), null, quickRedirect, true, 19233)
    if (patchRedirect.isSupported) {
        return
    }
    if (isRegistered(any)) {
        unregister(any)
    }
}
