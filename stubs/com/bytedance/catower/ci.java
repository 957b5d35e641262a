// Stands in for the system-memory factor of the catower device-strategy SDK.
package com.bytedance.catower;

/** One reading of the device's memory, in bytes. */
public class ci {
    public final long availMem;
    public final long totalMem;
    public final long threshold;
    public final boolean lowMemory;

    public ci(long availMem, long totalMem, long threshold, boolean lowMemory) {
        this.availMem = availMem;
        this.totalMem = totalMem;
        this.threshold = threshold;
        this.lowMemory = lowMemory;
    }

    /** The reading under the names that strategy conditions use; sizes in MB, low as 1 or 0. */
    public double value(String name) {
        switch (name) {
            case "avail_mb":
                return availMem / 1048576.0;
            case "total_mb":
                return totalMem / 1048576.0;
            case "threshold_mb":
                return threshold / 1048576.0;
            case "low":
                return lowMemory ? 1 : 0;
            default:
                return Double.NaN;
        }
    }

    @Override
    public String toString() {
        return "SystemMemory(availMem=" + availMem + ", totalMem=" + totalMem + ", threshold=" + threshold + ", lowMemory=" + lowMemory + ")";
    }
}
