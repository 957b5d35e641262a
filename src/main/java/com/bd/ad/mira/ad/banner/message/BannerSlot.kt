/*
 * Pairs a fixed package name with a replaceable ritId. setRitId goes through the PatchProxy check,
 * while the getters read the fields directly.
 */
package com.bd.ad.mira.ad.banner.message

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class BannerSlot(private val pkgName: String, private var ritId: String) {

    companion object {
        @Volatile
        private var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun getPkgName(): String {
        return pkgName
    }

    fun setRitId(ritId: String) {
        if (PatchProxy.proxy(arrayOf(ritId), this, changeQuickRedirect, false, 533).isSupported) {
            return
        }

        this.ritId = ritId
    }

    fun getRitId(): String {
        return ritId
    }
}
