/*
 * Maps a provider name to its holder class name through one shared map, filled on first use by a
 * generated table class per listed module. A module whose table class is missing or fails to build
 * is logged and skipped.
 */
package com.bd.ad.v.game.center.common.provider;

import com.bd.ad.v.game.center.base.log.VLog;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Resolves a provider name to its holder class by the generated module tables.
 */
public class ProviderClassResolver {

    private static final String PREFIX = "com.bd.ad.v.game.center.provider.apt.proxy.IPCProviderProxyMapping$$";
    private static final String[] MODULES = {
            "biz_module_ad_impl", "biz_module_main_impl", "biz_module_minigame_impl", "module_common", "pvp_m_mira"
    };
    private static final Map<String, String> CLASSES = new ConcurrentHashMap<>();
    private static volatile boolean initialized;

    /** Loads every module table that is present; a missing module is skipped. */
    public static synchronized void init() {
        if (initialized) {
            return;
        }
        for (String module : MODULES) {
            try {
                Object mapping = Class.forName(PREFIX + module + "$$Proxy").getConstructor().newInstance();
                if (mapping instanceof ProxyMapping) {
                    ((ProxyMapping) mapping).init(CLASSES);
                }
            } catch (Exception e) {
                VLog.w("ProviderClassResolver", "no mapping for " + module, e);
            }
        }
        // Set even if no table loaded, so a failed module is never retried.
        initialized = true;
    }

    public static String resolve(String providerName) {
        if (!initialized) {
            init();
        }
        // ConcurrentHashMap throws on a null key, hence the check; an unknown name also gives
        // null.
        return providerName == null ? null : CLASSES.get(providerName);
    }
}
