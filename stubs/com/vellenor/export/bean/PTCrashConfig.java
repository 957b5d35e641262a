// Stand-in for the virtual engine's crash config handed over in a bundle.
package com.vellenor.export.bean;

import java.io.Serializable;
import java.util.List;

public class PTCrashConfig implements Serializable {
    public final boolean openNativeCrash;
    public final int maxMatchLines;
    public final List<String> blackGameList;
    public final List<PTCrashRule> javaRules;
    public final List<PTCrashRule> nativeRules;
    public final boolean supportHookExit;

    public PTCrashConfig(boolean openNativeCrash, int maxMatchLines, List<String> blackGameList,
                         List<PTCrashRule> javaRules, List<PTCrashRule> nativeRules, boolean supportHookExit) {
        this.openNativeCrash = openNativeCrash;
        this.maxMatchLines = maxMatchLines;
        this.blackGameList = blackGameList;
        this.javaRules = javaRules;
        this.nativeRules = nativeRules;
        this.supportHookExit = supportHookExit;
    }
}
