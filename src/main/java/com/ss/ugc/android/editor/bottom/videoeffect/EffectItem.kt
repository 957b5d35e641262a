package com.ss.ugc.android.editor.bottom.videoeffect

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/** A target a video effect can apply to: the effect track (slot null) or one clip of a video track. */
class EffectItem(val track: NLETrack?, val slot: NLETrackSlot?)
