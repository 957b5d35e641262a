/*
 * Base for mask overlays on a VideoGestureLayout: subclasses draw the mask and route touches to
 * onStart, onDrag, onScale, onRotate and onEnd. This class keeps the shared gesture state and
 * turns raw input into MaskGestureCallback calls. updateDelta accumulates finger movement and
 * rotates it into the mask's unrotated frame, which leaves deltaX and deltaY for the subclass to
 * read. notifyPointMoved clamps a proposed centre to the video rectangle, and notifyScale bounds
 * the new size before reporting it. Every helper does nothing while maskInfo is null.
 */
package com.ss.ugc.android.editor.preview.mask

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PointF

import com.ss.ugc.android.editor.base.thread.DimensionUtils
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

import kotlin.math.max

/**
 * describe
 * 1. 只负责绘制能绘制的东西，交互部分接口回调给procesoor去处理
 * 2. 绘制所有功能在此处实现
 *
 **/
abstract class BaseMaskPresenter(
    view: VideoGestureLayout,
    maskGestureCallback: MaskGestureCallback
) {

    protected val gestureLayout: VideoGestureLayout = view
    protected val callback: MaskGestureCallback = maskGestureCallback

    //窗体颜色
    protected val borderPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = DimensionUtils.dp(1.5f)
        color = ACCENT_COLOR
        style = Paint.Style.STROKE
    }
    protected val outlinePaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = DimensionUtils.dp(1.5f)
        color = ACCENT_COLOR
        style = Paint.Style.STROKE
    }

    protected val bitmapPaint = Paint().apply {
        isAntiAlias = true
        isFilterBitmap = true
    }

    //蒙版需要的属性封装
    protected var maskInfo: MaskPresenterInfo? = null

    //当前拖动的点
    protected var startX = 0f
    /**
     * startX and startY are subtracted from the running totals in updateDelta; reset leaves them
     * unchanged.
     */
    protected var startY = 0f

    //是否可以拖放
    protected var isDragging = false
    protected var isScaling = false
    protected var isRotating = false
    protected var isFlipped = false
    protected var isFrozen = false

    //手势持续性地移动，累计
    protected var totalDx = 0f
    /**
     * totalDx and totalDy sum the raw moves since reset. lastX and lastY hold the previous
     * projected total, so each delta is the projected total minus the last one.
     */
    protected var totalDy = 0f
    protected var lastX = 0f
    protected var lastY = 0f
    protected var deltaX: Float = 0f
        private set
    protected var deltaY: Float = 0f
        private set

    abstract fun onStart()
    abstract fun onEnd()
    abstract fun onResize(x: Float, y: Float)
    abstract fun onDrag(x: Float, y: Float)
    abstract fun onScale(scale: Float)
    abstract fun onDraw(canvas: Canvas)
    abstract fun onMaskInfoChanged(maskInfo: MaskPresenterInfo?)
    abstract fun onRotate(angle: Float)

    /**
     * 重置状态
     */
    open fun reset() {
        // Clears the flags and accumulators, but keeps maskInfo, startX and startY.
        isDragging = false
        isScaling = false
        isRotating = false
        isFlipped = false
        isFrozen = false
        totalDx = 0f
        totalDy = 0f
        lastX = 0f
        lastY = 0f
        deltaX = 0f
        deltaY = 0f
    }

    /**
     * 通知 点移动了
     */
    protected fun notifyPointMoved(x: Float, y: Float) {
        // x and y are an offset added to the mask's current centre point before that point is
        // clamped to the video.
        maskInfo?.also {
            val nextPosX = it.centerPointX + x
            val nextPosY = it.centerPointY + y
            val reposition = PointF()

            // index is the screen point, either the proposed one or one pulled back onto the video
            // border; reposition gets the normalized position, from -1 to 1 on each axis, with y
            // pointing up.
            val index = clampToMaskBounds(nextPosX, nextPosY, reposition)
            callback.onMove(index.x, index.y, reposition)
        }
    }

    protected fun notifyScale(scale: Float) {
        maskInfo?.apply {
            // Each side is floored at 0.1 divided by the video side, then capped at 10 with the
            // aspect ratio kept. For example, width 4, height 2 and scale 3 give 12 by 6, which
            // becomes 10 by 10*(2/4) = 5.
            var newWidth = max(0.1f / videoWidth, width * scale)
            var newHeight = max(0.1f / videoHeight, height * scale)

            if (newWidth != 0f && newHeight != 0f) {
                if (newWidth > 10f && newWidth >= newHeight) {
                    newWidth = 10f
                    newHeight = 10f * (height / width)
                } else if (newHeight > 10f) {
                    newHeight = 10f
                    newWidth = 10f * (width / height)
                }
            }
            callback.onScale(newWidth, newHeight)
        }
    }

    /**
     * 刷新total, last, delta 三个维度
     */
    protected fun updateDelta(dx: Float, dy: Float) {
        maskInfo?.apply {
            totalDx += dx
            totalDy += dy

            // 2. 计算本次拖动距离，并投影到默认蒙版的坐标系中，也就是转正后的矩形中
            val matrix = Matrix()
            // Undoes the video and mask rotation together. With a combined rotation of 90, a total
            // move of (0,10) maps to (10,0) in the mask frame.
            matrix.setRotate(-(videoRotate + rotate))
            val point = floatArrayOf(totalDx - startX, totalDy - startY)
            matrix.mapPoints(point)

            //3. 计算两次delta的差值
            deltaX = point[0] - lastX
            deltaY = point[1] - lastY
            lastX = point[0]
            lastY = point[1]
        }
    }


    /**
     * 坐标系转换，同时返回有效的坐标值
     * @param x 相对画布中心点的x
     * @param y 相对画布中心点的y
     * @param out 返回的投影点落点
     *
     * 返回(nextX, nextY): 投影点  (x, y): 移动点， out：投影点落点
     *
     */
    private fun clampToMaskBounds(x: Float, y: Float, out: PointF): PointF {
        val maskInfo = maskInfo ?: return PointF(0f, 0f)
        // The point becomes an offset from the video centre, and removing videoRotate makes the
        // video rectangle axis-aligned, with half sizes left and top.
        val reposeX = x - maskInfo.videoCenterX
        val reposeY = y - maskInfo.videoCenterY

        val matrix = Matrix()
        // 注意，这个角度想把当前矩形
        matrix.setRotate(-maskInfo.videoRotate.toFloat())

        val point = floatArrayOf(reposeX, reposeY)
        matrix.mapPoints(point)
        var nextX = point[0]
        var nextY = point[1]
        // 当前可绑定的坐标系 left 边缘位置，其实是负的一半宽度位置
        val left = maskInfo.videoWidth / 2f
        val top = maskInfo.videoHeight / 2f

        //落在了区域内，直接返回当前点
        if (nextX >= -left &&
            nextX <= left &&
            nextY >= -top &&
            nextY <= top
        ) {
            // x is divided by the half width, and y is negated so up is positive. With videoWidth
            // 1000, nextX 250 gives 0.5.
            out.set(nextX / left, -nextY / top)
            return PointF(x, y)
        } else {
            //规范点取落点
            if (nextX < -left) nextX = -left
            if (nextX > left) nextX = left
            if (nextY < -top) nextY = -top
            if (nextY > top) nextY = top

            out.set(nextX / left, -nextY / top)

            matrix.reset()
            // 注意，这个角度想把当前矩形
            matrix.setRotate(maskInfo.videoRotate.toFloat())
            point[0] = nextX
            point[1] = nextY
            matrix.mapPoints(point)

            //规范点映射
            return PointF(maskInfo.videoCenterX + point[0],maskInfo.videoCenterY + point[1])
        }

    }

    companion object {

        /**
         * Handle sizes and distances are converted from dp to pixels once, when the companion
         * object is first loaded.
         */
        val ACCENT_COLOR = Color.parseColor("#E36E55")

        val CORNER_HANDLE_SIZE: Float = DimensionUtils.dp(6f)
        val SIDE_HANDLE_SIZE: Float = DimensionUtils.dp(6f)
        val ROTATE_HANDLE_DISTANCE: Float = DimensionUtils.dp(40f)
        val EDGE_HANDLE_SIZE = DimensionUtils.dp(6f)
        val ROTATE_HANDLE_SIZE = DimensionUtils.dp(22f)

        /** Radius of the dot drawn at the mask's center. */
        fun centerRadius(): Float = DimensionUtils.dp(4f)

        /** Smallest half size of a touch area, so small masks can still be grabbed. */
        fun minTouchDistance(): Float = DimensionUtils.dp(20f)

        /** Gap between a mask's edge and its stretch handle. */
        fun handleMargin(): Float = DimensionUtils.dp(10f)
    }

}
