/*
 * Draws an elliptical mask outline around a center point, rotated by the video rotation plus the
 * mask rotation, with a handle on the right and a handle on top, and turns touches into moving the
 * mask or changing its width or height. onMaskInfoChanged stores the info and invalidates. onDraw
 * then records the center in startX/startY, and resolveTouchRegion measures each touch from that
 * center, so a draw must come before touches are classified. resolveTouchRegion sets isDragging,
 * isScaling or isRotating, and onResize acts on that flag by moving the point or reporting a new
 * width or height through the callback. Pinch start and end set isFlipped and isFrozen, which gate
 * onDrag, onScale and onRotate.
 */
package com.ss.ugc.android.editor.preview.mask.shape

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF

import com.ss.ugc.android.editor.base.thread.AppLogger
import com.ss.ugc.android.editor.preview.R
import com.ss.ugc.android.editor.preview.mask.BaseMaskPresenter
import com.ss.ugc.android.editor.preview.mask.MaskGestureCallback
import com.ss.ugc.android.editor.preview.mask.MaskPresenterInfo
import com.ss.ugc.android.editor.preview.mask.PointProjector
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

import kotlin.math.max
import kotlin.math.min

class CircleMaskPresenter(
    view: VideoGestureLayout,
    maskGestureCallback: MaskGestureCallback
) : BaseMaskPresenter(view, maskGestureCallback) {

    /**
     * Ellipse box in the rotated canvas frame, rebuilt on every draw; its edges also place the two
     * handles.
     */
    private val bounds = RectF()
    /**
     * Destination rects for the right and top handle bitmaps, reused and overwritten on each draw.
     */
    private val rightHandleRect = Rect()
    private val topHandleRect = Rect()

    /**
     * Handle bitmaps are decoded on the first draw and then kept for every later draw.
     */
    private var rightBitmap: Bitmap? = null
    private var topBitmap: Bitmap? = null

    override fun onDraw(canvas: Canvas) {
        // Nothing is drawn while maskInfo is null.
        maskInfo?.let { maskPresenterInfo ->
            startX = maskPresenterInfo.centerPointX
            startY = maskPresenterInfo.centerPointY

            // save/restore keeps this rotation from affecting other drawing on the same canvas.
            canvas.save()
            // canvas的旋转角度应该是素材的旋转角度+视频帧的旋转角度
            canvas.rotate(maskPresenterInfo.videoRotate + maskPresenterInfo.rotate, startX, startY)
            canvas.drawCircle(startX, startY, BaseMaskPresenter.centerRadius(), borderPaint)
            // width and height are fractions of the video size, so each half-extent is fraction *
            // video size / 2; e.g. width 0.5 on a 1000 px wide video gives a box from startX - 250
            // to startX + 250.
            bounds.set(
                startX - maskPresenterInfo.width * maskPresenterInfo.videoWidth / 2,
                startY - maskPresenterInfo.height * maskPresenterInfo.videoHeight / 2,
                startX + maskPresenterInfo.width * maskPresenterInfo.videoWidth / 2,
                startY + maskPresenterInfo.height * maskPresenterInfo.videoHeight / 2
            )

            // A box 5 px or thinner on one axis is drawn as a single line along the other axis
            // instead of a collapsed arc; width is checked first, so a box thin on both axes
            // becomes a vertical line.
            when {
                bounds.width() <= 5 -> {
                    canvas.drawLine(
                        startX,
                        startY - bounds.height() / 2,
                        startX,
                        startY + bounds.height() / 2,
                        outlinePaint
                    )
                }

                bounds.height() <= 5 -> {
                    canvas.drawLine(
                        startX - bounds.width() / 2,
                        startY,
                        startX + bounds.width() / 2,
                        startY,
                        outlinePaint
                    )
                }

                else -> {
                    // A 360 degree sweep with useCenter false draws the full ellipse outline,
                    // starting from its top.
                    canvas.drawArc(bounds, 270F, 360F, false, outlinePaint)
                }
            }

            // 画右侧圆点
            if (rightBitmap == null) {
                rightBitmap = BitmapFactory.decodeResource(
                    gestureLayout.context.resources,
                    R.drawable.mask_stretch_right
                )
            }
            rightBitmap?.let { bitmap ->
                // 画右侧的点始终在宽度边上
                var dotX =
                    bounds.right + BaseMaskPresenter.handleMargin()
                // Keeps the handle at least minTouchDistance right of the center on tiny masks;
                // e.g. if bounds.right + handleMargin is only 10 px right of the center and
                // minTouchDistance is 40 px, the handle starts at startX + 40.
                if (dotX - startX < BaseMaskPresenter.minTouchDistance()) {
                    // 如果右侧点到中心点的X轴距离小于最小距离，强制拉开距离
                    dotX = startX + BaseMaskPresenter.minTouchDistance()
                }
                // The handle starts at dotX, is centered vertically on the center line and takes
                // the bitmap's size.
                rightHandleRect.set(
                    dotX.toInt(),
                    (startY - bitmap.height / 2F).toInt(),
                    (dotX + bitmap.width).toInt(),
                    (startY + bitmap.height / 2F).toInt()
                )
                canvas.drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    rightHandleRect,
                    bitmapPaint
                )
            }
            // 画顶部宽度点
            if (topBitmap == null) {
                topBitmap = BitmapFactory.decodeResource(
                    gestureLayout.context.resources,
                    R.drawable.mask_stretch_top
                )
            }
            topBitmap?.let { bitmap ->
                // 上侧的点始终在顶部边上
                var dotY =
                    bounds.top - BaseMaskPresenter.handleMargin()
                // Same rule for the top handle: its bottom edge sits at least minTouchDistance
                // above the center.
                if (startY - dotY < BaseMaskPresenter.minTouchDistance()) {
                    dotY = startY - BaseMaskPresenter.minTouchDistance()
                }
                // The handle is centered horizontally on startX, with its bottom edge at dotY.
                topHandleRect.set(
                    (startX - bitmap.width / 2F).toInt(),
                    (dotY - bitmap.height).toInt(),
                    (startX + bitmap.width / 2F).toInt(),
                    dotY.toInt()
                )

                canvas.drawBitmap(
                    bitmap,
                    Rect(0, 0, bitmap.width, bitmap.height),
                    topHandleRect,
                    bitmapPaint
                )
            }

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
        // Invalidating makes onDraw run with the new info.
        gestureLayout.invalidate()
    }

    /**
     * drag position
     */
    override fun onDrag(x: Float, y: Float) {
        // Once a pinch has started or ended (isFlipped or isFrozen set), single-finger touches no
        // longer pick a region.
        if (isFlipped || isFrozen) return
        resolveTouchRegion(x, y)
    }

    /**
     * drop position
     */
    override fun onResize(x: Float, y: Float) {
        // The branch is chosen by the flag resolveTouchRegion set on touch down; with no flag set
        // nothing happens.
        when {
            isDragging -> {
                maskInfo ?: return
                notifyPointMoved(x, y)
            }

            isScaling -> {
                val info = maskInfo ?: return
                // updateDelta fills deltaX/deltaY for this move; only the part along the mask's
                // local x axis changes the width.
                updateDelta(x, y)

                val deltaXVector = PointF(deltaX, deltaY)
                val oldWidthVector = PointF(1F, 0F)

                // 判断deltaX在旧的width轴上的投影
                val projection = PointProjector.project(deltaXVector, oldWidthVector)

                // The projection is doubled because the box grows on both sides of the center,
                // then divided by the video width to stay a fraction; e.g. width 0.5, projection.x
                // 20 and videoWidth 1000 give 0.54. The result is clamped to at least 0.1 /
                // videoWidth and at most 10.
                val newWidth = max(
                    0.1f / info.videoWidth, min(
                        10f,
                        info.width + projection.x * 2 / info.videoWidth
                    )
                )

                AppLogger.log("$TAG deltaX = $x projection.x = ${projection.x} it.width = ${info.width}  newWidth = $newWidth")

                // Height is passed unchanged, so only the width changes.
                callback.onScale(newWidth, info.height)
            }

            isRotating -> {
                val info = maskInfo ?: return
                updateDelta(x, y)

                val deltaXVector = PointF(deltaX, deltaY)
                // This axis points up in local space, toward the top handle.
                val oldHeightVector = PointF(0F, -1F)
                // 判断deltaX在旧的height轴上的投影
                val projection = PointProjector.project(deltaXVector, oldHeightVector)

                // projection.y is subtracted because upward movement has negative y; e.g. height
                // 0.5, projection.y -20 and videoHeight 1000 give 0.54, clamped to between 0.1 /
                // videoHeight and 10.
                val newHeight = max(
                    0.1f / info.videoHeight, min(
                        10f,
                        info.height - projection.y * 2 / info.videoHeight
                    )
                )

                AppLogger.log("$TAG deltaX = $x projection.y = ${projection.y} it.height = ${info.height}  newWidth = $newHeight")

                callback.onScale(info.width, newHeight)
            }
        }
    }

    /**
     * pinch
     */
    override fun onStart() {
        // A pinch clears every single-finger mode and sets isFlipped, which blocks onDrag and lets
        // onScale forward scale factors.
        isDragging = false
        isScaling = false
        isRotating = false
        isFlipped = true
    }

    /**
     * On Pinch Move
     */
    override fun onScale(scale: Float) {
        // Scale events are forwarded only after onStart has run.
        if (!isFlipped) return
        notifyScale(scale)
    }

    /**
     * on pinch end
     */
    override fun onEnd() {
        isDragging = false
        isScaling = false
        isRotating = false
        // isFrozen blocks further onDrag calls and is the condition onRotate requires.
        isFrozen = true
    }

    /**
     * On Rotate
     */
    override fun onRotate(angle: Float) {
        if (!isFrozen) return
        maskInfo?.let {
            // The gesture angle is subtracted from the current mask rotation and the result is
            // reported as the new rotation; e.g. rotate 30 with angle 10 reports 20.
            val maskRotate = it.rotate - angle
            callback.onRotate(maskRotate)
        }
    }

    /**
     * 触摸区域
     * 1. 中心点 - 移动
     * 2. 右侧点 - 缩放
     * 3. 顶部点 - 拉伸
     */
    private fun resolveTouchRegion(x: Float, y: Float) {
        val info = maskInfo ?: return

        // Offset from the center recorded in the last onDraw.
        val tx = x - startX
        val ty = y - startY

        // 这里需要处理一下相对于视频画布的坐标，根据视频画布的旋转角度进行逆向旋转
        // 手指在屏幕上的位置是相对屏幕的坐标，需要根据素材的位置来计算相对于素材区域的坐标
        val matrix = Matrix()
        // Rotating by the negative of the draw rotation maps the touch into the mask's unrotated
        // frame, so the tests below can be axis-aligned.
        matrix.setRotate(-(info.videoRotate + info.rotate))
        val pointF = floatArrayOf(tx, ty)
        matrix.mapPoints(pointF)

        val relativeTouchX = pointF[0]
        val relativeTouchY = pointF[1]

        // The raw screen point and the local point are stored in the shared base fields for the
        // later move handling.
        totalDx = x
        totalDy = y
        lastX = relativeTouchX
        lastY = relativeTouchY

        // Half the mask extent in pixels, but at least minTouchDistance, so a tiny mask still has
        // a usable center area.
        val scaleThresholdX =
            max(info.width * info.videoWidth / 2F, BaseMaskPresenter.minTouchDistance())
        val scaleThresholdY =
            max(info.height * info.videoHeight / 2F, BaseMaskPresenter.minTouchDistance())

        // Order matters: the center box wins, then the area above it, then the area to its right.
        // With thresholds 250 and 100, a local touch at (300, -50) sets isScaling, while (300,
        // -150) sets isRotating. Touches to the left of or below the box set no flag.
        when {
            relativeTouchX in -scaleThresholdX..scaleThresholdX
                    && relativeTouchY in -scaleThresholdY..scaleThresholdY -> {
                isDragging = true
            }

            relativeTouchY < 0 && relativeTouchY < -scaleThresholdY -> {
                isRotating = true
            }

            relativeTouchX > scaleThresholdX -> {
                isScaling = true
            }
        }
    }

    companion object {
        private const val TAG = "CircleMaskPresenter"
    }
}
