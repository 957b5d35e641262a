/*
 * Generic JSON-to-bean parser that subclasses fix to one target class through the constructor.
 */
package com.bd.ad.v.game.center.settings.ad;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;

/**
 * Json 字符串转 JavaBean.
 */
public class GsonBeanParser<T> {

    public static ChangeQuickRedirect patchRedirect;

    /**
     * Static, so every instance and subclass shares one Gson. Gson instances are thread-safe, so
     * this sharing is sound.
     */
    private static final Gson gson = new Gson();

    /**
     * Set once in the constructor and used as the target type on every parse.
     */
    private final Class<T> beanClass;

    public GsonBeanParser(Class<T> beanClass) {
        this.beanClass = beanClass;
    }

    public T parseJson(String jsonStr) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{jsonStr}, this, patchRedirect, false, 29060);
        if (proxy.isSupported) {
            // The unchecked cast trusts the proxy to return an instance of T.
            return (T) proxy.result;
        }
        try {
            // Any exception, including a JSON syntax error, is caught below and turned into null.
            return gson.fromJson(jsonStr, beanClass);
        } catch (Exception e) {
            return null;
        }
    }

}
