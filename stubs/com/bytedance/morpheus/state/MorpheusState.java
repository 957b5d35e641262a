// Stand-in for the plugin updater's per-plugin state.
package com.bytedance.morpheus.state;

public class MorpheusState {
    public static final int STATUS_NONE = 0;
    public static final int STATUS_INSTALLED = 5;
    private final String packageName;
    private final int status;
    private final int version;

    public MorpheusState(String packageName, int status, int version) {
        this.packageName = packageName;
        this.status = status;
        this.version = version;
    }

    public String getPackageName() { return packageName; }

    public int getStatus() { return status; }

    public int getVersion() { return version; }
}
