package com.bd.ad.game.center.common.settings;

/**
 * Server settings of the v3 FPS optimisation; the implementation is IFpsV3Setting$$Impl.
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "fps_v3_settings")
public interface IFpsV3Setting extends IVSettings {
    FpsV3ConfigBean getFpsV3ConfigBean();
}
