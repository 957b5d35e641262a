/*
 * Builds two Gson instances when the class loads, each registering the ordinal adapter for
 * GameShowScene. One is passed through GsonOpt.optGson and the other is left as built. If optGson
 * throws, the optimized slot falls back to an ordinary Gson, so both getters return a usable
 * instance.
 */
package com.bd.ad.v.game.center.download.init;

import com.bd.ad.v.game.center.applog.GameShowScene;
import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.ss.android.ugc.aweme.gsonopt.GsonOpt;

public class GsonUtil {
    public static ChangeQuickRedirect patchRedirect;
    private static Gson optGson;
    private static Gson plainGson;

    static {
        try {
            optGson = GsonOpt.optGson(createGson());
        } catch (Throwable e) {
            VLog.w("GsonOptUtil", "执行optGson发生了异常:" + e.getMessage(), e);
            optGson = createGson();
        }

        plainGson = createGson();
    }

    /**
     * 做过优化的Gson
     */
    public static Gson getOptGson() {
        return optGson;
    }

    /**
     * 没做过优化的Gson
     */
    public static Gson getPlainGson() {
        return plainGson;
    }

    private static Gson createGson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 16821);
        if (result.isSupported) {
            return (Gson) result.result;
        }
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(GameShowScene.class, new GameShowScene.GameShowSceneOrdinalAdapter());
        return gsonBuilder.create();
    }
}
