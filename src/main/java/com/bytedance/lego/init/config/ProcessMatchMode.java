package com.bytedance.lego.init.config;

/**
 * How a task's process names are matched against the current process.
 */
public enum ProcessMatchMode {
    /** A name matches only the exact process name. */
    STRICT
}
