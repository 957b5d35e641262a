// Stand-in for the editing engine's video segment: a video or image file.
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentVideo extends NLESegment {
    private NLEResourceAV avFile;

    /** The segment as a video segment, or null when it is another kind. */
    public static NLESegmentVideo dynamicCast(NLESegment segment) {
        return segment instanceof NLESegmentVideo ? (NLESegmentVideo) segment : null;
    }

    public NLEResourceAV getAVFile() { return avFile; }

    public void setAVFile(NLEResourceAV avFile) { this.avFile = avFile; }

    @Override
    public long getDuration() {
        return avFile != null ? avFile.getDuration() : 0;
    }
}
