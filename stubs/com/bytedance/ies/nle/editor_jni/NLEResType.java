// Stand-in for the editing engine's resource kinds.
package com.bytedance.ies.nle.editor_jni;

public enum NLEResType {
    NONE, VIDEO, AUDIO, IMAGE
}
