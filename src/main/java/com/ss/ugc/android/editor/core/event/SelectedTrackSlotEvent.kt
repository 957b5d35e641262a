package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrack
import com.bytedance.ies.nle.editor_jni.NLETrackSlot

/**
 * 音效选中事件
 *
 * @param nleTrack audio track
 * @param nleTrackSlot audio slot
 */
data class SelectedTrackSlotEvent(
        val nleTrack: NLETrack?,
        val nleTrackSlot: NLETrackSlot?,
){
        /**
         * Both fields are nullable, so either may be absent in a selection.
         */
        override fun toString(): String {
                return "SelectedTrackSlotEvent(nleTrack=$nleTrack, nleTrackSlot=$nleTrackSlot)"
        }
}
