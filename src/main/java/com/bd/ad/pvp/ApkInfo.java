package com.bd.ad.pvp;

/**
 * Package name and version read from a plugin apk.
 */
public interface ApkInfo {

    String getVersionName();

    int getVersionCode();

    String getPackageName();
}
