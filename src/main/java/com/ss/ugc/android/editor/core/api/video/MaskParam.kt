/*
 * Holds each mask setting as a nullable value, including an inversion flag and a done flag, for
 * VideoEditor.applyMask.
 */
package com.ss.ugc.android.editor.core.api.video

data class MaskParam(
    val maskWidth: Float?, // 矩形蒙版宽
    val maskHeight: Float?, // 矩形蒙版高
    val maskCenterX: Float?, // 中心点以画面中心为初始值，单位：画布宽度
    val maskCenterY: Float?, // 中心点以画面中心为初始值，单位：画布高度
    val maskRotate: Float?, // 画布旋转值
    val maskRoundCorner: Float?, // 圆角值
    val invert: Boolean?, // 是否反转
    val maskFeather: Float?, // 羽化值
    val isDone: Boolean? // 是否完成
){
    /**
     * Prints all nine properties by name, in the order they are declared.
     */
    override fun toString(): String {
        return "MaskParam(maskWidth=$maskWidth, maskHeight=$maskHeight, maskCenterX=$maskCenterX, maskCenterY=$maskCenterY, maskRotate=$maskRotate, maskRoundCorner=$maskRoundCorner, invert=$invert, maskFeather=$maskFeather, isDone=$isDone)"
    }
}
