/*
 * Parses a JSON array of strings into an ArrayList<String> with Gson, returning null when the text
 * is not a valid array.
 */
package com.bd.ad.v.game.center.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * 字符串数组的配置解析器.
 */
public class StringListParser {

    public static ChangeQuickRedirect patchRedirect;

    private final Gson gson = new Gson();

    public ArrayList<String> parseStringList(String json) {
        // A supported proxy result is returned through a raw ArrayList cast.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{json}, this, patchRedirect, false, 28808);
        if (proxy.isSupported) {
            return (ArrayList) proxy.result;
        }
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, so Gson
            // builds a list of strings instead of a list of untyped values.
            return gson.fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
        } catch (Exception ignored) {
            return null;
        }
    }

}
