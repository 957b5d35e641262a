// Stand-in for the ad mediation SDK's app details shown with a download ad.
package com.bytedance.msdk.api.v2.ad.nativeAd;

public class GMNativeAdAppInfo {
    private String appName;
    private String authorName;
    private long packageSizeBytes;
    private String permissionsUrl;
    private String privacyAgreement;
    private String versionName;
    private final java.util.Map<String, Object> appInfoExtra = new java.util.HashMap<>();

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getPackageSizeBytes() {
        return packageSizeBytes;
    }

    public void setPackageSizeBytes(long packageSizeBytes) {
        this.packageSizeBytes = packageSizeBytes;
    }

    public String getPermissionsUrl() {
        return permissionsUrl;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }

    public String getPrivacyAgreement() {
        return privacyAgreement;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /** Further app details the network sent, by name. */
    public java.util.Map<String, Object> getAppInfoExtra() {
        return appInfoExtra;
    }
}
