// Stand-in for the APM CPU monitor: measures the process CPU time from /proc/self/stat per scene and overall.
package com.bytedance.apm6.cpu;

import android.os.SystemClock;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class a_2 {
    /** cpuAppRate: share of all cores used; cpuAppSpeed: CPU seconds used per second. */
    public static final class Info {
        public final double cpuAppRate;
        public final double cpuAppSpeed;

        Info(double cpuAppRate, double cpuAppSpeed) {
            this.cpuAppRate = cpuAppRate;
            this.cpuAppSpeed = cpuAppSpeed;
        }
    }

    private static final a_2 INSTANCE = new a_2();
    private static final double TICKS_PER_SECOND = 100.0;
    private final Map<String, long[]> sceneStarts = new ConcurrentHashMap<>();
    private long[] lastSample = sample();

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(String scene) {
        sceneStarts.put(scene, sample());
    }

    public void b(String scene) {
        long[] start = sceneStarts.remove(scene);
        if (start != null) {
            Info info = between(start, sample());
            Log.d("CpuMonitor", scene + " rate=" + info.cpuAppRate + " speed=" + info.cpuAppSpeed);
        }
    }

    /** Usage since the previous call. */
    public synchronized Info b() {
        long[] now = sample();
        Info info = between(lastSample, now);
        lastSample = now;
        return info;
    }

    private static Info between(long[] from, long[] to) {
        double wallSeconds = (to[1] - from[1]) / 1000.0;
        if (wallSeconds <= 0) {
            return new Info(0, 0);
        }
        double speed = (to[0] - from[0]) / TICKS_PER_SECOND / wallSeconds;
        return new Info(speed / Runtime.getRuntime().availableProcessors(), speed);
    }

    /** {process CPU ticks, uptime ms}. */
    private static long[] sample() {
        long ticks = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/stat"))) {
            String line = reader.readLine();
            String[] fields = line.substring(line.lastIndexOf(')') + 2).split(" ");
            ticks = Long.parseLong(fields[11]) + Long.parseLong(fields[12]);
        } catch (IOException | RuntimeException ignored) {
            // Not readable here: usage counts as zero.
        }
        return new long[]{ticks, SystemClock.uptimeMillis()};
    }
}
