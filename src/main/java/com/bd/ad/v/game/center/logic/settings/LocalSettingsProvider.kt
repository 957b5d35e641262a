/*
 * Wraps settings objects from the superclass in a proxy built with SettingsInvocationHandler, but
 * only for classes assignable to IVLocalSettings. One proxy per class is kept in a concurrent map.
 * A null class, any other type, or any exception thrown while wrapping returns the superclass
 * object unwrapped.
 */
package com.bd.ad.v.game.center.logic.settings

import com.bd.ad.game.center.common.settings.IVLocalSettings
import com.bytedance.news.common.settings.api.annotation.ILocalSettings
import com.bytedance.news.common.settings.c_2
import com.bytedance.news.common.settings.internal.h
import java.util.concurrent.ConcurrentHashMap

class LocalSettingsProvider : h() {

    private val settingsCache = ConcurrentHashMap<Class<out ILocalSettings>, ILocalSettings>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ILocalSettings> a(clazz: Class<T>?, config: c_2?, key: String?): T {
        val settingsProxy = super.a(clazz, config, key)
        if (clazz == null) {
            return settingsProxy
        }
        try {
            if (!IVLocalSettings::class.java.isAssignableFrom(clazz)) {
                return settingsProxy
            }
            // On a cache hit the object just made by super.a is discarded, and the earlier proxy
            // is returned.
            settingsCache[clazz]?.let {
                return it as T
            }
            val proxy = com.bytedance.platform.godzilla.a.h.a(
                settingsProxy,
                SettingsInvocationHandler(settingsProxy)
            ) as ILocalSettings
            settingsCache[clazz] = proxy
            return proxy as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return settingsProxy
    }
}
