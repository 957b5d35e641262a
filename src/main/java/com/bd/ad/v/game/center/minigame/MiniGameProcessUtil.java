/*
 * Tells whether the current process is the mini-game process by checking whether its name contains
 * ":minigame". The name is found once, from ActivityManager's list of running processes or else
 * from /proc/<pid>/cmdline. Both the name and the yes/no answer are cached in static fields for
 * the life of the process.
 */
package com.bd.ad.v.game.center.minigame;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class MiniGameProcessUtil {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = MiniGameProcessUtil.class.getSimpleName();
    /**
     * Cached process name; an empty or null value makes getCurProcessName look it up again.
     */
    private static String sCurProcessName = null;
    /**
     * Null means not yet decided; after the first call with a non-null context, it holds the
     * answer for good, false included.
     */
    private static Boolean sIsMiniAppProcess = null;

    /**
     * 是否为小游戏进程
     */
    public static boolean isMiniAppProcess(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 26844);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        if (sIsMiniAppProcess != null) {
            return sIsMiniAppProcess;
        }
        // A null context returns false without caching, so a later call with a context still does
        // the lookup.
        if (context == null) {
            return false;
        }

        String processName = getCurProcessName(context);
        // Cached even when the name could not be found; a null name gives false, which is then
        // kept.
        sIsMiniAppProcess = isMiniappProcess(context, processName);
        return sIsMiniAppProcess;
    }

    public static boolean isMiniappProcess(Context context, String processName) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, processName}, null, changeQuickRedirect, true, 26846);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        // Example: "com.app:minigame" and "com.app:minigame2" both match, while the main process
        // "com.app" does not; the context argument is not used.
        return null != processName && processName.contains(":minigame");
    }

    private static String getCurProcessName(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 26845);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        if (!TextUtils.isEmpty(sCurProcessName)) {
            return sCurProcessName;
        }

        try {
            // Finds this process by pid; any exception, such as from a null list, is swallowed and
            // the /proc read below is tried instead.
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
                if (appProcess.pid == pid) {
                    sCurProcessName = appProcess.processName;
                    return sCurProcessName;
                }
            }
        } catch (Exception e) {
            //do nothing
        }

        // Also reached when no entry has this pid; a null result is stored here, so the next call
        // tries both ways again.
        sCurProcessName = getCurProcessNameFromProc();
        return sCurProcessName;
    }

    private static String getCurProcessNameFromProc() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 26847);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        BufferedReader reader = null;
        try {
            // cmdline holds the process name followed by NUL bytes, and ISO-8859-1 maps each byte
            // to one char.
            reader = new BufferedReader(new InputStreamReader(new FileInputStream("/proc/" + android.os.Process.myPid() + "/cmdline"), "iso-8859-1"));
            StringBuilder builder = new StringBuilder();
            int currentReadInt;
            // Stops at the first NUL (read gives 0) or at end of file (-1), so only the name is
            // kept.
            while ((currentReadInt = reader.read()) > 0) {
                builder.append((char) currentReadInt);
            }
            return builder.toString();
        } catch (Throwable throwable) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    //do nothing
                }
            }
        }
        // Any failure to open or read the file ends here with null.
        return null;
    }
}
