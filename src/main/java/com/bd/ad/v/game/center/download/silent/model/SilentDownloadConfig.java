/*
 * Holds silent-download settings that Gson fills from JSON, each field bound to the snake_case key
 * named in its SerializedName. Two flags cover SDK and silent downloads during cloud game play,
 * and two integers are read from max_limit_speed and min_limit_speed.
 */
package com.bd.ad.v.game.center.download.silent.model;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

/**
 * 安静下载配置
 */
public class SilentDownloadConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Both flags stay false when their key is missing from the JSON.
     */
    @SerializedName("enable_sdk_download_when_cloud_game_play")
    private boolean enableSdkDownloadWhenCloudGamePlay;
    @SerializedName("enable_silent_download_when_cloud_game_play")
    private boolean enableSilentDownloadWhenCloudGamePlay;
    /**
     * Gson builds this class through the implicit no-argument constructor, so this initializer
     * runs first. A JSON without max_limit_speed therefore keeps 512. A present key overrides it,
     * even when its value is 0.
     */
    @SerializedName("max_limit_speed")
    private int maxLimitSpeed = 512;
    @SerializedName("min_limit_speed")
    private int minLimitSpeed;

    public boolean isEnableSdkDownloadWhenCloudGamePlay() {
        return enableSdkDownloadWhenCloudGamePlay;
    }

    public boolean isEnableSilentDownloadWhenCloudGamePlay() {
        return enableSilentDownloadWhenCloudGamePlay;
    }

    /**
     * 获取下载最大限制速度
     */
    public int getMaxLimitSpeed() {
        return maxLimitSpeed;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17256);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Text for logs; all four fields appear, including minLimitSpeed.
        return "SilentDownloadConfig{" +
                "enableSDKDownloadWhenCloudGamePlay=" + enableSdkDownloadWhenCloudGamePlay +
                ", enableSilentDownloadWhenCloudGamePlay=" + enableSilentDownloadWhenCloudGamePlay +
                ", maxLimitSpeed=" + maxLimitSpeed +
                ", minLimitSpeed=" + minLimitSpeed +
                '}';
    }

}
