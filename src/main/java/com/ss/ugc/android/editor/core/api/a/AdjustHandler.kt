/*
 * Contract for applying and reverting an AdjustParam, with each call reporting success as a
 * Boolean.
 */
package com.ss.ugc.android.editor.core.api.a

interface AdjustHandler {

    fun applyAdjust(adjustParam: AdjustParam): Boolean

    fun revertAdjust(adjustParam: AdjustParam): Boolean
}
