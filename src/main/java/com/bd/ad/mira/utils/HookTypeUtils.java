package com.bd.ad.mira.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;

/**
 * Maps a game's plugin type to the hook its engine uses (0 Java hook, 1 C hook); a hook type or
 * app flag chosen in the debug menu (DebugPrefs) takes precedence.
 */
public class HookTypeUtils {
    public static final int LAUNCH_TYPE_JAVA = 0;
    public static final int LAUNCH_TYPE_C = 1;

    private static final String PLUGIN_TYPE_JAVA = "JAVA";
    private static final String LAUNCH_PREFS_NAME = "mira_game_launch_type";

    /** A null or empty plugin type counts as "JAVA", the plugin type's default. */
    public static int getLaunchType(Context context, String pluginType) {
        int debugType = DebugPrefs.getHookType();
        if (debugType != DebugPrefs.HOOK_TYPE_UNSET) {
            return debugType;
        }
        return resolveHookType(pluginType);
    }

    public static int resolveHookType(String pluginType) {
        if (TextUtils.isEmpty(pluginType) || PLUGIN_TYPE_JAVA.equalsIgnoreCase(pluginType)) {
            return LAUNCH_TYPE_JAVA;
        }
        return LAUNCH_TYPE_C;
    }

    public static String launchTypeLabel(int launchType) {
        switch (launchType) {
            case DebugPrefs.HOOK_TYPE_UNSET:
                return "跟随游戏";
            case LAUNCH_TYPE_JAVA:
                return "Java Hook";
            case LAUNCH_TYPE_C:
                return "C Hook";
            default:
                return "未知(" + launchType + ")";
        }
    }

    /** The app flag set in the debug menu replaces the game's own, for either engine. */
    public static long getAppFlag(int engineType, long appFlag) {
        long debugFlag = DebugPrefs.getAppFlag();
        return debugFlag != 0L ? debugFlag : appFlag;
    }

    /** Records the launch type and app flag of the app at appPath for the engine to read. */
    public static void setGameLaunchType(String appPath, int launchType, long appFlag, String packageName) {
        Context context = GlobalApplicationHolder.getContext();
        if (context == null || TextUtils.isEmpty(appPath)) {
            return;
        }
        SharedPreferences sp = context.getSharedPreferences(LAUNCH_PREFS_NAME, Context.MODE_PRIVATE);
        sp.edit()
                .putInt(appPath + ":launch_type", launchType)
                .putLong(appPath + ":app_flag", appFlag)
                .putString(appPath + ":package", packageName)
                .apply();
        if (!TextUtils.isEmpty(packageName)) {
            HookStatusStore.INSTANCE.putFlags(packageName, appFlag, launchType);
        }
    }
}
