/*
 * Returns settings objects from the superclass, putting a SettingsInvocationHandler proxy in front
 * of those whose class extends IVSettings. Proxies are cached per class in a concurrent map, so
 * repeated lookups share one wrapper. Unmatched types, a null class and exceptions all fall back
 * to the plain superclass result.
 */
package com.bd.ad.v.game.center.logic.settings

import com.bd.ad.game.center.common.settings.IVSettings
import com.bytedance.news.common.settings.api.annotation.ISettings
import com.bytedance.news.common.settings.c_2
import com.bytedance.news.common.settings.internal.j
import com.bytedance.platform.godzilla.a.h
import java.util.concurrent.ConcurrentHashMap

class SettingsProvider : j() {
    private val settingsCache = ConcurrentHashMap<Class<out ISettings>, ISettings>()

    @Suppress("UNCHECKED_CAST")
    override fun <T : ISettings> a(clazz: Class<T>?, config: c_2?, key: String?): T {
        val settingsProxy = super.a(clazz, config, key)
        if (clazz == null) {
            return settingsProxy
        }
        try {
            if (!IVSettings::class.java.isAssignableFrom(clazz)) {
                return settingsProxy
            }
            // A cached proxy wins even though super.a has already run for this call.
            settingsCache[clazz]?.let {
                return it as T
            }
            val proxy = h.a(
                settingsProxy,
                SettingsInvocationHandler(settingsProxy)
            ) as ISettings
            settingsCache[clazz] = proxy
            return proxy as T
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return settingsProxy
    }
}
