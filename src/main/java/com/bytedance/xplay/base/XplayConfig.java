/*
 * Stores the host's identity, versions, channel, API host and view options. Strings default to
 * empty so that readers such as ApiUrls can call string methods on an unset config. Sensors are
 * switched on and off in a set. clone gives each view its own sensor set and optional parameter
 * map, and toBundle passes a subset of the fields to the core managers.
 */
package com.bytedance.xplay.base;

import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Host app settings of the cloud play SDK: app and user identity, versions, the API host and the
 * view options. Each play view works on its own clone.
 */
public class XplayConfig implements Cloneable {
    /**
     * All ids are 0, all strings are empty and no sensor is on.
     */
    public static final XplayConfig EMPTY = new XplayConfig();

    private long appId;
    private long userId;
    private long deviceId;
    private long installId;
    /**
     * These defaults apply only to the no-argument constructor. The seven-argument constructor
     * stores whatever it is given, null included, and never sets pluginVersion.
     */
    private String appVersion = "";
    private String pluginVersion = "";
    private String appChannel = "";
    private String apiHost = "";
    private boolean followGameOrientation;
    private boolean notDestoryWhenDeteach;
    private Map<String, Object> optionalParams;
    /**
     * Enabling a type twice keeps one entry, and disabling a type that is not there does nothing.
     */
    private Set<Integer> enabledSensors = new HashSet<>();

    public XplayConfig() {
    }

    public XplayConfig(long appId, long userId, long deviceId, long installId, String appVersion, String appChannel, String apiHost) {
        this.appId = appId;
        this.userId = userId;
        this.deviceId = deviceId;
        this.installId = installId;
        this.appVersion = appVersion;
        this.appChannel = appChannel;
        this.apiHost = apiHost;
    }

    public long getAppId() {
        return appId;
    }

    public long getUserId() {
        return userId;
    }

    /** The device id as the init request sends it. */
    public String getDeviceId() {
        // The long is turned into decimal text, so 12345 gives "12345" and an unset id gives "0".
        return String.valueOf(deviceId);
    }

    public long getLongDeviceId() {
        return deviceId;
    }

    public long getInstallId() {
        return installId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getPluginVersion() {
        return pluginVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getApiHost() {
        return apiHost;
    }

    public boolean isFollowGameOrientation() {
        return followGameOrientation;
    }

    public void setFollowGameOrientation(boolean followGameOrientation) {
        this.followGameOrientation = followGameOrientation;
    }

    public boolean isNotDestoryWhenDeteach() {
        return notDestoryWhenDeteach;
    }

    public Map<String, Object> getOptionalParams() {
        return optionalParams;
    }

    /** Turns one sensor type on or off for the play session. */
    public void enableSensor(int sensorType, boolean enable) {
        if (enable) {
            // The int is boxed, and Set.remove takes an object, so the entry is removed by value
            // and not by index.
            enabledSensors.add(sensorType);
        } else {
            enabledSensors.remove(sensorType);
        }
    }

    public boolean isSensorEnabled(int sensorType) {
        return enabledSensors.contains(sensorType);
    }

    /** The values the SDK managers read when they start. */
    public Bundle toBundle() {
        // Install id, plugin version, API host, view options and sensors are not put into the
        // bundle.
        Bundle bundle = new Bundle();
        bundle.putLong("app_id", appId);
        bundle.putLong("user_id", userId);
        bundle.putString("device_id", getDeviceId());
        bundle.putString("app_version", appVersion);
        bundle.putString("app_channel", appChannel);
        return bundle;
    }

    @Override
    public XplayConfig clone() {
        try {
            XplayConfig copy = (XplayConfig) super.clone();
            // A fresh set and map keep a view's sensor or parameter changes off the original. The
            // map's values and the string fields are still shared.
            copy.enabledSensors = new HashSet<>(enabledSensors);
            if (optionalParams != null) {
                copy.optionalParams = new HashMap<>(optionalParams);
            }
            return copy;
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, because the class implements Cloneable.
            throw new AssertionError(e);
        }
    }
}
