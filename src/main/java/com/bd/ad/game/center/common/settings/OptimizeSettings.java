/*
 * Declares two settings reads, a launch-optimization flag and device/user info, under an
 * annotation carrying "optimize_settings". OptimizeSettings$$Impl implements both.
 */
package com.bd.ad.game.center.common.settings;

@com.bytedance.news.common.settings.api.annotation.a_2(a = "optimize_settings")
public interface OptimizeSettings extends IVSettings {
    /**
     * 低端机以及启动优化
     */
    boolean isLaunchOpt();

    /**
     * 用户id与设备id
     * @return DeviceAndUserInfoBean
     */
    DeviceAndUserInfoBean getDeviceAndUserInfoFromSettings();
}
