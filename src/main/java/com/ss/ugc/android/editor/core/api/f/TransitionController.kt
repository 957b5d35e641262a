/*
 * Contract for one transition: apply it from a TransitionParam, change its duration directly or
 * its start time through updateStartTime, and read its timing, overlap and position.
 */
package com.ss.ugc.android.editor.core.api.f

interface TransitionController {
    var duration: Long
    fun applyTransition(transitionParam: TransitionParam): Boolean
    val startTime: Long
    fun updateStartTime(startTime: Long): Boolean
    val endTime: Long
    val isOverlap: Boolean
    val position: Int
}
