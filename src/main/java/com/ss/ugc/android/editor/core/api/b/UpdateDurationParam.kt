/*
 * Immutable input for updateDuration: an animation type with its start and end times as Long
 * values.
 */
package com.ss.ugc.android.editor.core.api.b

data class UpdateDurationParam(
    val animType: String,
    val animStartTime: Long,
    val animEndTime: Long
)
