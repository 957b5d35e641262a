// Stand-in for the editing engine's track kinds.
package com.bytedance.ies.nle.editor_jni;

public enum NLETrackType {
    NONE, VIDEO, AUDIO, STICKER, EFFECT, FILTER
}
