// Stand-in for the common library's process kinds: the app's main process and the others.
package com.bytedance.common.model;

public enum ProcessEnum {
    MAIN("main"),
    OTHER("other");

    public final String processSuffix;

    ProcessEnum(String processSuffix) {
        this.processSuffix = processSuffix;
    }
}
