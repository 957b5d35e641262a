/*
 * Process-wide LRU cache of ApplicationInfo keyed by string, reached through a lazily built
 * singleton; put and get each let PatchProxy answer first.
 */
package com.bd.ad.v.game.cache

import android.content.pm.ApplicationInfo
import androidx.collection.LruCache
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * @description: 应用信息缓存
 */
class AppInfoCache private constructor() {
    /**
     * Holds at most 50 entries, each counted as size one because sizeOf is not overridden, so
     * adding a 51st entry evicts the least recently used one.
     */
    private val appInfoCache: LruCache<String, ApplicationInfo> = LruCache(50)
    fun put(key: String, applicationInfo: ApplicationInfo) {
        if (PatchProxy.proxy(arrayOf<Any>(key, applicationInfo), this, changeQuickRedirect, false, 2818).isSupported) {
            return
        }
        appInfoCache.put(key, applicationInfo)
    }

    /**
     * Returns null on a miss or after eviction; a hit marks the entry as most recently used.
     */
    operator fun get(key: String): ApplicationInfo? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(key), this, changeQuickRedirect, false, 2817)
        return if (result.isSupported) {
            result.result as ApplicationInfo?
        } else appInfoCache[key]
    }

    /**
     * The holder object is initialized on first access, which gives one lazily created instance
     * without explicit locking.
     */
    private object InstanceHolder {
        val instance = AppInfoCache()
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        val instance: AppInfoCache
            get() {
                val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 2815)
                return if (result.isSupported) {
                    result.result as AppInfoCache
                } else InstanceHolder.instance
            }
    }
}
