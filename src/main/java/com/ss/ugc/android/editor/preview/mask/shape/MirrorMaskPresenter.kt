/*
 * Draws a band mask as two parallel lines the mask height apart around a center, rotated by the
 * video rotation plus the mask rotation, and lets the user move, scale and rotate it. onDraw
 * records the center in startX/startY. resolveTouchRegion maps a touch into the band's own frame
 * and sets isDragging when the touch falls within the band, and onResize then moves the point.
 * Pinch start sets isFlipped, enabling onScale, and pinch end sets isFrozen, enabling onRotate;
 * both block onDrag.
 */
package com.ss.ugc.android.editor.preview.mask.shape

import android.graphics.Canvas
import android.graphics.Matrix

import com.ss.ugc.android.editor.base.thread.AppLogger
import com.ss.ugc.android.editor.preview.mask.BaseMaskPresenter
import com.ss.ugc.android.editor.preview.mask.MaskGestureCallback
import com.ss.ugc.android.editor.preview.mask.MaskPresenterInfo
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

import kotlin.math.max
import kotlin.math.sqrt

class MirrorMaskPresenter(
    view: VideoGestureLayout,
    maskGestureCallback: MaskGestureCallback
) : BaseMaskPresenter(view, maskGestureCallback) {

    override fun onDraw(canvas: Canvas) {
        maskInfo?.let { maskPresenterInfo ->
            startX = maskPresenterInfo.centerPointX
            startY = maskPresenterInfo.centerPointY
            canvas.save()
            // canvas的旋转角度应该是素材的旋转角度+视频帧的旋转角度
            canvas.rotate(maskPresenterInfo.videoRotate + maskPresenterInfo.rotate, startX, startY)
            canvas.drawCircle(startX, startY, BaseMaskPresenter.centerRadius(), borderPaint)
            // The layout diagonal is each line's half-length, so the lines cross the whole view at
            // any rotation.
            val t =
                sqrt(gestureLayout.width * gestureLayout.width + gestureLayout.height * gestureLayout.height.toDouble())
            val lineHeight = maskPresenterInfo.height * maskPresenterInfo.videoHeight
            // 画顶部线
            canvas.drawLine(
                startX - t.toFloat(),
                startY - lineHeight / 2,
                startX + t.toFloat(),
                startY - lineHeight / 2,
                outlinePaint
            )
            // 画底部线
            canvas.drawLine(
                startX - t.toFloat(),
                startY + lineHeight / 2,
                startX + t.toFloat(),
                startY + lineHeight / 2,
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
        AppLogger.log("MirrorMaskPresenter maskPresenterInfo = $maskInfo")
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
        isDragging = false
        // isFlipped blocks onDrag and lets onScale forward scale factors.
        isFlipped = true
    }

    /**
     * On Pinch Move
     */
    override fun onScale(scale: Float) {
        if (!isFlipped) return
        notifyScale(scale)
    }

    /**
     * on pinch end
     */
    override fun onEnd() {
        isDragging = false
        // isFrozen blocks further drags and is the condition onRotate requires.
        isFrozen = true
    }

    /**
     * On Rotate
     */
    override fun onRotate(angle: Float) {
        if (!isFrozen) return
        maskInfo?.let {
            // Reports the current rotation minus the gesture angle as the new rotation.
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

        // Half the band height, but at least minTouchDistance so a thin band can still be grabbed.
        // Only the distance across the lines is tested, so the touch may lie anywhere along them.
        val scaleThresholdY =
            max(info.height * info.videoHeight / 2F, BaseMaskPresenter.minTouchDistance())

        when {
            relativeTouchY in -scaleThresholdY..scaleThresholdY -> {
                isDragging = true
            }
        }
    }

    companion object {
    }
}
