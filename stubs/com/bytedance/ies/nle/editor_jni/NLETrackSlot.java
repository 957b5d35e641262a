// Stand-in for the editing engine's slot: one clip on a track with its time (µs), transform and filters.
package com.bytedance.ies.nle.editor_jni;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class NLETrackSlot {
    private static final AtomicLong NEXT_ID = new AtomicLong(1);

    private final long id = NEXT_ID.getAndIncrement();
    private final List<NLEFilter> filters = new ArrayList<>();
    private NLESegment mainSegment;
    private long startTime;
    private int layer;
    private float scale = 1f;
    private float rotation;
    private float transformX;
    private float transformY;

    public long getId() { return id; }

    public NLESegment getMainSegment() { return mainSegment; }

    public void setMainSegment(NLESegment segment) { this.mainSegment = segment; }

    public long getStartTime() { return startTime; }

    public void setStartTime(long startTime) { this.startTime = startTime; }

    /** Start plus the main segment's length. */
    public long getEndTime() {
        return startTime + (mainSegment != null ? mainSegment.getDuration() : 0);
    }

    public long getMeasuredEndTime() {
        return getEndTime();
    }

    public int getLayer() { return layer; }

    public void setLayer(int layer) { this.layer = layer; }

    public float getScale() { return scale; }

    public void setScale(float scale) { this.scale = scale; }

    public float getRotation() { return rotation; }

    public void setRotation(float rotation) { this.rotation = rotation; }

    public float getTransformX() { return transformX; }

    public void setTransformX(float x) { this.transformX = x; }

    public float getTransformY() { return transformY; }

    public void setTransformY(float y) { this.transformY = y; }

    public void addFilter(NLEFilter filter) {
        filters.add(filter);
    }

    /** The filter whose segment has this name, or null. */
    public NLEFilter getFilterByName(String name) {
        for (NLEFilter f : filters) {
            if (f.getSegment() != null && name != null && name.equals(f.getSegment().getFilterName())) {
                return f;
            }
        }
        return null;
    }

    /** The slot as a JSON object of its id, times, layer and transform. */
    @Override
    public String toString() {
        try {
            return new JSONObject()
                    .put("id", id)
                    .put("startTime", startTime)
                    .put("endTime", getEndTime())
                    .put("layer", layer)
                    .put("scale", (double) scale)
                    .put("rotation", (double) rotation)
                    .put("transformX", (double) transformX)
                    .put("transformY", (double) transformY)
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }
}
