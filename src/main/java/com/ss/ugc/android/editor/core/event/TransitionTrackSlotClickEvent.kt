/*
 * Pairs a clicked slot with the next segment; either one may be null, so handlers must check both.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class TransitionTrackSlotClickEvent(
        val nleTrackSlot: NLETrackSlot?,
        val nextSegment: NLETrackSlot?
){
    override fun toString(): String {
        return "TransitionTrackSlotClickEvent(nleTrackSlot=$nleTrackSlot, nextSegment=$nextSegment)"
    }
}
