/*
 * Acts as an InvocationHandler for a dynamic proxy that wraps a package manager object, origin. It
 * answers two lookups from caches and forwards every other call to origin. getPackageInfo with
 * flags 0 is served from PackageOptUtil when that allows the cache, falling back to origin on a
 * miss. getApplicationInfo results are cached in AppInfoCache, keyed by package, flags and user
 * id.
 */
package com.bd.ad.v.game.center.utils

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

import com.bd.ad.v.game.cache.AppInfoCache
import com.bd.ad.v.game.center.base.log.VLog

import java.lang.reflect.InvocationHandler
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

class PackageManagerProxy(private val origin: Any) : InvocationHandler {

    override fun invoke(proxy: Any?, method: Method?, args: Array<out Any>?): Any? {
        // Calls without arguments skip the error handling below. Anything origin throws then
        // reaches the caller wrapped in InvocationTargetException.
        if (args.isNullOrEmpty()) {
            return method?.invoke(origin)
        }
        val result: Result<Any?> = runCatching {
            when {
                // Only a flags argument exactly equal to 0 uses the cache; any other flags value
                // goes to origin.
                method?.name == "getPackageInfo" && args[1] == 0 -> {
                    val packageName = args[0].toString()
                    if (PackageOptUtil.canUseCache()) {
                        PackageOptUtil.getPackageInfo(packageName)
                            ?: method.invoke(origin, *args) as PackageInfo?
                    } else {
                        method.invoke(origin, *args) as PackageInfo?
                    }
                }
                // Calls with fewer than three arguments, that is without a user id, fall through
                // to the plain forwarding branch.
                method?.name == "getApplicationInfo" && args.size >= 3 -> {
                    val pkgName = args[0].toString()
                    val flags = args[1].toString()
                    val userId = args[2].toString()
                    // For example, package "a.b" with flags 128 and user 0 gives the key
                    // "a.b_128_0", so different flags or users never share an entry.
                    val cacheKey = "${pkgName}_${flags}_${userId}"
                    val cacheInfo = AppInfoCache.instance.get(cacheKey)
                    if (cacheInfo != null) {
                        cacheInfo
                    } else {
                        val applicationInfo =
                            method.invoke(origin, *args) as? ApplicationInfo
                        // Only non-null results are stored, so a package that is not found is
                        // queried from origin again on every call.
                        applicationInfo?.let { AppInfoCache.instance.put(cacheKey, it) }
                        applicationInfo
                    }
                }
                else -> {
                    method?.invoke(origin, *args)
                }
            }
        }
        // A NameNotFoundException, or any exception origin threw, is rethrown to the caller. Any
        // other failure is logged and the call returns null.
        result.exceptionOrNull()?.let {
            VLog.e("PackageManagerProxy", "${method?.name} proxy fail", it)
            when (it) {
                is PackageManager.NameNotFoundException -> throw it
                is InvocationTargetException -> throw it.targetException
            }
        }
        return result.getOrNull()
    }


}
