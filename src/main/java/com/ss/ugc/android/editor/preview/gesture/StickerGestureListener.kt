package com.ss.ugc.android.editor.preview.gesture

import android.view.MotionEvent
import com.ss.ugc.android.editor.preview.subvideo.VideoEditorGestureLayout

/**
 * Receives the gestures of a VideoEditorGestureLayout. This base handles none of them: each
 * answers false, so the layout goes on as if no listener were set.
 */
open class StickerGestureListener {
    open fun onTapSelect(layout: VideoEditorGestureLayout, e: MotionEvent?): Boolean = false

    open fun onPressSelect(layout: VideoEditorGestureLayout, e: MotionEvent?): Boolean = false

    open fun onDragStart(layout: VideoEditorGestureLayout, detector: MoveGestureDetector?, x: Float, y: Float): Boolean = false

    open fun onDragMove(layout: VideoEditorGestureLayout, detector: MoveGestureDetector): Boolean = false

    open fun onDragEnd(layout: VideoEditorGestureLayout, detector: MoveGestureDetector?) {
    }

    open fun canStartScale(layout: VideoEditorGestureLayout, detector: ScaleGestureDetector?): Boolean = false

    open fun onPinchZoom(layout: VideoEditorGestureLayout, detector: ScaleGestureDetector?): Boolean = false

    open fun onRotationStart(layout: VideoEditorGestureLayout, detector: RotateGestureDetector?): Boolean = false

    /** angle is the change since the previous event, in radians. */
    open fun onPinchRotate(layout: VideoEditorGestureLayout, angle: Float): Boolean = false

    /** degree is the whole rotation of the gesture. */
    open fun onScaleRotateEnd(layout: VideoEditorGestureLayout, degree: Float): Boolean = false
}
