package com.bd.ad.v.game.center.common.config;

import com.bytedance.keva.Keva;

/**
 * Master switch of the optional performance configs, kept in the "v_settings" repo under
 * "config_switch_enable" by the settings that deliver it; off until set.
 */
public class ConfigSwitch {

    public static boolean isEnabled() {
        return Keva.getRepo("v_settings").getBoolean("config_switch_enable", false);
    }
}
