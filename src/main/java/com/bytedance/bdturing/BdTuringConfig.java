package com.bytedance.bdturing;

import android.content.Context;

/**
 * Host identity and the state of the current verification: region, user, scene and the
 * request's display and challenge fields.
 */
public class BdTuringConfig {

    /** Server region of the verification service. */
    public enum RegionType {
        REGION_CHINA("cn"),
        REGION_USA_EAST("va"),
        REGION_SINGAPOER("sg"),
        REGION_BOE("boe");

        public final String code;

        RegionType(String code) {
            this.code = code;
        }
    }

    /** Receives the module's tracking events. */
    public interface EventClient {
        void onEvent(String event, org.json.JSONObject params);
    }

    private Context context;
    private String appId;
    private String appName;
    private String appVersion;
    private String language;
    private String channel;
    private String deviceId;
    private String installId;
    private EventClient eventClient;
    private RegionType regionType = RegionType.REGION_CHINA;

    private boolean fullScreen;
    private boolean showToastSuccess;
    private String userId;
    private String scene;
    private String ticket;
    private int challengeCode;
    private String riskInfo;

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getLanguage() {
        return language;
    }

    public String getChannel() {
        return channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public EventClient getEventClient() {
        return eventClient;
    }

    public RegionType getRegionType() {
        return regionType;
    }

    public void setRegionType(RegionType regionType) {
        this.regionType = regionType;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setShowToastSuccess(boolean showToastSuccess) {
        this.showToastSuccess = showToastSuccess;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setChallengeCode(int challengeCode) {
        this.challengeCode = challengeCode;
    }

    public void setRiskInfo(String riskInfo) {
        this.riskInfo = riskInfo;
    }

    /** Builds a config from the host's identity. */
    public static class Builder {
        private final BdTuringConfig config = new BdTuringConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            config.appName = appName;
            return this;
        }

        public Builder appVersion(String appVersion) {
            config.appVersion = appVersion;
            return this;
        }

        public Builder language(String language) {
            config.language = language;
            return this;
        }

        public Builder channel(String channel) {
            config.channel = channel;
            return this;
        }

        public Builder regionType(RegionType regionType) {
            config.regionType = regionType;
            return this;
        }

        public Builder deviceId(String deviceId) {
            config.deviceId = deviceId;
            return this;
        }

        public Builder installId(String installId) {
            config.installId = installId;
            return this;
        }

        public Builder eventClient(EventClient eventClient) {
            config.eventClient = eventClient;
            return this;
        }

        public BdTuringConfig build(Context context) {
            config.context = context == null ? null : context.getApplicationContext();
            return config;
        }
    }
}
