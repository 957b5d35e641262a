package com.bd.ad.mira.virtual.floating;

import com.bytedance.news.common.settings.api.annotation.ISettings;

/**
 * Server experiment of the floating ball, under "float_ball_settings_ab".
 */
@com.bytedance.news.common.settings.api.annotation.a_2(a = "float_ball_settings_ab")
public interface FloatBallSettingsAB extends ISettings {
    /** Whether leaving a game kills its process: 0 no, else the experiment's group. */
    int getExitKillProcess();
}
