/*
 * Record of a slot clip edit with a Long start difference and duration; unlike
 * AdjustClipRangeEvent it has no commit flag.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 片段被编辑更新事件
 */
data class TrackSlotClipEvent(
        val slot: NLETrackSlot,
        val startDiff: Long,
        val duration: Long
){
    override fun toString(): String {
        return "TrackSlotClipEvent(slot=$slot, startDiff=$startDiff, duration=$duration)"
    }
}
