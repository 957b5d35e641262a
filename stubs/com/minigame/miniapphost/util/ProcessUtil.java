// Stand-in for the mini-game host's process check: mini games run in processes named with ":miniapp".
package com.minigame.miniapphost.util;

import android.app.Application;

public class ProcessUtil {
    public static boolean isMiniappProcess() {
        String name = null;
        try {
            name = (String) Application.class.getMethod("getProcessName").invoke(null);
        } catch (Exception ignored) {
            // Older platforms: no process name.
        }
        return name != null && name.contains(":miniapp");
    }
}
