// Stand-in for the editing engine's filter segment: a filter resource with its name and strength.
package com.bytedance.ies.nle.editor_jni;

public class NLESegmentFilter extends NLESegment {
    private NLEResourceNode effectSDKFilter = new NLEResourceNode();
    private float intensity;
    private String filterName;

    /** The segment as a filter segment, or null when it is another kind. */
    public static NLESegmentFilter dynamicCast(NLESegment segment) {
        return segment instanceof NLESegmentFilter ? (NLESegmentFilter) segment : null;
    }

    public NLEResourceNode getEffectSDKFilter() { return effectSDKFilter; }

    public void setEffectSDKFilter(NLEResourceNode node) { this.effectSDKFilter = node; }

    public float getIntensity() { return intensity; }

    public void setIntensity(float intensity) { this.intensity = intensity; }

    public String getFilterName() { return filterName; }

    public void setFilterName(String filterName) { this.filterName = filterName; }
}
