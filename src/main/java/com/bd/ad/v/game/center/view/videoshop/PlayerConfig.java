/*
 * Holds static player values and builds the default player options map. Unless a PatchProxy
 * redirect supplies the result, getPlayerOptions returns a map with "enable_looper" set to true.
 */
package com.bd.ad.v.game.center.view.videoshop;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

public class PlayerConfig {
    public static int timeoutMs = 5000;
    public static boolean enableLooperFlag;
    public static Boolean defaultFlag = true;
    public static int unusedIntC;
    public static int unusedIntD;
    public static int unusedIntE;

    public static ChangeQuickRedirect quickRedirect;

    public static Map<String, Object> getPlayerOptions() {
        // When the proxy result reports isSupported, its result is returned in place of the map
        // built below.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 33538);
        if (patchProxyResult.isSupported) {
            return (Map) patchProxyResult.result;
        }
        // A new map is built on each call, so a caller can change it without affecting later
        // calls.
        HashMap hashMap = new HashMap();
        hashMap.put("enable_looper", true);
        return hashMap;
    }
}
