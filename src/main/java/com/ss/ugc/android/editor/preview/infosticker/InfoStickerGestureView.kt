package com.ss.ugc.android.editor.preview.infosticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.SizeF
import android.view.MotionEvent
import com.bytedance.ies.nle.editor_jni.NLETrackSlot
import com.ss.ugc.android.editor.base.data.SlotTextData
import com.ss.ugc.android.editor.base.data.TextPanelTab
import com.ss.ugc.android.editor.base.thread.DimensionUtils
import com.ss.ugc.android.editor.preview.subvideo.VideoEditorGestureLayout
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin

/**
 * The layer over the preview that frames the selected sticker with its buttons and the snap guide
 * lines, and passes the touches on the sticker to an InfoStickerGestureListener. Positions and
 * sizes are fractions of this view.
 */
class InfoStickerGestureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoEditorGestureLayout(context, attrs) {

    /** Which snap guide lines are shown. */
    enum class AdsorbState { NONE, VERTICAL, HORIZONTAL, ALL }

    var stickerAdapters: InfoStickerPresenter? = null
    var onInfoStickerDisPlayChangeListener: OnInfoStickerDisplayChangeListener? = null
    var textPanelTab: TextPanelTab? = null
        private set
    val selectFrame = SelectFrame()

    private val stickerListener = InfoStickerGestureListener()
    private var stickerId: String? = null
    private val center = PointF(0.5f, 0.5f)
    private var box = SizeF(0f, 0f)
    private var boxScale = 1f
    private var rotationDegree = 0f
    private var textRects: List<RectF> = emptyList()
    private var textData: SlotTextData? = null
    private var shown = false
    private var active = false

    private var adsorbState = AdsorbState.NONE
    private val linePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = DimensionUtils.dp(1f)
    }
    /** 0 draws the guide lines across the whole view. */
    private var lineLength = 0f

    private var editIcon: Drawable? = null
    private var flipIcon: Drawable? = null
    private var copyIcon: Drawable? = null
    private var rotateIcon: Drawable? = null
    private var deleteIcon: Drawable? = null
    private val iconSize = DimensionUtils.dp(24f)

    // A touch that began on a button; dragging the rotate button scales and turns the sticker.
    private var buttonTouch = false
    private var rotateDrag = false
    private val lastTouch = PointF()
    private var pendingDegree = 0f

    init {
        setWillNotDraw(false)
        gestureListener = stickerListener
    }

    fun setAdsorbState(state: AdsorbState) {
        if (adsorbState != state) {
            adsorbState = state
            invalidate()
        }
    }

    fun setAdsorptionLineColor(color: Int) {
        linePaint.color = color
        invalidate()
    }

    fun setAdsorptionLineWidth(width: Float) {
        linePaint.strokeWidth = width
        invalidate()
    }

    fun setAdsorptionLineLength(length: Float) {
        lineLength = length
        invalidate()
    }

    fun setEditIcon(icon: Drawable) {
        editIcon = icon
        invalidate()
    }

    fun setFlipIcon(icon: Drawable) {
        flipIcon = icon
        invalidate()
    }

    fun setCopyIcon(icon: Drawable) {
        copyIcon = icon
        invalidate()
    }

    fun setRoateIcon(icon: Drawable) {
        rotateIcon = icon
        invalidate()
    }

    fun setDeleteIcon(icon: Drawable) {
        deleteIcon = icon
        invalidate()
    }

    /** Shows the sticker framed, with size as fractions of this view. */
    fun bindSticker(slot: NLETrackSlot, size: SizeF) {
        stickerId = slot.id.toString()
        box = size
        boxScale = slot.scale
        rotationDegree = slot.rotation
        invalidate()
    }

    fun setStickerActive(active: Boolean) {
        this.active = active
        invalidate()
    }

    fun show() {
        shown = true
        invalidate()
    }

    fun hide() {
        shown = false
        invalidate()
    }

    /** Moves the framed sticker's center to (x, y). */
    fun setStickerSize(id: String, x: Float, y: Float) {
        if (id == stickerId) {
            center.set(x, y)
            invalidate()
        }
    }

    fun updatePosition(id: String, x: Float, y: Float) = setStickerSize(id, x, y)

    fun resizeSticker(slot: NLETrackSlot, size: SizeF) {
        if (slot.id.toString() == stickerId) {
            box = size
            invalidate()
        }
    }

    fun setStickerRotation(id: String, degree: Int) = updateRotation(id, degree.toFloat())

    fun updateRotation(id: String, degree: Int) = updateRotation(id, degree.toFloat())

    fun updateRotation(id: String, degree: Float) {
        if (id == stickerId) {
            rotationDegree = degree
            invalidate()
        }
    }

    /** Moves the sticker to p and resizes its frame from the scale it was bound at to scale. */
    fun updateTransform(id: String, p: PointF, scale: Float) {
        if (id != stickerId) return
        if (boxScale != 0f) {
            box = SizeF(box.width * scale / boxScale, box.height * scale / boxScale)
        }
        boxScale = scale
        center.set(p.x, p.y)
        invalidate()
    }

    /** The text boxes inside the sticker, as fractions of this view. */
    fun setTextItemRect(rects: List<RectF>) {
        textRects = rects
        invalidate()
    }

    fun setTextData(data: SlotTextData?) {
        textData = data
        invalidate()
    }

    /** Drops the text box outlines drawn for the sticker with this id. */
    fun cancelPlaceholder(id: String) {
        if (id == stickerId) {
            textRects = emptyList()
            invalidate()
        }
    }

    fun onTextPanelTabChanged(tab: TextPanelTab?, data: SlotTextData?) {
        textPanelTab = tab
        textData = data
        invalidate()
    }

    /** Ends a button drag under way and hides the guide lines. */
    fun release() {
        if (rotateDrag) {
            stickerListener.finishScaleRotate(this)
        }
        buttonTouch = false
        rotateDrag = false
        setAdsorbState(AdsorbState.NONE)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            val button = if (shown && active) buttonAt(event.x, event.y) else null
            if (button != null) {
                buttonTouch = true
                pressButton(button, event)
                return true
            }
        }
        if (!buttonTouch) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> if (rotateDrag) dragRotateButton(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> release()
        }
        return true
    }

    private fun pressButton(button: Drawable, event: MotionEvent) {
        when (button) {
            deleteIcon -> stickerListener.deleteSticker(this)
            copyIcon -> stickerListener.copySticker(this)
            editIcon -> stickerListener.refreshSelection(this)
            flipIcon -> stickerListener.flipSticker(this)
            rotateIcon -> {
                rotateDrag = true
                pendingDegree = 0f
                lastTouch.set(event.x, event.y)
            }
        }
    }

    /** Scales by the change of the finger's distance to the center and turns by its angle. */
    private fun dragRotateButton(x: Float, y: Float) {
        val cx = center.x * width
        val cy = center.y * height
        val lastDistance = hypot(lastTouch.x - cx, lastTouch.y - cy)
        val distance = hypot(x - cx, y - cy)
        if (lastDistance <= 0f || distance <= 0f) return
        pendingDegree += Math.toDegrees(
            (atan2(y - cy, x - cx) - atan2(lastTouch.y - cy, lastTouch.x - cx)).toDouble()
        ).toFloat()
        if (pendingDegree > 180f) pendingDegree -= 360f
        if (pendingDegree < -180f) pendingDegree += 360f
        // The listener turns by whole degrees, so the fraction waits for the next move.
        val step = pendingDegree.toInt()
        pendingDegree -= step
        lastTouch.set(x, y)
        stickerListener.scaleAndRotate(this, distance / lastDistance, step.toFloat())
    }

    /** The button under (x, y), found in the frame's unrotated coordinates. */
    private fun buttonAt(x: Float, y: Float): Drawable? {
        val frame = frameRect()
        val angle = Math.toRadians(-rotationDegree.toDouble())
        val dx = x - frame.centerX()
        val dy = y - frame.centerY()
        val rx = (dx * cos(angle) - dy * sin(angle)).toFloat() + frame.centerX()
        val ry = (dx * sin(angle) + dy * cos(angle)).toFloat() + frame.centerY()
        return buttons(frame).firstOrNull { (icon, corner) ->
            icon != null && hypot(rx - corner.x, ry - corner.y) <= iconSize
        }?.first
    }

    /** Delete at the top left, copy at the top right, edit (text) or flip at the bottom left, rotate at the bottom right. */
    private fun buttons(frame: RectF): List<Pair<Drawable?, PointF>> = listOf(
        deleteIcon to PointF(frame.left, frame.top),
        copyIcon to PointF(frame.right, frame.top),
        (if (textData != null) editIcon else flipIcon) to PointF(frame.left, frame.bottom),
        rotateIcon to PointF(frame.right, frame.bottom)
    )

    private fun frameRect(): RectF {
        val w = box.width * width
        val h = box.height * height
        val cx = center.x * width
        val cy = center.y * height
        return RectF(cx - w / 2, cy - h / 2, cx + w / 2, cy + h / 2)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawGuideLines(canvas)
        if (!shown || stickerId == null) return
        val frame = frameRect()
        canvas.save()
        canvas.rotate(rotationDegree, frame.centerX(), frame.centerY())
        selectFrame.draw(canvas, frame)
        textRects.forEach {
            selectFrame.draw(canvas, RectF(it.left * width, it.top * height, it.right * width, it.bottom * height))
        }
        if (active) {
            val half = (iconSize / 2).toInt()
            for ((icon, corner) in buttons(frame)) {
                icon ?: continue
                icon.setBounds(corner.x.toInt() - half, corner.y.toInt() - half, corner.x.toInt() + half, corner.y.toInt() + half)
                icon.draw(canvas)
            }
        }
        canvas.restore()
    }

    private fun drawGuideLines(canvas: Canvas) {
        val cx = width / 2f
        val cy = height / 2f
        if (adsorbState == AdsorbState.VERTICAL || adsorbState == AdsorbState.ALL) {
            val half = if (lineLength > 0f) lineLength / 2 else cy
            canvas.drawLine(cx, cy - half, cx, cy + half, linePaint)
        }
        if (adsorbState == AdsorbState.HORIZONTAL || adsorbState == AdsorbState.ALL) {
            val half = if (lineLength > 0f) lineLength / 2 else cx
            canvas.drawLine(cx - half, cy, cx + half, cy, linePaint)
        }
    }

    /** The outline drawn around the selected sticker and its text boxes. */
    class SelectFrame {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.WHITE
            strokeWidth = DimensionUtils.dp(1f)
        }

        fun setPaintColor(color: Int) {
            paint.color = color
        }

        fun setRectStrokeWidth(width: Float) {
            paint.strokeWidth = width
        }

        fun draw(canvas: Canvas, rect: RectF) {
            canvas.drawRect(rect, paint)
        }
    }
}
