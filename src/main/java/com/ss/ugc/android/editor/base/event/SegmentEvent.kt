/*
 * Wraps one track slot with a selected flag that callers can change after creation.
 */
package com.ss.ugc.android.editor.base.event

import com.ss.ugc.android.editor.base.data.TrackSlotInfo

class SegmentEvent(val segment : TrackSlotInfo, var selected : Boolean = false){
    companion object {
        /**
         * Returns an unselected event wrapping a TrackSlotInfo built from two nulls.
         */
        fun createDefault() : SegmentEvent {
            return SegmentEvent(TrackSlotInfo(null, null))
        }
    }
}
