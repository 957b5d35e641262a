// Stand-in for the mini-game host's host-app info.
package com.bytedance.minigame.serviceapi.hostimpl.info;

public class BdpHostInfo {
    public String deviceId;
    public String installId;
    public String channel;
    public String appId;
    public String appName;
    public String versionCode;
    public String versionName;
    public String updateVersionCode;
    public String pluginVersion;
    public String feedbackKey;
    public String shortcutClassName;
    public String hostAbi;
    public String uaName;
    public long hostStartUpElapsedRealtime;
}
