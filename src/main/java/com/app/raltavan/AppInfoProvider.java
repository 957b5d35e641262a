/*
 * Contract for supplying the app name, developer name, version, and privacy and permissions page
 * URLs.
 */
package com.app.raltavan;

public interface AppInfoProvider {

    String getAppName();
    String getDeveloperName();
    String getAppVersion();
    String getPrivacyUrl();
    String getPermissionsUrl();

}
