// Stand-in for the editing engine's clip animation: an animation resource and its length (µs).
package com.bytedance.ies.nle.editor_jni;

public class NLEVideoAnimation {
    private NLEResourceNode effectSDKVideoAnimation;
    private long duration;

    public NLEResourceNode getEffectSDKVideoAnimation() { return effectSDKVideoAnimation; }

    public void setEffectSDKVideoAnimation(NLEResourceNode node) { this.effectSDKVideoAnimation = node; }

    public long getDuration() { return duration; }

    public void setDuration(long duration) { this.duration = duration; }
}
