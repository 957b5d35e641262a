/*
 * Holds what the server sends about the 64-bit support apk and its shell, filled by Gson from the
 * snake_case keys named on each field.
 */
package com.bd.ad.v.game.center.download.bean;

import com.google.gson.annotations.SerializedName;

/**
 * Server description of the 64-bit support APK (plugin) and its shell: version and download URL of each.
 */
public class Bit64ApkInfo {

    /**
     * This stays 0 when the key is absent, unlike Bit64ApkModel.getVersionCode, which gives -1
     * only when there is no info object at all.
     */
    @SerializedName("version_code")
    private int versionCode;

    @SerializedName("version_name")
    private String versionName;

    @SerializedName("download_url")
    private String downloadUrl;

    /**
     * The shell has its own version and URL, read separately from the apk's.
     */
    @SerializedName("shell_version_code")
    private int shellVersionCode;

    @SerializedName("shell_version_name")
    private String shellVersionName;

    @SerializedName("shell_download_url")
    private String shellDownloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    /**
     * The version names have getters only, so they come from the parsed JSON alone.
     */
    public String getVersionName() {
        return versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getShellVersionCode() {
        return shellVersionCode;
    }

    public void setShellVersionCode(int shellVersionCode) {
        this.shellVersionCode = shellVersionCode;
    }

    public String getShellVersionName() {
        return shellVersionName;
    }

    public String getShellDownloadUrl() {
        return shellDownloadUrl;
    }

    public void setShellDownloadUrl(String shellDownloadUrl) {
        this.shellDownloadUrl = shellDownloadUrl;
    }

    @Override
    public String toString() {
        // Lists all six fields; a null string prints as null inside the quotes.
        return "Bit64ApkInfo{versionCode=" + versionCode + ", versionName='" + versionName
                + "', downloadUrl='" + downloadUrl + "', shellVersionCode=" + shellVersionCode
                + ", shellVersionName='" + shellVersionName + "', shellDownloadUrl='" + shellDownloadUrl + "'}";
    }
}
