// Stand-in for the virtual engine's crash matching rule.
package com.vellenor.export.bean;

import java.io.Serializable;
import java.util.List;

public class PTCrashRule implements Serializable {
    public final int matchType;
    public final List<String> matchLabel;
    public final List<String> mismatchLabel;

    public PTCrashRule(int matchType, List<String> matchLabel, List<String> mismatchLabel) {
        this.matchType = matchType;
        this.matchLabel = matchLabel;
        this.mismatchLabel = mismatchLabel;
    }
}
