package com.bd.ad.game.center.common.statistic;

import com.bd.ad.game.center.common.settings.OptimizeSettings;
import com.bd.ad.v.game.center.base.utils.AppUtils;
import com.bd.ad.v.game.center.base.utils.GlobalApplicationHolder;
import com.bd.ad.v.game.center.common.util.ProcessUtils;
import com.bd.ad.v.game.center.debug.LaunchSceneDetector;
import com.bytedance.news.common.settings.SettingsManager;

/**
 * Launch optimization switches. The server switch (optimize_settings' launch_opt_for_low_device)
 * is read once per process; the others narrow it to the main process or a launcher start.
 */
public final class LaunchOptFlags {
    private static volatile Boolean abEnabled;

    private LaunchOptFlags() {
    }

    /** The server switch; off while the settings cannot be read yet. */
    public static boolean isLaunchOptAbEnabled() {
        if (abEnabled == null) {
            synchronized (LaunchOptFlags.class) {
                if (abEnabled == null) {
                    boolean value;
                    try {
                        value = SettingsManager.obtain(OptimizeSettings.class).isLaunchOpt();
                    } catch (RuntimeException e) {
                        value = false;
                    }
                    abEnabled = value;
                }
            }
        }
        return abEnabled;
    }

    public static boolean isLaunchOptEnabled() {
        return isLaunchOptAbEnabled();
    }

    /** On and running in the main process. */
    public static boolean isLaunchOptPrimary() {
        return isLaunchOptEnabled() && GlobalApplicationHolder.get() != null
                && AppUtils.isMainProcess(ProcessUtils.getProcessName(GlobalApplicationHolder.get()));
    }

    /** On and the app was started from the launcher. */
    public static boolean isLaunchOptStarted() {
        return isLaunchOptEnabled() && LaunchSceneDetector.INSTANCE.isLaunchValid();
    }
}
