/*
 * A singleton that configures a monitoring SDK instance and sends events through it, merging
 * shared category and extra values into each event. Custom URLs must be set with setUrls before
 * init. init stores the params as config, picks the custom or default config and report URLs, and
 * initializes and keeps the monitor. It then registers with the Npth class by reflection. Until
 * init has stored a monitor, reportEvent and reportCommonLog discard their input.
 */
package com.bytedance.xplay.common.manager;

import android.content.Context;

import com.bytedance.framwork.core.sdkmonitor.SDKMonitor;
import com.bytedance.framwork.core.sdkmonitor.SDKMonitorUtils;
import com.bytedance.xplay.common.report.EventReporter;
import com.bytedance.xplay.common.report.LogUtil;
import com.bytedance.xplay.common.report.MonitorEvent;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class MonitorManager {
    private SDKMonitor monitor;
    /**
     * Static so that setUrls can run before the singleton exists. They are read only in init, so
     * changing them later does not affect a monitor that is already initialized.
     */
    private static List<String> reportUrls;
    private static List<String> configUrls;

    private Map<String, Object> commonCategory = new ConcurrentHashMap<>();
    private Map<String, Object> commonExtra = new ConcurrentHashMap<>();

    private MonitorManager() {

    }

    /**
     * The holder class loads on the first getInstance call, so the instance is created lazily,
     * once, and with thread safety from class initialization.
     */
    private static class SingletonHolder {
        static MonitorManager instance = new MonitorManager();
    }

    public static MonitorManager getInstance() {
        return SingletonHolder.instance;
    }

    private Map<String, String> config;

    /**
     * A null or empty list makes init fall back to the default URLs.
     */
    public static void setUrls(List<String> configUrl, List<String> reportUrl) {
        configUrls = configUrl;
        reportUrls = reportUrl;
    }

    public void init(Context context, final Map<String, String> params) {
        config = params;
        JSONObject reportParam = new JSONObject(params);
        if (configUrls != null && !configUrls.isEmpty()) {
            SDKMonitorUtils.setConfigUrl(getAppId(), configUrls);
        } else {
            SDKMonitorUtils.setConfigUrl(getAppId(), defaultConfigUrls());
        }

        if (reportUrls != null && !reportUrls.isEmpty()) {
            SDKMonitorUtils.setDefaultReportUrl(getAppId(), reportUrls);
        } else {
            SDKMonitorUtils.setDefaultReportUrl(getAppId(), defaultReportUrls());
        }

        // The callback builds a new map on each call holding only host_aid from the init params,
        // and supplies no session id.
        SDKMonitorUtils.initMonitor(context, getAppId(), reportParam, new SDKMonitor.IGetExtendParams() {
            @Override
            public Map<String, String> getCommonParams() {
                Map<String, String> ret = new HashMap<>();
                ret.put("host_aid", params.get("host_aid"));
                return ret;
            }

            @Override
            public String getSessionId() {
                return null;
            }
        });

        monitor = SDKMonitorUtils.getInstance(getAppId());

        initNpth();


    }

    /**
     * Returns def both before init and when the key is absent.
     */
    public String getConfig(String key, String def) {
        if (config != null) {
            String value = config.get(key);
            return value == null ? def : value;
        }
        return def;
    }

    public static String getAppId() {
        return "0000";
    }

    public List<String> defaultConfigUrls() {
        return Arrays.asList("https://monitor.example/monitor/appmonitor/v2/settings",
                "https://monitor-settings.example/monitor/appmonitor/v2/settings");
    }

    public List<String> defaultReportUrls() {
        return Arrays.asList("https://monitor.example/monitor/collect/");
    }


    public void reportCommonLog(String eventName, JSONObject logType) {
        if (monitor != null) {
            monitor.monitorCommonLog(eventName, logType);
        }
    }

    public Object getCommonCategory(String key) {
        // ConcurrentHashMap rejects null keys, so a null key is answered here instead of throwing.
        if (key == null) {
            return null;
        }
        return commonCategory.get(key);
    }

    public void putCommonCategory(String key, Object object) {
        // Nulls are dropped because ConcurrentHashMap throws on a null key or value.
        if (key != null && object != null) {
            commonCategory.put(key, object);
        }
    }

    public void putCommonExtra(String key, Object object) {
        if (key != null && object != null) {
            commonExtra.put(key, object);
        }
    }

    public void clearCommonCategory() {
        commonCategory.clear();
    }

    public void clearCommonExtra() {
        commonExtra.clear();
    }

    /**
     * Common entries are put after the per-event ones, so the common value wins on a shared key.
     * For example, category {scene: a} with common {scene: b, os: x} sends {scene: b, os: x}.
     * Metric has no common map. One HashMap serves all three sections, and each section is turned
     * into JSON before the map is cleared.
     */
    public void reportEvent(String eventName, Map<String, ? extends Object> category, Map<String, ? extends Object> metric, Map<String, ? extends Object> extra) {
        if (monitor != null) {
            Map<String, Object> combineOfCategory = new HashMap<>();
            JSONObject categoryData;
            JSONObject metricData;
            JSONObject extraData;
            if (category != null) {
                combineOfCategory.putAll(category);
            }
            combineOfCategory.putAll(commonCategory);
            categoryData = MonitorEvent.toJson(combineOfCategory);
            combineOfCategory.clear();

            if (metric != null) {
                combineOfCategory.putAll(metric);
            }
            metricData = MonitorEvent.toJson(combineOfCategory);
            combineOfCategory.clear();

            if (extra != null) {
                combineOfCategory.putAll(extra);
            }
            combineOfCategory.putAll(commonExtra);
            extraData = MonitorEvent.toJson(combineOfCategory);

            monitor.monitorEvent(eventName, categoryData, metricData, extraData);
        }
    }


    public void clearCommon() {
        commonExtra.clear();
        commonCategory.clear();
    }


    private void initNpth() {
        // The version comes from sdk_version_name in config, with a fixed string used when config
        // is null or lacks that key.
        String sdkVersion = null;
        try {
            if (config != null) {
                sdkVersion = config.get("sdk_version_name");
            } else {
                sdkVersion = "1.4.1-rc.10";
            }
            // If the class or its registerSdk(int, String) method is absent, the exception is
            // logged and reported as a failure instead of propagating.
            Class clazz = Class.forName("com.bytedance.crash.Npth");
            Method registerSdk = clazz.getMethod("registerSdk", int.class, String.class);
            // The method is static, so the receiver is null. The app id string is parsed to the
            // int parameter, and a parse error takes the same failure path.
            registerSdk.invoke(null, Integer.valueOf(getAppId()), sdkVersion == null ? "1.4.1-rc.10" : sdkVersion);
            LogUtil.info("MonitorManager", "initNpth finish");
            EventReporter.reportNpthInit(true);
        } catch (Exception e) {
            LogUtil.error("MonitorManager", "initNpth:" + e.getMessage());
            EventReporter.reportNpthInit(false);
        }
    }
}
