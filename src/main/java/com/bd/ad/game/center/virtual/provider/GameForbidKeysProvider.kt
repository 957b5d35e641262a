/*
 * Answers GET_FORBID_KEYS queries with the forbidden keywords configured for one game package in
 * the settings' gameForbidToast map. Any other method, or null extras, yields null.
 */
package com.bd.ad.game.center.virtual.provider

import android.os.Bundle
import com.bd.ad.v.game.center.AppSettingsStore
import com.bd.ad.v.game.center.base.log.VLog
import com.bd.ad.v.game.center.common.provider.LegacyVirtualProvider

/**
 * 游戏禁止使用的关键词
 */
object GameForbidKeysProvider : LegacyVirtualProvider {

    private const val TAG = "GameForbidKeysProvider"
    private const val FORBID_PKG_KEY = "GAME_FORBID_INFO_PKG"
    private const val FORBID_KEYS_METHOD = "GET_FORBID_KEYS"

    override fun call(method: String?, extras: Bundle?): Bundle? {
        if (FORBID_KEYS_METHOD == method) {
            VLog.w("TAG"," call start")
            return extras?.let { getForbidKeys(it) }
        }
        return null
    }

    private fun getForbidKeys(bundle: Bundle): Bundle? {
        val resultBundle = Bundle()
        // A missing package key returns null, while a package with no configured keys gets an
        // empty Bundle. When keys exist, the array is stored under the package name itself.
        val pkgName = bundle.getString(FORBID_PKG_KEY) ?: return null
        val keys = AppSettingsStore.getDefault()?.getSettings()?.data?.gameForbidToast?.get(pkgName)
        if (keys != null) {
            resultBundle.putStringArray(pkgName, keys)
        }
        return resultBundle
    }
}
