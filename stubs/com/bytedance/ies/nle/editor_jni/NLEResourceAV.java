// Stand-in for the editing engine's audio or video file resource.
package com.bytedance.ies.nle.editor_jni;

public class NLEResourceAV extends NLEResourceNode {
}
