// Stand-in for the editing engine's video segment: a video or image file.
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentVideo extends NLESegment {
    private NLEResourceAV avFile;
    private long timeClipStart;
    private long timeClipEnd;

    /** The segment as a video segment, or null when it is another kind. */
    public static NLESegmentVideo dynamicCast(NLESegment segment) {
        return segment instanceof NLESegmentVideo ? (NLESegmentVideo) segment : null;
    }

    public NLEResourceAV getAVFile() { return avFile; }

    public void setAVFile(NLEResourceAV avFile) { this.avFile = avFile; }

    public long getTimeClipStart() { return timeClipStart; }

    public void setTimeClipStart(long start) { this.timeClipStart = start; }

    /** The end of the used range of the file (µs); 0 means the file's end. */
    public long getTimeClipEnd() { return timeClipEnd > 0 ? timeClipEnd : (avFile != null ? avFile.getDuration() : 0); }

    public void setTimeClipEnd(long end) { this.timeClipEnd = end; }

    /** The length of the used range. */
    @Override
    public long getDuration() {
        return Math.max(0, getTimeClipEnd() - timeClipStart);
    }
}
