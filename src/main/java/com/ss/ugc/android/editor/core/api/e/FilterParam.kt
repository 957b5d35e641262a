/*
 * Mutable pair of filter path and intensity, used by both FilterHandler calls.
 */
package com.ss.ugc.android.editor.core.api.e

data class FilterParam(var filterPath: String, var intensity: Float)
