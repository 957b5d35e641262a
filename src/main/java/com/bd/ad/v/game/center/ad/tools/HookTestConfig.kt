/*
 * Exposes debug settings for a hook test: an on/off flag plus a test URL, package name, display
 * name and version. Each value is read from the "mmy_ad_debug_sp" store through SpHelper the first
 * time it is asked for, falls back to a fixed default when the key is absent, and is then cached.
 * Every public accessor checks PatchProxy twice: once in the accessor on every call, and once
 * inside its lazy block on the first read only.
 */
package com.bd.ad.v.game.center.ad.tools

import com.bd.ad.v.game.center.base.utils.SpHelper
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * Hook测试配置管理
 */
object HookTestConfig {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Kotlin's default lazy runs this block once, even under concurrent first reads, and keeps its
     * result for the life of the object; a later change to the stored flag is not seen. When the
     * key is absent the flag defaults to false.
     */
    private val enabledLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5219)
        if (proxy.isSupported) {
            return@lazy proxy.result as Boolean
        }
        SpHelper.getInstance("mmy_ad_debug_sp").getBoolean("ad_debug_hook_enable", false)
    }
    /**
     * The same caching applies here: the stored URL, or the built-in default, is fixed at the
     * first read.
     */
    private val urlLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5218)
        if (proxy.isSupported) {
            return@lazy proxy.result as String
        }
        SpHelper.getInstance("mmy_ad_debug_sp")
            .getString(
                "ad_debug_hook_test_url",
                "https://cdn.example/apks/test.apk"
            )
    }
    /**
     * The package name is cached in the same way as the URL, with its own fixed default.
     */
    private val packageNameLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5217)
        if (proxy.isSupported) {
            return@lazy proxy.result as String
        }
        SpHelper.getInstance("mmy_ad_debug_sp")
            .getString("ad_debug_hook_test_package_name", "com.uspx.yspj.tg9")
    }
    /**
     * The display name is cached at its first read, with a fixed default when the key is absent.
     */
    private val nameLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5215)
        if (proxy.isSupported) {
            return@lazy proxy.result as String
        }
        SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_name", "颜色拼接")
    }
    /**
     * The version is stored and returned as a String, not a number, and defaults to a fixed value.
     */
    private val versionLazy = lazy {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5216)
        if (proxy.isSupported) {
            return@lazy proxy.result as String
        }
        SpHelper.getInstance("mmy_ad_debug_sp").getString("ad_debug_hook_test_version", "1.12")
    }

    /**
     * 检查Hook是否启用
     */
    fun isHookEnabled(): Boolean {
        val proxy = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5220)
        if (proxy.isSupported) {
            return proxy.result as Boolean
        }
        // The proxy above is consulted on every call, but enabledLazy reads the store only on the
        // first call that reaches this line.
        return enabledLazy.value
    }

    val hookTestUrl: String
        /**
         * 获取Hook测试URL
         */
        get() {
            val proxy =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5221)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // Reaching this line triggers the lazy block's own proxy check and the store read,
            // both only on the first read.
            return urlLazy.value
        }

    val hookTestPackageName: String
        /**
         * 获取Hook测试包名
         */
        get() {
            val proxy =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5223)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            return packageNameLazy.value
        }

    val hookTestName: String
        /**
         * 获取Hook测试名称
         */
        get() {
            val proxy =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5222)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            return nameLazy.value
        }

    val hookTestVersion: String
        /**
         * 获取Hook测试版本
         */
        get() {
            val proxy =
                PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 5224)
            if (proxy.isSupported) {
                return proxy.result as String
            }
            // As with the other getters, a supported proxy result here bypasses versionLazy, so
            // the stored version is never read on such calls.
            return versionLazy.value
        }
}
