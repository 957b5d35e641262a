/*
 * Wraps a Kotlin no-argument lambda as a Runnable so it can be passed to APIs that take one, and
 * run calls the lambda unless PatchProxy reports a supported replacement.
 */
package com.bd.ad.v.game.center.common.danmu

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class Function0Runnable(private val callback: () -> Unit) : Runnable {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        val proxy = PatchProxy.proxy(arrayOf(), this, quickRedirect, false, 10093)
        if (proxy.isSupported) return

        callback.invoke()
    }
}
