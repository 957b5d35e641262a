/*
 * An immutable holder of the host app's identity, filled through its Builder. Each setter stores
 * one field and returns the builder for chaining, and build copies all fields into a new
 * AccountInfo. Unset fields keep Java defaults: null for the names, false for the flags and 0 for
 * appType.
 */
package com.bytedance.debugtools.model;

/** Host app identity shown in the debug menu. */
public class AccountInfo {
    private final String versionName;
    private final boolean debuggable;
    private final boolean enabled;
    private final String appName;
    private final short appType;

    /**
     * Copies the values at build time, so later builder changes do not affect an object already
     * built.
     */
    private AccountInfo(Builder builder) {
        versionName = builder.versionName;
        debuggable = builder.debuggable;
        enabled = builder.enabled;
        appName = builder.appName;
        appType = builder.appType;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getAppName() {
        return appName;
    }

    public short getAppType() {
        return appType;
    }

    public static class Builder {
        private String versionName;
        private boolean debuggable;
        private boolean enabled;
        private String appName;
        private short appType;

        public Builder setVersionName(String versionName) {
            this.versionName = versionName;
            return this;
        }

        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppType(short appType) {
            this.appType = appType;
            return this;
        }

        /**
         * Each call makes a new object, so one builder can produce several instances with
         * different fields between calls.
         */
        public AccountInfo build() {
            return new AccountInfo(this);
        }
    }
}
