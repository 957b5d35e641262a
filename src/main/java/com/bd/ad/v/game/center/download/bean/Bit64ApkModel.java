package com.bd.ad.v.game.center.download.bean;

/**
 * The 64-bit support apk that the server offers, as the manager downloads it.
 */
public class Bit64ApkModel {
    private final Bit64ApkInfo apkInfo;

    public Bit64ApkModel(Bit64ApkInfo apkInfo) {
        this.apkInfo = apkInfo;
    }

    public Bit64ApkInfo getApkInfo() {
        return apkInfo;
    }

    /** The offered version, or -1 without server info. */
    public int getVersionCode() {
        return apkInfo == null ? -1 : apkInfo.getVersionCode();
    }
}
