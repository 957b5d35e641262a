// Stand-in for the editing engine's segment base: what a slot shows, with its length in µs.
package com.bytedance.ies.nle.editor_jni;

public abstract class NLESegment {
    public long getDuration() {
        return 0;
    }
}
