/*
 * Immutable description of a transition: its position, transition string, duration and overlap
 * flag.
 */
package com.ss.ugc.android.editor.core.api.f

data class TransitionParam(
    val position: Int,
    val transition: String,
    val duration: Long,
    val isOverlap: Boolean
)
