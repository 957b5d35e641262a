// Stand-in for the mini-app host's host-app info.
package com.bytedance.bdp.serviceapi.hostimpl.info;

public class BdpHostInfo {
    private final String appId;
    private final String channel;
    private final String hostAbi;
    private final String deviceId;
    private final String installId;

    public BdpHostInfo(String appId, String channel, String hostAbi, String deviceId, String installId) {
        this.appId = appId;
        this.channel = channel;
        this.hostAbi = hostAbi;
        this.deviceId = deviceId;
        this.installId = installId;
    }

    public String getAppId() { return appId; }
    public String getChannel() { return channel; }
    public String getHostAbi() { return hostAbi; }
    public String getDeviceId() { return deviceId; }
    public String getInstallId() { return installId; }
}
