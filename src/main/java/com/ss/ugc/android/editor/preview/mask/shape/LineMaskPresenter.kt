/*
 * Draws a straight-line mask through a center point, rotated by the video rotation plus the mask
 * rotation, as two segments leading away from the center mark, and lets the user move and rotate
 * it. onDraw records the center in startX/startY, and resolveTouchRegion uses it to map a touch
 * into the line's own frame. A touch near the line sets isDragging, and onResize then moves the
 * point. Pinch scaling does nothing here; onEnd sets isFrozen, which blocks dragging and enables
 * onRotate.
 */
package com.ss.ugc.android.editor.preview.mask.shape

import android.graphics.Canvas
import android.graphics.Matrix

import com.ss.ugc.android.editor.base.thread.AppLogger
import com.ss.ugc.android.editor.base.thread.DimensionUtils
import com.ss.ugc.android.editor.preview.mask.BaseMaskPresenter
import com.ss.ugc.android.editor.preview.mask.MaskGestureCallback
import com.ss.ugc.android.editor.preview.mask.MaskPresenterInfo
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

import kotlin.math.sqrt

class LineMaskPresenter(view: VideoGestureLayout, maskGestureCallback: MaskGestureCallback) :
    BaseMaskPresenter(view, maskGestureCallback) {

    override fun onDraw(canvas: Canvas) {
        maskInfo?.let { maskPresenterInfo ->
            startX = maskPresenterInfo.centerPointX
            startY = maskPresenterInfo.centerPointY
            canvas.save()
            // canvas的旋转角度应该是素材的旋转角度+视频帧的旋转角度
            canvas.rotate(maskPresenterInfo.videoRotate + maskPresenterInfo.rotate, startX, startY)
            canvas.drawCircle(startX, startY, BaseMaskPresenter.centerRadius(), borderPaint)
            // Diagonal of the layout: each segment is this long, so from any center inside the
            // view it reaches past the view edges at any rotation.
            val sqrt =
                sqrt(gestureLayout.width * gestureLayout.width + gestureLayout.height * gestureLayout.height.toDouble())
            // 画左侧圆点到左边点的线
            canvas.drawLine(
                (startX - BaseMaskPresenter.centerRadius() - sqrt).toFloat(),
                startY,
                startX - BaseMaskPresenter.centerRadius(),
                startY,
                outlinePaint
            )
            // 画右侧圆点到右侧点的线
            canvas.drawLine(
                startX + BaseMaskPresenter.centerRadius(),
                startY,
                (startX + BaseMaskPresenter.centerRadius() + sqrt).toFloat(),
                startY,
                outlinePaint
            )
            canvas.restore()
        }
    }

    /**
     * update circle draw info
     */
    override fun onMaskInfoChanged(info: MaskPresenterInfo?) {
        // Equal info skips the redraw.
        if (maskInfo == info) {
            return
        }
        maskInfo = info
        AppLogger.log("LineMaskPresenter maskPresenterInfo = $maskInfo")
        gestureLayout.invalidate()
    }

    /**
     * drag position
     */
    override fun onDrag(x: Float, y: Float) {
        if (isFlipped || isFrozen) return
        resolveTouchRegion(x, y)
    }

    /**
     * drop position
     */
    override fun onResize(x: Float, y: Float) {
        // With no drag mode set, the call is ignored.
        if (isDragging) {
            maskInfo ?: return
            notifyPointMoved(x, y)
        }
    }

    /**
     * pinch
     */
    override fun onStart() {

    }

    /**
     * On Pinch Move
     */
    override fun onScale(scale: Float) {
        // 直线不支持缩放
    }

    /**
     * on pinch end
     */
    override fun onEnd() {
        // isFrozen blocks further drags and enables onRotate.
        isDragging = false
        isFrozen = true
    }

    /**
     * On Rotate
     */
    override fun onRotate(angle: Float) {
        if (!isFrozen) return
        maskInfo?.let {
            // The new rotation is the current rotation minus the gesture angle; e.g. 45 with angle
            // 15 reports 30.
            val maskRotate = it.rotate - angle
            callback.onRotate(maskRotate)
        }
    }

    /**
     * 触摸区域
     * 判断中心点
     */
    private fun resolveTouchRegion(x: Float, y: Float) {
        val info = maskInfo ?: return

        val tx = x - startX
        val ty = y - startY

        // 这里需要处理一下相对于视频画布的坐标，根据视频画布的旋转角度进行逆向旋转
        // 手指在屏幕上的位置是相对屏幕的坐标，需要根据素材的位置来计算相对于素材区域的坐标
        val matrix = Matrix()
        matrix.setRotate(-(info.videoRotate + info.rotate))
        val pointF = floatArrayOf(tx, ty)
        matrix.mapPoints(pointF)

        val relativeTouchX = pointF[0]
        val relativeTouchY = pointF[1]

        totalDx = x
        totalDy = y
        lastX = relativeTouchX
        lastY = relativeTouchY

        // Only the distance across the line counts: a touch anywhere along its length within
        // TOUCH_SLOP of it, in the rotated frame, starts a drag.
        when {
            relativeTouchY in -TOUCH_SLOP..TOUCH_SLOP -> {
                isDragging = true
            }
        }
    }

    companion object {
        /**
         * Half-height of the grab band around the line, computed once from 25 by
         * DimensionUtils.dp.
         */
        private val TOUCH_SLOP = DimensionUtils.dp(25F)
    }
}
