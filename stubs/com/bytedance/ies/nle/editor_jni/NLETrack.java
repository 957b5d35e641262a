// Stand-in for the editing engine's track: its kind, layer, extras and slots.
package com.bytedance.ies.nle.editor_jni;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NLETrack {
    private final List<NLETrackSlot> slots = new ArrayList<>();
    private final Map<String, String> extras = new HashMap<>();
    private NLETrackType trackType = NLETrackType.NONE;
    private NLETrackType extraTrackType = NLETrackType.NONE;
    private String name;
    private boolean mainTrack;
    private int layer;

    public NLETrackType getTrackType() { return trackType; }

    public void setTrackType(NLETrackType trackType) { this.trackType = trackType; }

    public NLETrackType getExtraTrackType() { return extraTrackType; }

    public void setExtraTrackType(NLETrackType type) { this.extraTrackType = type; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public boolean getMainTrack() { return mainTrack; }

    public void setMainTrack(boolean mainTrack) { this.mainTrack = mainTrack; }

    public int getLayer() { return layer; }

    public void setLayer(int layer) { this.layer = layer; }

    public String getExtra(String key) { return extras.get(key); }

    public void setExtra(String key, String value) { extras.put(key, value); }

    public void addSlot(NLETrackSlot slot) {
        if (slot != null && !slots.contains(slot)) {
            slots.add(slot);
        }
    }

    public boolean removeSlot(NLETrackSlot slot) {
        return slots.remove(slot);
    }

    public List<NLETrackSlot> getSlots() {
        return new ArrayList<>(slots);
    }

    /** The slots ordered by start time. */
    public List<NLETrackSlot> getSortedSlots() {
        List<NLETrackSlot> sorted = new ArrayList<>(slots);
        Collections.sort(sorted, Comparator.comparingLong(NLETrackSlot::getStartTime));
        return sorted;
    }

    /** Orders the slots by start time in place. */
    public void timeSort() {
        Collections.sort(slots, Comparator.comparingLong(NLETrackSlot::getStartTime));
    }

}
