/*
 * Records a slot moved on the main track from one index to another, with both indices as Ints.
 */
package com.ss.ugc.android.editor.core.event

import com.bytedance.ies.nle.editor_jni.NLETrackSlot

data class MainTrackSlotMoveEvent(
        val nleTrackSlot: NLETrackSlot,
        val fromIndex: Int,
        val toIndex:Int
){
        override fun toString(): String {
                return "MainTrackSlotMoveEvent(nleTrackSlot=$nleTrackSlot, fromIndex=$fromIndex, toIndex=$toIndex)"
        }
}
