/*
 * Records a slot moved between tracks by source and target track index, with the new start time
 * and current position as Longs.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class TrackSlotMoveEvent(
        val nleTrackSlot: NLETrackSlot,
        val fromTrackIndex: Int,
        val toTrackIndex:Int,
        val newStart: Long,
        val curPosition: Long
){
    override fun toString(): String {
        return "TrackSlotMoveEvent(nleTrackSlot=$nleTrackSlot, fromTrackIndex=$fromTrackIndex, toTrackIndex=$toTrackIndex, newStart=$newStart, curPosition=$curPosition)"
    }
}
