// Stand-in for the crash SDK's crash types.
package com.bytedance.crash;

public enum CrashType {
    JAVA("java");

    private final String name;

    CrashType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
