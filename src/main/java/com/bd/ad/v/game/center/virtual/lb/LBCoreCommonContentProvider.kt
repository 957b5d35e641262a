/*
 * Serves as a ContentProvider whose only working entry is call, which dispatches by name to a
 * handler in a fixed map. In Android's call(method, arg, extras), the framework's method string is
 * the providerName parameter here and picks the handler, and the arg string is forwarded as that
 * handler's method. query, getType and insert return null, and delete and update report 0 rows,
 * unless PatchProxy supplies a result.
 */
package com.bd.ad.v.game.center.virtual.lb

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.bd.ad.v.game.center.virtual.lb.keepalive.KeepAliveHandler
import com.bd.ad.v.game.center.virtual.provider.ProviderHandler
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class LBCoreCommonContentProvider : ContentProvider() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * Only "KEEP_ALIVE" is registered; a name not in this map makes call return null.
         */
        private val providers: Map<String, ProviderHandler> = mapOf(
            "KEEP_ALIVE" to KeepAliveHandler
        )
    }

    /**
     * No setup happens here; the handler map is built in the companion object.
     */
    override fun onCreate(): Boolean {
        return false
    }

    override fun call(providerName: String, method: String?, extras: Bundle?): Bundle? {
        val result = PatchProxy.proxy(arrayOf(providerName, method, extras), this, changeQuickRedirect,
                false, 17718)
        if (result.isSupported) {
            return result.result as Bundle?
        }

        val provider = providers[providerName]
        // Returns whatever the handler returns for the forwarded method and extras, or null for an
        // unknown providerName.
        return provider?.call(method, extras)
    }

    override fun query(
        uri: Uri,
        projection: Array<String>?,
        selection: String?,
        selectionArgs: Array<String>?,
        sortOrder: String?,
    ): Cursor? {
        val result = PatchProxy.proxy(arrayOf(uri, projection, selection, selectionArgs, sortOrder), this,
                changeQuickRedirect, false, 17720)
        if (result.isSupported) {
            return result.result as Cursor?
        }

        // No data is served through query; it always returns null once PatchProxy declines.
        return null
    }

    override fun getType(uri: Uri): String? {
        val result = PatchProxy.proxy(arrayOf(uri), this, changeQuickRedirect, false, 17721)
        if (result.isSupported) {
            return result.result as String?
        }

        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val result = PatchProxy.proxy(arrayOf(uri, values), this, changeQuickRedirect, false, 17722)
        if (result.isSupported) {
            return result.result as Uri?
        }

        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        val result = PatchProxy.proxy(arrayOf(uri, selection, selectionArgs), this, changeQuickRedirect,
                false, 17723)
        if (result.isSupported) {
            return result.result as Int
        }

        // Reports that no rows were deleted.
        return 0
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<String>?,
    ): Int {
        val result = PatchProxy.proxy(arrayOf(uri, values, selection, selectionArgs), this,
                changeQuickRedirect,
                false, 17719)
        if (result.isSupported) {
            return result.result as Int
        }

        // Reports that no rows were updated.
        return 0
    }
}
