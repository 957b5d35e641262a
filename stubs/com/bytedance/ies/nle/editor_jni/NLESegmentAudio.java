// Stand-in for the editing engine's audio segment: a clipped range (µs) of an audio file.
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentAudio extends NLESegment {
    private NLEResourceAV avFile;
    private long timeClipStart;
    private long timeClipEnd;
    private boolean keepTone;

    public NLEResourceAV getAVFile() { return avFile; }

    public void setAVFile(NLEResourceAV avFile) { this.avFile = avFile; }

    public long getTimeClipStart() { return timeClipStart; }

    public void setTimeClipStart(long start) { this.timeClipStart = start; }

    public long getTimeClipEnd() { return timeClipEnd; }

    public void setTimeClipEnd(long end) { this.timeClipEnd = end; }

    public boolean getKeepTone() { return keepTone; }

    public void setKeepTone(boolean keepTone) { this.keepTone = keepTone; }

    @Override
    public long getDuration() {
        return Math.max(0, timeClipEnd - timeClipStart);
    }
}
