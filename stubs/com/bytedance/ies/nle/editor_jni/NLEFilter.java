// Stand-in for the editing engine's filter attached to a slot.
package com.bytedance.ies.nle.editor_jni;

public class NLEFilter {
    private NLESegmentFilter segment;

    public NLESegmentFilter getSegment() { return segment; }

    public void setSegment(NLESegmentFilter segment) { this.segment = segment; }
}
