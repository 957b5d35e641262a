package com.bd.ad.v.game.center.common.util.lib;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;

/**
 * Holds the session cookies of the app's HTTP requests. Its CookieManager becomes the process
 * default, so HttpURLConnection requests send and keep them.
 */
public class CacheManager {

    private static volatile CacheManager instance;

    private final CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ORIGINAL_SERVER);

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    private CacheManager() {
        if (CookieHandler.getDefault() == null) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    public CookieStore cookieManager() {
        return cookieManager.getCookieStore();
    }

    public CookieStore getCache() {
        return cookieManager.getCookieStore();
    }

    /**
     * Drops the previous account's cookies.
     */
    public static void onAccountChanged() {
        getInstance().getCache().removeAll();
    }
}
