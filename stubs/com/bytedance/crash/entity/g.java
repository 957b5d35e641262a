// Stand-in for the crash SDK's app-log upload entry: the package, its log files and the crash time.
package com.bytedance.crash.entity;

import java.util.List;

public class g {
    private final String packageName;
    private final List<String> files;
    private final long time;

    public g(String packageName, List<String> files, long time) {
        this.packageName = packageName;
        this.files = files;
        this.time = time;
    }

    public String c() {
        return packageName;
    }

    public List<String> e() {
        return files;
    }

    public long f() {
        return time;
    }
}
