/*
 * Holds one process-wide LogDumpFileList in a lateinit property that only this module can assign
 * directly; setLogger must run before any read, since reading an unset lateinit throws
 * UninitializedPropertyAccessException.
 */
package com.bd.ad.v.game.center.serviceimpl

import com.bd.ad.v.game.center.base.log.LogDumpFileList
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

object LogHolder {
    lateinit var logger: LogDumpFileList
        internal set

    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    fun setLogger(logger: LogDumpFileList) {
        if (PatchProxy.proxy(arrayOf<Any>(logger), this, changeQuickRedirect, false, 28786).isSupported) {
            return
        }
        this.logger = logger
    }

}
