/*
 * Immutable input for applyAnim: an animation type plus an optional path that may be null.
 */
package com.ss.ugc.android.editor.core.api.b

data class ApplyAnimParam(
    val animType: String,
    val animPath: String?
)
