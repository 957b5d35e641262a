/*
 * Draws a shape mask from an SVG file, fitted to the mask box at the SVG's aspect ratio and
 * rotated by the video rotation plus the mask rotation, and lets the user move it. The first time
 * non-null info arrives, onMaskInfoChanged loads material.svg from that info's folder and records
 * the aspect ratio. onDraw then sizes and renders the SVG around the center it records in
 * startX/startY. A touch inside the mask box sets isDragging, and onResize moves the point only in
 * that mode; pinches go to onScale and onRotate, gated by isFlipped and isFrozen.
 */
package com.ss.ugc.android.editor.preview.mask.shape

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF

import com.caverock.androidsvg.SVG
import com.ss.ugc.android.editor.base.thread.AppLogger
import com.ss.ugc.android.editor.preview.mask.BaseMaskPresenter
import com.ss.ugc.android.editor.preview.mask.MaskGestureCallback
import com.ss.ugc.android.editor.preview.mask.MaskPresenterInfo
import com.ss.ugc.android.editor.preview.subvideo.VideoGestureLayout

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream

import kotlin.math.max

class GeometricMaskPresenter(
    view: VideoGestureLayout,
    maskGestureCallback: MaskGestureCallback
) : BaseMaskPresenter(view, maskGestureCallback) {

    private val bounds = RectF()
    /**
     * Parsed SVG, loaded once and reused; svgScale is its width-to-height ratio, and stays 1 until
     * a document supplies one.
     */
    private var svg: SVG? = null
    private var svgScale = 1F

    override fun onDraw(canvas: Canvas) {
        maskInfo?.let { maskPresenterInfo ->
            startX = maskPresenterInfo.centerPointX
            startY = maskPresenterInfo.centerPointY

            canvas.save()
            // canvas的旋转角度应该是素材的旋转角度+视频帧的旋转角度
            canvas.rotate(maskPresenterInfo.videoRotate + maskPresenterInfo.rotate, startX, startY)
            canvas.drawCircle(startX, startY, BaseMaskPresenter.centerRadius(), borderPaint)

            //  保证宽 或 高不小于2
            var w =
                Math.max(2F, (maskPresenterInfo.width * maskPresenterInfo.videoWidth))
            var h =
                Math.max(2F, (maskPresenterInfo.height * maskPresenterInfo.videoHeight))

            // Shrinks whichever side is too long for the SVG ratio; e.g. 400 x 200 with ratio 1
            // becomes 200 x 200, and 100 x 300 with ratio 2 becomes 100 x 50.
            if (w / h > svgScale) {
                w = h * svgScale
            } else {
                h = w / svgScale
            }

            bounds.set(
                startX - w / 2F,
                startY - h / 2F,
                startX + w / 2F,
                startY + h / 2F
            )

            drawSvg(canvas, w, h)
            canvas.restore()
        }
    }

    /**
     * Renders at the fitted size with its top-left corner at (startX - w/2, startY - h/2), on the
     * canvas onDraw has already rotated. Any failure is logged, and the shape is not drawn for
     * that frame.
     */
    private fun drawSvg(canvas: Canvas, w: Float, h: Float) {
        try {
            svg?.let {
                // The document size is set on every draw so the picture matches the current box.
                it.setDocumentWidth(w)
                it.setDocumentHeight(h)
                val picture = it.renderToPicture()
                canvas.save()
                canvas.translate(startX - w / 2f, startY - h / 2f)
                canvas.drawPicture(picture)
                canvas.restore()
            }
        } catch (t: Throwable) {
            AppLogger.log("GeometricMaskPresenter error at drawSVG: ${t.message}")
        }
    }

    /**
     * update circle draw info
     */
    override fun onMaskInfoChanged(info: MaskPresenterInfo?) {
        if (maskInfo == info) return
        maskInfo = info

        // Only the first non-null info loads the SVG; later info keeps the document already
        // parsed.
        if (info != null && svg == null) {
            try {
                val path = info.filePath + "/material.svg"
                val file = File(path)
                // A missing file is logged and leaves svg null, so onDraw draws only the center
                // mark.
                if (!file.exists()) {
                    AppLogger.log("GeometricMaskPresenter svg file not exists:$path")
                } else {
                    val fis = FileInputStream(file)
                    val bis = BufferedInputStream(fis)
                    try {
                        svg = SVG.getFromInputStream(bis)
                        svg?.setRenderDPI(Resources.getSystem().displayMetrics.density)
                        SVG.setInternalEntitiesEnabled(true)
                        svgScale = svg?.documentAspectRatio ?: 1F
                    } finally {
                        fis.close()
                        bis.close()
                    }
                }
            } catch (t: Throwable) {
                AppLogger.log("GeometricMaskPresenter error on get svg: ${t.message}")
            }
        }

        AppLogger.log("GeometricMaskPresenter updateMaskInfo: $maskInfo")
        // The redraw runs on every info change, whether or not the SVG loaded.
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
        // Only moving is handled here; with no drag mode set, the call is ignored.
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
        // isFrozen blocks onDrag and is the condition onRotate requires.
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

        // The grab area is the unfitted mask box, not the aspect-fitted one, widened to at least
        // minTouchDistance on each axis.
        val scaleThresholdX =
            max(info.width * info.videoWidth / 2F, BaseMaskPresenter.minTouchDistance())
        val scaleThresholdY =
            max(info.height * info.videoHeight / 2F, BaseMaskPresenter.minTouchDistance())

        // A touch outside the box sets no mode.
        when {
            relativeTouchX in -scaleThresholdX..scaleThresholdX
                    && relativeTouchY in -scaleThresholdY..scaleThresholdY -> {
                isDragging = true
            }
        }
    }

    companion object {
    }
}
