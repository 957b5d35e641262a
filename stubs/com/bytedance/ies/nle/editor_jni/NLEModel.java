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
        }
    }

    public float getCanvasRatio() { return canvasRatio; }

    public void setCanvasRatio(float ratio) { this.canvasRatio = ratio; }
}
