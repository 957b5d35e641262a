/*
 * Holds a configuration as a JSON object with two optional integer keys, remind_times and
 * count_download_seconds. Instances come either from parsing a JSON string or from Builder, which
 * writes the keys one at a time. The getters read the keys back with -1 for absent ones,
 * shouldForce combines them, and getConfigJson serializes the object back to a string. Every
 * public method except build first asks PatchProxy and returns its result when it reports
 * isSupported.
 */
package com.bd.ad.v.game.center.logic.forceconfig;

import com.bd.ad.v.game.center.base.log.VLog;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 强启动器配置
 */
public class ForceConfig {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Starts as an empty object, so a failed parse or a Builder with no setters still gives a
     * config whose getters return -1.
     */
    private JSONObject config = new JSONObject();
    /**
     * Shared instance with no keys: both getters return -1 and shouldForce is false.
     */
    public static ForceConfig EMPTY = new ForceConfig();

    private ForceConfig() {
    }

    /**
     * @param configJson 强启动器配置，解析失败时保留空配置
     */
    public ForceConfig(String configJson) {
        // Any throwable from parsing, such as malformed text, is caught and logged, and config
        // stays the empty object set by the field initializer.
        try {
            config = new JSONObject(configJson);
        } catch (Throwable e) {
            VLog.w("AdGameForceConfig", "parse fail:" + e.getMessage(), e);
        }
    }

    /**
     * @return remind_times，未配置时为-1
     */
    public int getRemindTimes() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25611);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        // optInt falls back to -1 when the key is absent or its value can't be read as a number;
        // for example {"remind_times":3} gives 3.
        return config.optInt("remind_times", -1);
    }

    /**
     * @return count_download_seconds，未配置时为-1
     */
    public int getCountDownSeconds() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25613);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return config.optInt("count_download_seconds", -1);
    }

    /**
     * @return 秒数或次数任一大于0
     */
    public boolean shouldForce() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25612);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // True if either value is positive: seconds 0 with remind_times 2 gives true, while both
        // keys missing (-1 and -1) gives false.
        return getCountDownSeconds() > 0 || getRemindTimes() > 0;
    }

    public String getConfigJson() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 25610);
        if (result.isSupported) {
            return (String) result.result;
        }
        return config.toString();
    }

    /**
     * 强启动器配置构造器
     */
    public static class Builder {
        public static ChangeQuickRedirect quickRedirect;
        private ForceConfig config;

        public Builder() {
            // Uses the private constructor, so the builder starts from an empty object rather than
            // from a parsed string.
            config = new ForceConfig();
        }

        public Builder setRemindTimes(int remindTimes) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(remindTimes)}, this, quickRedirect, false, 25609);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            try {
                // A JSONException here is only printed; the builder is returned either way, so
                // chained calls continue.
                config.config.put("remind_times", remindTimes);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setCountDownSeconds(int seconds) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(seconds)}, this, quickRedirect, false, 25608);
            if (result.isSupported) {
                return (Builder) result.result;
            }
            try {
                config.config.put("count_download_seconds", seconds);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public ForceConfig build() {
            // Returns the same object the setters write into, not a copy, so setter calls made
            // after build still change the built config.
            return config;
        }
    }
}
