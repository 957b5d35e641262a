// Stand-in for the editing engine's project model: its tracks and canvas ratio.
package com.bytedance.ies.nle.editor_jni;

import java.util.ArrayList;
import java.util.List;

public class NLEModel {
    private final List<NLETrack> tracks = new ArrayList<>();
    private float canvasRatio;

    public List<NLETrack> getTracks() {
        return new ArrayList<>(tracks);
    }

    public void addTrack(NLETrack track) {
        if (track != null && !tracks.contains(track)) {
            tracks.add(track);
            track.setModel(this);
        }
    }

    public boolean removeTrack(NLETrack track) {
        boolean removed = tracks.remove(track);
        if (removed) {
            track.setModel(null);
        }
        return removed;
    }

    public float getCanvasRatio() { return canvasRatio; }

    public void setCanvasRatio(float ratio) { this.canvasRatio = ratio; }

    /** The next free layer among the tracks of this type ("audio"). */
    public int getTrackLayer(String type) {
        int layer = 0;
        for (NLETrack t : tracks) {
            if (type != null && type.equals(t.getType())) {
                layer = Math.max(layer, t.getLayer() + 1);
            }
        }
        return layer;
    }

    /** The filter segment with this name on a filter track, or null. */
    public NLESegmentFilter findFilterSegment(String name) {
        for (NLETrack t : tracks) {
            if (t.getExtraTrackType() != NLETrackType.FILTER && t.getTrackType() != NLETrackType.FILTER) {
                continue;
            }
            for (NLETrackSlot slot : t.getSlots()) {
                if (slot.getMainSegment() instanceof NLESegmentFilter) {
                    NLESegmentFilter f = (NLESegmentFilter) slot.getMainSegment();
                    if (name != null && name.equals(f.getFilterName())) {
                        return f;
                    }
                }
            }
        }
        return null;
    }
}
