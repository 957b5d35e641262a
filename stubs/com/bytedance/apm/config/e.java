// Stand-in for the APM SDK's block config: the block threshold and whether blocks are uploaded.
package com.bytedance.apm.config;

public class e {
    private final long blockThresholdMs;
    private final boolean blockEnableUpload;

    public e(long blockThresholdMs, boolean blockEnableUpload) {
        this.blockThresholdMs = blockThresholdMs;
        this.blockEnableUpload = blockEnableUpload;
    }

    public long f() {
        return blockThresholdMs;
    }

    public boolean h() {
        return blockEnableUpload;
    }
}
