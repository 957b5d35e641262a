/*
 * Receives events from an InfoStickerGestureView: selection with its possibly null track slot
 * info, drag offsets, scale factor and rotation degrees.
 */
package com.ss.ugc.android.editor.preview.infosticker

import com.ss.ugc.android.editor.base.data.TrackSlotInfo

interface OnInfoStickerDisplayChangeListener {
    fun onStickerSelected(view: InfoStickerGestureView, segmentInfo: TrackSlotInfo?)

    fun onDrag(view: InfoStickerGestureView, dx: Float, dy: Float);

    fun onScale(view: InfoStickerGestureView, s: Float)

    fun onRotate(view: InfoStickerGestureView, degree: Float)
}
