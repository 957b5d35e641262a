/*
 * Immutable record of a range change on one track slot: a start difference, a duration and whether
 * to commit.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class AdjustClipRangeEvent(
        val slot: NLETrackSlot,
        val startDiff: Long,
        val duration: Long,
        val commit: Boolean
){
    override fun toString(): String {
        return "AdjustClipRangeEvent(slot=$slot, startDiff=$startDiff, duration=$duration, commit=$commit)"
    }
}
