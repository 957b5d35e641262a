/*
 * Answers permission questions from other processes through ContentProvider.call. query, update,
 * getType, insert and delete return null or 0 unless a patch result takes over. For
 * CHECK_SELF_PERMISSION the host process must hold the permission itself before PermissionChecker
 * is asked about the requesting game package. If the host lacks it, a request is started and a
 * denial is reported at once. For IS_NEED_MANAGER_PERMISSION the answer is fetched from another
 * provider through ProviderCaller, then kept in two fields that are read and written under the
 * instance lock.
 */
package com.bd.ad.mira.permission

import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.bd.ad.v.game.center.common.provider.ProviderCaller
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class PermissionContentProvider : ContentProvider() {
    /**
     * The cached switch value, which only counts once initialized is true.
     */
    private var needManagerPermission: Boolean = false
    /**
     * Set only after a non-null reply, so a null reply leaves the cache empty and the next call
     * asks again.
     */
    private var initialized = false

    override fun onCreate(): Boolean {
        // Nothing is set up here; the switch value is loaded on first use by
        // isNeedManagerPermission.
        return false
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        // When PatchProxy reports isSupported, its result replaces this method's own. Otherwise
        // the provider offers no rows and returns null.
        val proxyResult = PatchProxy.proxy(
            arrayOf<Any?>(uri, projection, selection, selectionArgs, sortOrder),
            this,
            patchRedirect,
            false,
            653
        )
        return if (proxyResult.isSupported) {
            proxyResult.result as Cursor?
        } else null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        val proxyResult =
            PatchProxy.proxy(arrayOf<Any?>(uri, values, selection, selectionArgs), this, patchRedirect, false, 652)
        return if (proxyResult.isSupported) {
            proxyResult.result as Int
        } else 0
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {
        // A supported patch result skips the dispatch below, the same as in the other overrides.
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(method, arg, extras), this, patchRedirect, false, 651)
        if (proxyResult.isSupported) {
            return proxyResult.result as Bundle?
        }
        // Without a context neither branch runs, and the method returns null.
        context?.let { context ->
            when (method) {
                "CHECK_SELF_PERMISSION" -> {
                    // arg 为权限名，extras 中带有请求权限的游戏包名
                    if (arg == null) {
                        return null
                    }

                    // Below API 23 this branch builds no bundle, so the method falls through to
                    // return null.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        val pkg = extras?.getString("request_game_pkg")!!
                        // GRANTED is reported only when the host holds the permission and
                        // PermissionChecker also confirms it for pkg.
                        return if (context.checkSelfPermission(arg) == PackageManager.PERMISSION_GRANTED) {
                            val result = PermissionChecker().checkPermission(pkg, arg)
                            val bundle = Bundle()
                            bundle.putInt(
                                "PERMISSION_RESULT",
                                if (result) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
                            )

                            bundle
                        } else {
                            // The request is made with needResult = false, so the reply does not
                            // wait for it and always carries DENIED.
                            PermissionChecker().requestPermission(
                                pkg,
                                arg,
                                needResult = false
                            )
                            val bundle = Bundle()
                            bundle.putInt(
                                "PERMISSION_RESULT",
                                PackageManager.PERMISSION_DENIED
                            )
                            bundle
                        }
                    }
                }
                "IS_NEED_MANAGER_PERMISSION" -> {
                    // The first successful call goes to another provider; later calls read the
                    // cached fields.
                    val isNeedManager = isNeedManagerPermission()
                    val bundle = Bundle()
                    bundle.putBoolean("PERMISSION_RESULT", isNeedManager)
                    return bundle
                }
            }
        }

        return null
    }

    private fun isNeedManagerPermission(): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 655)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        // The lock makes the initialized check, the fetch and both field writes a single step for
        // concurrent binder calls.
        synchronized(this) {
            if (initialized) {
                return needManagerPermission
            }
            val queryResult = ProviderCaller.call(context, "PERMISSION_SWITCH", "IS_NEED_MANAGER", null)
            // A null reply or a missing enable key both give false. For example, a null reply
            // leaves needManagerPermission false and initialized false, so the next call queries
            // again.
            needManagerPermission = queryResult?.getBoolean("enable") ?: false
            initialized = queryResult != null
            return needManagerPermission
        }
    }

    override fun getType(uri: Uri): String? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(uri), this, patchRedirect, false, 654)
        return if (proxyResult.isSupported) {
            proxyResult.result as String?
        } else null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val proxyResult =
            PatchProxy.proxy(arrayOf<Any?>(uri, values), this, patchRedirect, false, 656)
        return if (proxyResult.isSupported) {
            proxyResult.result as Uri?
        } else null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        val proxyResult =
            PatchProxy.proxy(arrayOf<Any?>(uri, selection, selectionArgs), this, patchRedirect, false, 657)
        return if (proxyResult.isSupported) {
            proxyResult.result as Int
        } else 0
    }

    companion object {
        /**
         * A single static redirect that every instance passes to PatchProxy.proxy.
         */
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
