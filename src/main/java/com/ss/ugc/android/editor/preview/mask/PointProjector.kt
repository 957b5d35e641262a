/*
 * Projects u onto v as k·v, where k = (u·v)/|v|². For example, u=(3,4) and v=(1,0) give (3,0); a
 * zero v gives NaN.
 */
package com.ss.ugc.android.editor.preview.mask

import android.graphics.PointF

object PointProjector {
    fun project(
        u: PointF,
        v: PointF
    ): PointF {
        val dot = u.x * v.x + u.y * v.y

        val k = dot / (v.x * v.x + v.y * v.y)

        val ox = k * v.x
        val oy = k * v.y

        return PointF(ox, oy)
    }

}
