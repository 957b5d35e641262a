/*
 * Base of a singly linked chain of handlers that share one HomeLauncherResult. Each run does its
 * work and then calls runNext, which runs the successor if one is set, so a handler that never
 * calls runNext ends the chain there.
 */
package com.bd.ad.v.game.center.home.launcher2.chain

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

abstract class LauncherChainHandler(val result: HomeLauncherResult, private var next: LauncherChainHandler? = null) {

    fun runNext() {
        if (PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 23044).isSupported) {
            return
        }
        next?.run()
    }

    abstract fun run()

    fun setNext(next: LauncherChainHandler?) {
        this.next = next
    }

    companion object {
        @kotlin.jvm.JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
