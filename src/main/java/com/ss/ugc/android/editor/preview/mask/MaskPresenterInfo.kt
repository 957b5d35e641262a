/*
 * Video frame and mask state read by BaseMaskPresenter. Video size, centre and rotation bound the
 * mask; centerPointX and centerPointY plus a drag offset give the clamped position; width and
 * height are what notifyScale multiplies.
 */
package com.ss.ugc.android.editor.preview.mask

data class MaskPresenterInfo(
    //视频框的宽、高、中心点坐标
    val videoWidth: Float,
    val videoHeight: Float,
    //视频矩形框的中心点
    val videoCenterX: Float,
    val videoCenterY: Float,
    //视频矩形框的旋转度
    val videoRotate: Int,

    //真正的蒙版中心点
    val width: Float,
    val height: Float,
    val centerX: Float,
    val centerY: Float,
    //真正的中心点
    val centerPointX: Float,
    val centerPointY: Float,
    //蒙版旋转度
    val rotate: Float,
    //羽化值和圆角值
    val feather: Float,
    val roundCorner: Float,
    //蒙版是否反转
    val invert: Boolean,
    val filePath: String
)
