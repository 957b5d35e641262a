/*
 * Record of an edit to a main-track slot with Int start, duration and side values, unlike the
 * Long-based TrackSlotClipEvent.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 主轨片段被编辑更新事件
 */
data class MainTrackSlotClipEvent(
        val slot: NLETrackSlot,
        val start: Int,
        val duration: Int,
        val side: Int
){
    override fun toString(): String {
        return "MainTrackSlotClipEvent(slot=$slot, start=$start, duration=$duration, side=$side)"
    }
}
