/*
 * Measures install duration per package name in static maps shared by all callers. recordStartTime
 * stores the current time. putExtraDuration stores an offset in milliseconds. getElapsedSeconds
 * removes both entries and returns whole seconds, so each start is reported once.
 */
package com.bd.ad.v.game.center.install.installer;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Map;

/**
 * 安装计时器
 */
public class InstallTimer {

    public static ChangeQuickRedirect changeQuickRedirect;
    private static Map<String, Long> startTimes = new HashMap<>();
    private static Map<String, Long> extraDurations = new HashMap<>();

    public static void putExtraDuration(String packageName, long extraDuration) {
        if (PatchProxy.proxy(new Object[]{packageName, new Long(extraDuration)}, null, changeQuickRedirect, true, 24984).isSupported) {
            return;
        }
        // Empty or null names are never stored, so getElapsedSeconds for such a name finds no
        // start and returns -1.
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // The offset is added to wall-clock milliseconds, so it is in milliseconds. A second put
        // replaces the first.
        extraDurations.put(packageName, extraDuration);
    }

    public static void recordStartTime(String packageName) {
        if (PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 24985).isSupported) {
            return;
        }
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        // Calling this again restarts the timer for that package.
        startTimes.put(packageName, System.currentTimeMillis());
    }

    public static Long getElapsedSeconds(String packageName) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{packageName}, null, changeQuickRedirect, true, 24983);
        if (proxyResult.isSupported) {
            return (Long) proxyResult.result;
        }
        Long startTime = startTimes.remove(packageName);
        if (startTime == null) {
            // If no start is recorded, any stored extra duration is kept and applies to a later
            // measurement.
            return -1L;
        }
        Long extraDuration = extraDurations.remove(packageName);
        if (extraDuration == null) {
            extraDuration = 0L;
        }
        // Integer division truncates. A start 12,500 ms ago plus an extra 3,000 ms gives 15,500 /
        // 1000 = 15.
        return (System.currentTimeMillis() - startTime + extraDuration) / 1000;
    }
}
