/*
 * Immutable input for playAnim, pairing the target slot with the animation type to play.
 */
package com.ss.ugc.android.editor.core.api.b

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class PlayAnimParam(
    val slot: NLETrackSlot,
    val animType: String
)
