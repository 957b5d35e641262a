package com.bytedance.debugtools.util;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

/**
 * The device's CPU hardware and model names.
 */
public class CpuModelInfo {

    /** Board hardware name from /proc/cpuinfo, or Build.HARDWARE. */
    public static String getHardware() {
        String hardware = readCpuInfo("Hardware");
        return hardware != null ? hardware : Build.HARDWARE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * The value of the first "key : value" line of /proc/cpuinfo with exactly the key, or null when
     * there is none or it is empty. The key's case counts: "Processor" is not "processor".
     */
    static String readCpuInfo(String key) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                int colon = line.indexOf(':');
                if (colon > 0 && line.substring(0, colon).trim().equals(key)) {
                    String value = line.substring(colon + 1).trim();
                    return value.isEmpty() ? null : value;
                }
            }
        } catch (IOException ignored) {
            // Unreadable on this device.
        }
        return null;
    }
}
