/*
 * A mutable Gson bean of six string fields, each with a getter and a setter. The SerializedName
 * values are the JSON keys, so renaming a Java field does not change the JSON.
 */
package com.bd.ad.v.game.center.ad.model;

import com.google.gson.annotations.SerializedName;

/**
 * The app an ad downloads, sent to the server to look up its game summary.
 */
public class AdGameRequestInfo {
    /**
     * Keys are snake_case while the fields are camelCase, and every annotation has to stay when a
     * field is renamed.
     */
    @SerializedName("application_id")
    private String applicationId;
    @SerializedName("app_name")
    private String appName;
    @SerializedName("app_version")
    private String appVersion;
    @SerializedName("download_url")
    private String downloadUrl;
    @SerializedName("developer_name")
    private String developerName;
    @SerializedName("icon")
    private String icon;

    public String getApplicationId() {
        return applicationId;
    }

    /**
     * The setters store values without checks, so null and empty strings are kept exactly as
     * given.
     */
    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
