/*
 * Looks up handlers by name in the map shared through VCommonContentProviderV2 and creates and
 * registers a handler on the first request for that name. Later requests read the map directly.
 */
package com.bd.ad.v.game.center.common.provider

import android.text.TextUtils

/**
 * 该类用于收口 Provider 相关处理, 最终的 Provider 以 {@link IVirtualProviderV2}  为目标
 */
object ProviderLoader {

    fun <T : IVirtualProviderV2> getProvider(providerName: String): T? {
        if (TextUtils.isEmpty(providerName)) return null
        // 未缓存时按类名反射创建 holder 并注册其 provider
        if (!VCommonContentProviderV2.providers().containsKey(providerName)) {
            val className: String? = ProviderClassResolver.resolve(providerName)
            if (TextUtils.isEmpty(className)) return null
            // Needs a public no-argument constructor; exceptions from reflection are not caught
            // here and reach the caller.
            val instance = Class.forName(className!!).getConstructor().newInstance()
            if (instance is IProviderHolder) {
                registerProvider(providerName, instance.realVirtualProvider)
            }
        }
        return VCommonContentProviderV2.providers()[providerName] as? T
    }

    /**
     * Null providers are ignored and an existing entry is never replaced, so the first
     * registration for a name wins.
     */
    private fun registerProvider(name: String, provider: IVirtualProviderV2?) {
        if (provider == null) return
        if (VCommonContentProviderV2.providers().containsKey(name)) return
        VCommonContentProviderV2.providers()[name] = provider
    }
}
