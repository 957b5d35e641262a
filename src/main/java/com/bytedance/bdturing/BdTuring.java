package com.bytedance.bdturing;

/**
 * Entry of the verification module: holds the config that requests read and write.
 */
public class BdTuring {
    private static final BdTuring INSTANCE = new BdTuring();

    private volatile BdTuringConfig config;

    public static BdTuring getInstance() {
        return INSTANCE;
    }

    public BdTuring init(BdTuringConfig config) {
        this.config = config;
        return this;
    }

    /** The config given to init, or null before it. */
    public BdTuringConfig getConfig() {
        return config;
    }
}
