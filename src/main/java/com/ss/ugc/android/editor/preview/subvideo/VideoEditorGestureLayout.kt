package com.ss.ugc.android.editor.preview.subvideo

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import com.ss.ugc.android.editor.preview.gesture.MoveGestureDetector
import com.ss.ugc.android.editor.preview.gesture.RotateGestureDetector
import com.ss.ugc.android.editor.preview.gesture.ScaleGestureDetector
import com.ss.ugc.android.editor.preview.gesture.StickerGestureListener

/**
 * A preview layer that turns touches into taps, long presses, one-finger drags and two-finger
 * pinches and rotations, and hands them to its gesture listener.
 */
open class VideoEditorGestureLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : VideoGestureLayout(context, attrs) {

    var gestureListener: StickerGestureListener? = null

    /** The view the gestures are measured against. */
    val view: View
        get() = this

    private val moveDetector = MoveGestureDetector()
    private val scaleDetector = ScaleGestureDetector()
    private val rotateDetector = RotateGestureDetector()
    private var dragging = false
    private var scaling = false
    private var rotating = false

    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            gestureListener?.onTapSelect(this@VideoEditorGestureLayout, e) ?: false

        override fun onLongPress(e: MotionEvent) {
            gestureListener?.onPressSelect(this@VideoEditorGestureLayout, e)
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = gestureListener ?: return super.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                moveDetector.begin(event)
                dragging = listener.onDragStart(this, moveDetector, event.x, event.y)
            }
            MotionEvent.ACTION_POINTER_DOWN -> if (event.pointerCount == 2) {
                scaleDetector.begin(event)
                rotateDetector.begin(event)
                scaling = listener.canStartScale(this, scaleDetector)
                rotating = listener.onRotationStart(this, rotateDetector)
            }
            MotionEvent.ACTION_MOVE -> if (event.pointerCount >= 2 && (scaling || rotating)) {
                if (scaling && scaleDetector.update(event)) {
                    listener.onPinchZoom(this, scaleDetector)
                }
                if (rotating) {
                    rotateDetector.update(event)
                    listener.onPinchRotate(this, rotateDetector.getRotation())
                }
            } else if (dragging) {
                moveDetector.update(event)
                listener.onDragMove(this, moveDetector)
            }
            MotionEvent.ACTION_POINTER_UP -> {
                if (event.pointerCount == 2) {
                    endScaleRotate(listener)
                }
                // The drag goes on from the fingers that stay down.
                moveDetector.begin(event)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                endScaleRotate(listener)
                if (dragging) {
                    listener.onDragEnd(this, moveDetector)
                }
                dragging = false
            }
        }
        return true
    }

    private fun endScaleRotate(listener: StickerGestureListener) {
        if (scaling || rotating) {
            listener.onScaleRotateEnd(this, rotateDetector.getTotalDegrees())
        }
        scaling = false
        rotating = false
    }
}
