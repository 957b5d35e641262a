package com.bytedance.debugtools.util;

import android.os.Build;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * CPU facts for the debug screen, read from the runtime and /proc and /sys.
 */
public class CpuStats {
    private static final String CPU_DIR = "/sys/devices/system/cpu/";

    public static int getCoreCount() {
        return Runtime.getRuntime().availableProcessors();
    }

    public static boolean is64Bit() {
        return Process.is64Bit();
    }

    /** Highest maximum frequency of the cores in kHz, or 0 when unreadable. */
    public static long getMaxFrequency() {
        return extremeFrequency("cpuinfo_max_freq", true);
    }

    /** Lowest minimum frequency of the cores in kHz, or 0 when unreadable. */
    public static long getMinFrequency() {
        return extremeFrequency("cpuinfo_min_freq", false);
    }

    /** The processor name from /proc/cpuinfo, or the device's first ABI. */
    public static String getCpuName() {
        String hardware = CpuModelInfo.readCpuInfo("Hardware");
        if (hardware == null) {
            hardware = CpuModelInfo.readCpuInfo("Processor");
        }
        return hardware != null ? hardware : Build.SUPPORTED_ABIS[0];
    }

    /** Share of CPU time this process used since it started, as "12.5%". */
    public static String getCpuUsage() {
        long cpuMs = Process.getElapsedCpuTime();
        long upMs = android.os.SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
        if (upMs <= 0) {
            return "0%";
        }
        float pct = cpuMs * 100f / (upMs * getCoreCount());
        return String.format(java.util.Locale.US, "%.1f%%", pct);
    }

    private static long extremeFrequency(String file, boolean max) {
        long result = 0;
        for (int i = 0; i < getCoreCount(); i++) {
            long value = readLong(CPU_DIR + "cpu" + i + "/cpufreq/" + file);
            if (value <= 0) {
                continue;
            }
            if (result == 0 || (max ? value > result : value < result)) {
                result = value;
            }
        }
        return result;
    }

    private static long readLong(String path) {
        File file = new File(path);
        if (!file.canRead()) {
            return 0;
        }
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            String line = reader.readLine();
            return line == null ? 0 : Long.parseLong(line.trim());
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }
}
