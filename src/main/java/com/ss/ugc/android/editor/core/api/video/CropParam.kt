/*
 * Four nullable corner points that describe the crop area handed to VideoEditor.applyCrop; any
 * corner may be null.
 */
package com.ss.ugc.android.editor.core.api.video

import android.graphics.PointF

data class CropParam(
    val leftTop: PointF?, //截图左顶点
    val rightTop: PointF?, // 截图右顶点
    val leftBottom: PointF?, // 截图左底点
    val rightBottom: PointF? // 截图右底点
){
    override fun toString(): String {
        return "CropParam(leftTop=$leftTop, rightTop=$rightTop, leftBottom=$leftBottom, rightBottom=$rightBottom)"
    }
}
