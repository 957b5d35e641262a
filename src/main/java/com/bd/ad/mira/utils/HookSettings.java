package com.bd.ad.mira.utils;

import com.bd.ad.v.game.center.base.utils.DeviceUtils;

/**
 * Whether the engine choices made in the debug menu (DebugPrefs) apply: only in a debuggable build.
 */
public class HookSettings {

    public static boolean isCustomHookEnabled() {
        return DeviceUtils.isDebugMode();
    }
}
