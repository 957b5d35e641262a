/*
 * Start and end times may be null, and commit is false unless it is passed.
 */
package com.ss.ugc.android.editor.core.event

data class UpdateClipRangeEvent(val startTime: Long?, val endTime: Long?, val commit: Boolean = false) {
    override fun toString(): String {
        return "UpdateClipRangeEvent(startTime=$startTime, endTime=$endTime, commit=$commit)"
    }
}
