/*
 * Immutable value holding a filter path, an intensity and an adjust type, passed to AdjustHandler
 * calls.
 */
package com.ss.ugc.android.editor.core.api.a

data class AdjustParam(val filterPath: String, val intensity: Float, val adjustType: String)
