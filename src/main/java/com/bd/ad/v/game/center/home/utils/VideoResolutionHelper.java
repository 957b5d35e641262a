/*
 * Chooses the homepage video's normal and high resolutions from a settings JSON and caches each
 * choice in a static field. When the config's resolution_optimize flag is true, normal is Standard
 * and high is High; when it is false, or there is no config, both are SuperHigh. Each getter reads
 * the config only until its own value is cached, so later changes to the setting are not seen.
 */
package com.bd.ad.v.game.center.home.utils;

import com.bd.ad.v.game.center.settings.ISetting;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.ttvideoengine.Resolution;

import org.json.JSONObject;

/**
 * 首页视频分辨率帮助类，根据配置决定视频的普通和高清分辨率
 */
public class VideoResolutionHelper {

    public static ChangeQuickRedirect patchRedirect;

    private static Resolution normalResolution;
    private static Resolution highResolution;

    public static Resolution getNormalResolution() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23836);
        if (result.isSupported) {
            return (Resolution) result.result;
        }
        if (normalResolution != null) {
            return normalResolution;
        }
        JSONObject config = getHomepageConfig();
        if (config != null) {
            // optBoolean returns false for a missing or non-boolean key, which selects SuperHigh.
            normalResolution = config.optBoolean("resolution_optimize") ? Resolution.Standard : Resolution.SuperHigh;
        } else {
            normalResolution = Resolution.SuperHigh;
        }
        return normalResolution;
    }

    public static Resolution getHighResolution() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23835);
        if (result.isSupported) {
            return (Resolution) result.result;
        }
        if (highResolution != null) {
            return highResolution;
        }
        JSONObject config = getHomepageConfig();
        if (config != null) {
            highResolution = config.optBoolean("resolution_optimize") ? Resolution.High : Resolution.SuperHigh;
        } else {
            highResolution = Resolution.SuperHigh;
        }
        return highResolution;
    }

    private static JSONObject getHomepageConfig() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, patchRedirect, true, 23837);
        if (result.isSupported) {
            return (JSONObject) result.result;
        }
        // Looks up the ISetting instance on each call; each getter calls this only until its own
        // value is cached.
        ISetting setting = com.bytedance.news.common.settings.f.a(ISetting.class);
        return setting.getHomepageVideoResolutionConfig();
    }

}
